/*
 * Sets a window's dim amount from a WindowBlurConfig. On API 31 (S) and newer it also sets the
 * background and blur-behind radii, zeroing both when blur is disabled.
 */
package app.navigation

import android.os.Build
import android.view.Window

import com.lorvavio.android.vaib.base.WindowBlurConfig

fun Window.applyBlur(config: WindowBlurConfig, blurEnabled: Boolean) {
    setDimAmount(when {
        // The default dim applies when blur is off or the config does not support dim.
        !blurEnabled || !config.supportsDim() -> config.defaultDimAmount()
        else -> config.blurDimAmount()
    })

    when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            setBackgroundBlurRadius(
                when {
                    // A negative configured radius is clamped to 0.
                    blurEnabled -> config.backgroundBlurRadius().coerceAtLeast(0)
                    else -> 0
                }
            )
            attributes.blurBehindRadius = when {
                blurEnabled -> config.blurBehindRadius().coerceAtLeast(0)
                else -> 0
            }
            // Reassigning attributes pushes the changed blurBehindRadius to the window.
            attributes = attributes
        }
    }
}
