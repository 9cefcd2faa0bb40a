/*
 * Builds an AlertDialog whose whole view is a card holding a subclass's composable content.
 * onCreateDialog inflates the layout without a parent, applies the optional tint and corner radius
 * to the card, and sets the themed composition. It then wraps the view in the builder from
 * createBuilder and applies blur. Subclasses can override createBuilder to change the builder, or
 * applyBlur to add window effects, calling super to keep the blur.
 */
package com.lorvavio.android.vaib.base

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import app.navigation.applyWindowBlur
import app.ixdetra.OvAppTheme
import com.lorvavio.android.vaib.databinding.FragmentBaseComposeDialogBinding
import kotlinx.coroutines.flow.MutableStateFlow

abstract class BaseComposeAlertDialogFragment : DialogFragment() {

    @ColorInt
    protected open val backgroundTint: Int? = null
    protected open val radius: Float?= null
    protected open val blurConfig: WindowBlurConfig? = null

    /**
     * Lazy, so resources is read only on first use, once the fragment is attached;
     * onConfigurationChanged replaces its value with each new configuration.
     */
    private val configurationState by lazy {
        MutableStateFlow(resources.configuration)
    }

    @Composable
    protected abstract fun content()

    protected open fun createBuilder(context: Context): AlertDialog.Builder {
        return AlertDialog.Builder(context)
    }

    @CallSuper
    protected open fun applyBlur(dialog: AlertDialog) {
        // Nothing happens when blurConfig is null or the dialog has no window.
        blurConfig?.also {
            dialog.window?.also { window ->
                window.applyWindowBlur(it)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        configurationState.value = newConfig
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireActivity()

        val contentBinding = FragmentBaseComposeDialogBinding.inflate(context.layoutInflater, null, false)

        backgroundTint?.also {
            contentBinding.cardView.backgroundTintList = ColorStateList.valueOf(it)
        }
        radius?.also {
            contentBinding.cardView.radius = it
        }

        contentBinding.composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                OvAppTheme {
                    content()
                }
            }
        }

        val materialDialog: AlertDialog.Builder = createBuilder(context).setView(contentBinding.root)

        return materialDialog.create().also {
            applyBlur(it)

            // The transparent window background shows the card's rounded corners and tint instead
            // of the default dialog frame.
            it.window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }
}
