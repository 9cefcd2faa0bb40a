/*
 * A modal dialog with an optional icon, a title, a message and action and cancel buttons. Each
 * setter only stores a value in a field, and onCreate reads those fields once to build the views.
 * So every setter must run before onCreate, which is before the first show; later calls do not
 * change the views already built. The init block turns off back-key and outside-touch cancelling,
 * so the buttons or calling code must close the dialog.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import app.capture.bindUiText
import app.navigation.applyWindowBlur
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.WindowBlurConfig
import com.lorvavio.android.vaib.databinding.DialogGeneralActionCancelBinding
import com.lorvavio.android.vaib.utils.StringResources
import com.lorvavio.android.vaib.utils.UiText
import com.lorvavio.android.vaib.widget.setDrawableTintColor

class ActionCancelDialog @JvmOverloads constructor(
    context: Context,
    themeResId: Int = R.style.VAIB_Base_Style_Dialog_Action,
) : Dialog(context, themeResId) {

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogGeneralActionCancelBinding

    /**
     * Null means no drawable at this position; onCreate passes it on as 0.
     */
    @DrawableRes private var startIconResId: Int? = null
    @DrawableRes private var topIconResId: Int? = null
    private var title: UiText? = null
    private var message: UiText? = null
    private var onActionClick: (() -> Unit)? = null
    private var onCancelClick: (() -> Unit)? = null
    private var blurConfig: WindowBlurConfig? = null
    /**
     * When true, the title's icons take the title's current text colour.
     */
    private var tintTitle = true
    private var actionText: UiText = StringResources(R.string.common_dialog_action_ok)
    private var cancelText: UiText = StringResources(R.string.common_dialog_action_cancel)

    private var cancelVisible = true
    /**
     * False keeps the dialog open after the action callback, for example while the caller checks
     * input.
     */
    private var dismissOnAction = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogGeneralActionCancelBinding.inflate(layoutInflater)
        setContentView(binding.root, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        window?.let {
            // The dialog window is stretched to full width, and its height is wrapped to the
            // content.
            it.setLayout(MATCH_PARENT, WRAP_CONTENT)
            // Blur is applied only if a config was set before onCreate.
            blurConfig?.let { config ->
                it.applyWindowBlur(config)
            }
        }

        binding.tvTitle.apply {
            // Only the start and top positions take icons; 0 leaves a position empty, and the end
            // and bottom positions are always empty.
            setCompoundDrawablesRelativeWithIntrinsicBounds(startIconResId ?: 0, topIconResId ?: 0, 0, 0)
            if (tintTitle) {
                setDrawableTintColor(currentTextColor)
            }
            // With a null title, the layout's own title text stays.
            title?.let {
                bindUiText(it)
            }
        }
        message?.let {
            binding.tvMessage.bindUiText(it)
        } ?: run { binding.tvMessage.visibility = View.GONE }
        binding.actionButton.bindUiText(actionText)
        binding.actionButton.setOnClickListener {
            onActionClick?.invoke()
            // The callback always runs first, so it sees the dialog still showing.
            if (dismissOnAction)
                dismiss()
        }

        binding.cancelButton.visibility = if (cancelVisible) View.VISIBLE else View.GONE
        binding.cancelButton.bindUiText(cancelText)
        binding.cancelButton.setOnClickListener {
            onCancelClick?.invoke()
            // cancel() rather than dismiss(), so any cancel listener runs before the dialog
            // closes.
            cancel()
        }
    }

    /**
     * Store only; applied when onCreate runs.
     */
    fun setStartIconResId(@DrawableRes resId: Int?) {
        this.startIconResId = resId
    }

    fun setTopIconResId(@DrawableRes resId: Int?) {
        this.topIconResId = resId
    }

    fun setTitleText(text: UiText?) {
        this.title = text
    }

    fun setMessage(text: UiText?) {
        this.message = text
    }

    fun setOnActionClick(listener: (() -> Unit)?) {
        this.onActionClick = listener
    }

    fun setCancelVisible(visible: Boolean) {
        this.cancelVisible = visible
    }

    fun setDismissOnAction(dismiss: Boolean) {
        this.dismissOnAction = dismiss
    }

    fun setActionText(text: UiText) {
        this.actionText = text
    }

    fun setCancelText(text: UiText) {
        this.cancelText = text
    }

    fun setTintTitle(tintTitle: Boolean) {
        this.tintTitle = tintTitle
    }

    init {
        // This runs after the field initializers above, because it comes last in the class body.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}
