/*
 * Shows a micro-themed CTA submit button. Factory.create stores the CTA point, an optional message
 * and the footer flag in the arguments. readArguments restores them to set the label through
 * resolveButtonText, attach the click handler and size the button. bindViews must run before
 * readArguments and applyColorScheme, because both use the lateinit views. A click passes the
 * stored point to handleCtaClick with error toasts off, so a link that no app can open fails
 * silently.
 */
package com.talsano.surveys.presentation.cta

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.talsano.surveys.R
import com.talsano.surveys.entities.colors.MicroColorControlOpacity
import com.talsano.surveys.entities.survey.questions.cta.SurveyCtaSurveyPoint
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import listeners.BaseClickListener
import survey.helpers.ScreenUtils
import colors.ColorOpacity
import styles.ButtonStyles

internal class MicroCtaSubmitFragment : CtaSubmitFragment<MicroColorScheme>() {

    private lateinit var divider: View
    private lateinit var submitButton: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_micro_cta_submit, container, false)
    }

    override fun readArguments(savedInstanceState: Bundle?) {
        val ctaSurveyPoint = arguments?.let { args ->
            // The typed getParcelable overload exists only from API 33
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable(CTA_POINT, SurveyCtaSurveyPoint::class.java)
            } else {
                // Reading as Parcelable and then using a safe cast gives null, not an exception,
                // when the stored value is of another type.
                args.getParcelable<Parcelable>(CTA_POINT) as? SurveyCtaSurveyPoint
            }
        }
        // A null Bundle counts as the footer not being hidden, so on a regular width the button
        // fills its parent.
        val hideFooter = arguments?.getBoolean(HIDE_FOOTER) ?: false
        // May be null; resolveButtonText then skips it and uses the settings text or the default.
        val message = arguments?.getString(MESSAGE)

        setButtonText(resolveButtonText(ctaSurveyPoint, message))
        bindClickListener(ctaSurveyPoint)
        setButtonFullWidth(hideFooter)
    }

    override fun bindViews(view: View) {
        submitButton = view.findViewById(R.id.fragment_micro_cta_submit_button)
        divider = view.findViewById(R.id.fragment_micro_cta_submit_divider)
    }

    override fun applyColorScheme(colorScheme: MicroColorScheme) {
        // The text uses the button colour made fully opaque, not the ButtonStyles text colour that
        // the default submit fragment uses.
        val textColor = ColorOpacity.opaque(colorScheme.button)
        submitButton.setTextColor(textColor)
        submitButton.background = ButtonStyles.background(context, colorScheme)

        val dividerColor = ColorOpacity.withOpacity(colorScheme.question, MicroColorControlOpacity.Divider.opacityValue)
        divider.setBackgroundColor(dividerColor)
    }

    private fun bindClickListener(ctaSurveyPoint: SurveyCtaSurveyPoint?) {
        submitButton.setOnClickListener(object : BaseClickListener() {
            override fun onClick(v: View) {
                // Passing false means a failed link launch shows no toast.
                handleCtaClick(ctaSurveyPoint, false)
            }
        })
    }

    private fun setButtonText(submitMessage: String) {
        submitButton.text = submitMessage
    }

    private fun setButtonFullWidth(hideFooter: Boolean) {
        // The width changes only when ScreenUtils.isWidthRegular reports true; otherwise the
        // inflated params stay.
        if (!ScreenUtils.isWidthRegular(resources)) return
        val params = submitButton.layoutParams as ConstraintLayout.LayoutParams
        params.width = if (hideFooter) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
        // When hideFooter is true, constrainedWidth keeps the wrapped button within its
        // constraints; the cast above needs a ConstraintLayout parent.
        params.constrainedWidth = hideFooter
        submitButton.layoutParams = params
    }

    object Factory {
        @JvmStatic
        fun create(
            ctaPoint: SurveyCtaSurveyPoint,
            submitMessage: String?,
            hideFooter: Boolean
        ): MicroCtaSubmitFragment {
            return MicroCtaSubmitFragment().apply {
                arguments = Bundle().apply {
                    // ctaPoint is non-null here, yet readArguments still handles a null point, for
                    // example when the arguments are missing.
                    putParcelable(CTA_POINT, ctaPoint)
                    putString(MESSAGE, submitMessage)
                    putBoolean(HIDE_FOOTER, hideFooter)
                }
            }
        }
    }

    companion object {
        private const val CTA_POINT = "cta_point"
        private const val MESSAGE = "message"
        private const val HIDE_FOOTER = "hide_footer"
    }
}
