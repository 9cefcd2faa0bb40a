/*
 * Bottom-sheet dialog with a title, an optional message and two buttons, configured by an Args
 * parcel read from its arguments. A button click or a cancel reports an Action through
 * parentFragmentManager.setFragmentResult under the request key taken from the arguments, so the
 * caller must listen on that key. The positive button keeps the sheet open when dismissOnAction is
 * false, while the negative button always dismisses it.
 */
package com.lorvavio.android.vaib.dialog

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import app.capture.getOrThrowIfDev
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.BaseViewBindingBottomSheetFragment
import com.lorvavio.android.vaib.databinding.DialogGeneralBottomActionCancelBinding
import com.lorvavio.android.vaib.utils.KeyedParcelable
import com.lorvavio.android.vaib.utils.StringResources
import com.lorvavio.android.vaib.utils.UiText
import app.extension.getColorCompat
import kotlin.reflect.KClass
import kotlinx.parcelize.Parcelize

class GeneralBottomActionCancelDialog() : BaseViewBindingBottomSheetFragment<DialogGeneralBottomActionCancelBinding>() {

    /**
     * Built once on first use; if the bundle holds no Args, an Args titled "Title" with all other
     * defaults is used.
     */
    private val args by lazy {
        Args.fromBundleOrDefault(
            arguments.getOrThrowIfDev(Bundle()),
            Args(StringResources.fromString("Title"))
        )
    }

    /**
     * Without a KEY_REQUEST_KEY string, results are posted under the empty key.
     */
    private val requestKey: String by lazy { arguments?.getString("KEY_REQUEST_KEY") ?: "" }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogGeneralBottomActionCancelBinding =
       DialogGeneralBottomActionCancelBinding.inflate(layoutInflater).apply {
            setArgs(this@GeneralBottomActionCancelDialog.args)
            // The tint comes from Args.positiveBackgroundColorRes (default green_7ED321) and is
            // resolved against the current context.
            positiveButton.backgroundTintList =
                ColorStateList.valueOf(
                    requireContext().getColorCompat(this@GeneralBottomActionCancelDialog.args.positiveBackgroundColorRes)
                )
            positiveButton.setOnClickListener(::onPositiveClick)
            negativeButton.setOnClickListener(::onNegativeClick)
        }

    /**
     * The result is sent before dismiss(). A click never also produces Cancel, because dismiss()
     * does not trigger onCancel.
     */
    private fun onPositiveClick(@Suppress("UNUSED_PARAMETER") view: View) {
        sendResult(Action.Positive)
        if (args.dismissOnAction) dismiss()
    }

    private fun onNegativeClick(@Suppress("UNUSED_PARAMETER") view: View) {
        sendResult(Action.Negative)
        dismiss()
    }

    /**
     * The listener must be registered on parentFragmentManager under this same requestKey.
     */
    private fun sendResult(action: Action) = parentFragmentManager.setFragmentResult(requestKey, action.toBundle())

    /**
     * Runs on a cancel such as a back press or a touch outside the sheet. It does not run on
     * dismiss(), so each close yields exactly one result.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        sendResult(Action.Cancel)
    }

    /**
     * Defaults are OK and Cancel labels, a green positive tint, a shown negative button and
     * dismissal after the positive action.
     */
    @Parcelize
    data class Args(
        val title: UiText,
        val message: UiText? = null,
        val positiveButton: UiText = StringResources.fromResource(R.string.OK),
        @ColorRes val positiveBackgroundColorRes: Int = R.color.green_7ED321,
        val negativeButton: UiText = StringResources.fromResource(R.string.Cancel),
        val showNegative: Boolean = true,
        val dismissOnAction: Boolean = true,
    ) : KeyedParcelable {
        /**
         * Exposes the companion delegates so KeyedParcelable code can reach kClass for this type.
         */
        override val companion: KeyedParcelable.KeyedParcelableDelegates<out KeyedParcelable>
            get() = Companion

        companion object : KeyedParcelable.KeyedParcelableDelegates<Args> {
            override val kClass: KClass<Args>
                get() = Args::class
        }
    }

    @Parcelize
    enum class Action : KeyedParcelable {
        Positive,
        Negative,
        Cancel;

        override val companion: KeyedParcelable.KeyedParcelableDelegates<out KeyedParcelable>
            get() = Companion

        companion object : KeyedParcelable.KeyedParcelableDelegates<Action> {
            override val kClass: KClass<Action>
                get() = Action::class
        }
    }

    companion object
}
