package extensions

import android.view.View
import app.extension.MenuHelper

/** View helpers that data binding calls statically (the same as MenuHelper's). */
object ViewExtensions {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = MenuHelper.setVisible(view, visible)
}
