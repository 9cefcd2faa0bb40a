/*
 * Applies blur or dim to the window behind a Compose dialog. InitBlurComposable locates that
 * window through the view's DialogWindowProvider parent. It passes the window to applyWindowBlur
 * when a config is given, and otherwise only toggles FLAG_DIM_BEHIND. On API 31 and newer,
 * applyWindowBlur re-runs applyBlur whenever the system's cross-window blur state changes. It
 * keeps its listener registered only while the decor view is attached.
 */
package app.navigation

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider

import com.lorvavio.android.vaib.base.WindowBlurConfig

import java.util.function.Consumer

@Composable
fun InitBlurComposable(config: WindowBlurConfig? = null, blurEnabled: Boolean = true) {
    val view = LocalView.current

    // The Unit key runs this once per entry into composition, so later changes to config or
    // blurEnabled are not reapplied.
    LaunchedEffect(Unit) {
        (view.parent as? DialogWindowProvider)?.window?.let { window ->
            config?.let {
                window.applyWindowBlur(it)
            } ?: run {
                when {
                    // Without a config, blurEnabled only decides whether content behind the dialog
                    // is dimmed.
                    blurEnabled -> window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    else -> window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                }
            }
        }
    }
}

fun Window.applyWindowBlur(
    windowBlurConfig: WindowBlurConfig
) {
    // Both flags are added on every API level before the version check.
    addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
    addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

    when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            fun blurEnabledListener(blurEnabled: Boolean) {
                this@applyWindowBlur.applyBlur(windowBlurConfig, blurEnabled)
            }
            // A single instance, so the listener removed on detach is the one that was added
            val blurListener = Consumer<Boolean> { blurEnabledListener(it) }
            decorView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    windowManager.addCrossWindowBlurEnabledListener(blurListener)
                }
                override fun onViewDetachedFromWindow(v: View) {
                    windowManager.removeCrossWindowBlurEnabledListener(blurListener)
                }
            })
            // The attach callback fires only on later attaches, so an already attached decor view
            // needs the listener added here.
            if (decorView.isAttachedToWindow) {
                windowManager.addCrossWindowBlurEnabledListener(blurListener)
            }
        }
        else -> {
            // Older versions have no cross-window blur listener. They get the default dim, and
            // applyBlur skips its radius branch below S.
            this@applyWindowBlur.applyBlur(windowBlurConfig, blurEnabled = false)
        }
    }
}
