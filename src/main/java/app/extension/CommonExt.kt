/*
 * Small helpers shared across screens: null-to-default conversions, view visibility switches,
 * color lookup and failure handling. handleFailure logs the error, then toasts its message through
 * FnfApp.
 */
package app.extension

import android.content.Context
import android.view.Menu
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.MenuCompat
import com.lorvavio.android.vaib.base.FnfApp
import logging.AppLog

fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L

fun java.math.BigDecimal?.orZero(): java.math.BigDecimal = this ?: java.math.BigDecimal.ZERO

val Int?.intOrZero: Int get() = this ?: 0

fun <T> T?.orDefault(default: T): T = this ?: default

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

@ColorInt
fun Context.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/** Logs a failed request and tells the user with its message. */
fun Throwable.handleFailure() {
    // Logged before the toast, so the log has the error even when message is null.
    AppLog.error(this, "request failed")
    FnfApp.showToast(message)
}

/** View helpers that data binding calls statically. */
object MenuHelper {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        // GONE, not INVISIBLE, so a hidden view takes no room in the layout.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun bindVisibility(view: View, gone: Boolean) = setVisible(view, !gone)

    @JvmStatic
    fun setGroupDividerEnabled(menu: Menu, enabled: Boolean) = MenuCompat.setGroupDividerEnabled(menu, enabled)
}
