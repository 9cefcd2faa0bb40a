/*
 * Shows the submit button and divider of a micro-themed survey screen, set up entirely from the
 * arguments Bundle that Factory.create fills. The views are lateinit and are only set in
 * bindViews, so bindViews has to run before readArguments, updateSubmitState or applyColorScheme,
 * or those calls throw. readArguments links a click to the listener's onSubmit, then sets the
 * label and the width. updateSubmitState later reacts to each validation result according to the
 * stored SubmitValidationType.
 */
package com.talsano.surveys.presentation.base

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.talsano.surveys.R
import com.talsano.surveys.entities.colors.MicroColorControlOpacity
import com.talsano.surveys.entities.models.SubmitValidationType
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import listeners.BaseClickListener
import survey.helpers.ScreenUtils
import colors.ColorOpacity
import styles.ButtonStyles

internal class MicroDefaultSubmitFragment : DefaultSubmitFragment<MicroColorScheme>() {

    private lateinit var submitButton: Button
    private lateinit var divider: View

    override fun readArguments(savedInstanceState: Bundle?) {
        // A null Bundle or a missing key gives an empty label; a missing boolean key reads as
        // false, and the elvis covers a null Bundle.
        val submitMessage = arguments?.getString(SUBMIT) ?: ""
        val hideFooter = arguments?.getBoolean(HIDE_FOOTER) ?: false
        bindClickListener()
        setButtonText(submitMessage)
        setButtonFullWidth(hideFooter)
    }

    override fun bindViews(view: View) {
        submitButton = view.findViewById(R.id.fragment_micro_default_submit_button)
        divider = view.findViewById(R.id.fragment_micro_default_submit_divider)
    }

    override fun updateSubmitState(isSuccess: Boolean) {
        val submitValidationType = arguments?.let { args ->
            // The typed getSerializable overload exists only from API 33
            if (Build.VERSION.SDK_INT >= 33) {
                args.getSerializable(SUBMIT_VALIDATION_TYPE, SubmitValidationType::class.java)
            } else {
                args.getSerializable(SUBMIT_VALIDATION_TYPE) as? SubmitValidationType
            }
        }

        // HIDDEN sets both the button and the divider to GONE on a failed validation, so they take
        // no layout space. DISABLED keeps them visible and only toggles isEnabled. A null type,
        // for example from Factory.create with validationType null, leaves the views as they are.
        when (submitValidationType) {
            SubmitValidationType.HIDDEN -> {
                divider.visibility = if (isSuccess) View.VISIBLE else View.GONE
                submitButton.visibility = if (isSuccess) View.VISIBLE else View.GONE
            }
            SubmitValidationType.DISABLED -> {
                submitButton.isEnabled = isSuccess
            }
            else -> {}
        }
    }

    private fun bindClickListener() {
        submitButton.setOnClickListener(object : BaseClickListener() {
            override fun onClick(v: View) {
                // Passes null, so this default submit sends no answer object of its own.
                listener.onSubmit(null)
            }
        })
    }

    private fun setButtonText(submitMessage: String) {
        submitButton.text = submitMessage
    }

    private fun setButtonFullWidth(hideFooter: Boolean) {
        // The width is left at its inflated value when ScreenUtils.isWidthRegular reports false.
        if (!ScreenUtils.isWidthRegular(resources)) return
        // The cast needs the button's parent to be a ConstraintLayout; any other parent throws
        // ClassCastException here.
        val params = submitButton.layoutParams as ConstraintLayout.LayoutParams
        params.width = if (hideFooter) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
        // With WRAP_CONTENT, constrainedWidth stops the wrapped button from growing past its
        // constraints; with MATCH_PARENT it is off.
        params.constrainedWidth = hideFooter
        // Assigning the params back makes the view lay out again with the new width.
        submitButton.layoutParams = params
    }

    override fun applyColorScheme(colorScheme: MicroColorScheme) {
        val textColor = ButtonStyles.textColor(colorScheme)
        submitButton.setTextColor(textColor)
        submitButton.background = ButtonStyles.background(context, colorScheme)

        // The divider uses the question colour at the Divider control opacity.
        val dividerColor = ColorOpacity.withOpacity(colorScheme.question, MicroColorControlOpacity.Divider.opacityValue)
        divider.setBackgroundColor(dividerColor)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_micro_default_submit, container, false)
    }

    object Factory {
        @JvmStatic
        fun create(
            submitText: String?,
            hideFooter: Boolean,
            validationType: SubmitValidationType?
        ): MicroDefaultSubmitFragment {
            return MicroDefaultSubmitFragment().apply {
                arguments = Bundle().apply {
                    putString(SUBMIT, submitText)
                    putBoolean(HIDE_FOOTER, hideFooter)
                    putSerializable(SUBMIT_VALIDATION_TYPE, validationType)
                }
            }
        }
    }

    /**
     * These keys are private, so only Factory.create writes them and only this class reads them
     * back.
     */
    companion object {
        private const val SUBMIT = "submit"
        private const val HIDE_FOOTER = "hide_footer"
        private const val SUBMIT_VALIDATION_TYPE = "submit_validation_type"
    }
}
