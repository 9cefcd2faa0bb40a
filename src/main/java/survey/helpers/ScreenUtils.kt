/*
 * Reads the window width in pixels and the isWidthRegular boolean resource.
 */
package survey.helpers

import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.view.WindowManager
import com.talsano.surveys.R

object ScreenUtils {
    @JvmStatic
    fun getScreenWidth(windowManager: WindowManager): Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        windowManager.currentWindowMetrics.bounds.width()
    } else {
        @Suppress("DEPRECATION")
        val point = Point()
        windowManager.defaultDisplay.getSize(point)
        point.x
    }

    @JvmStatic
    fun isWidthRegular(resources: Resources): Boolean {
        return resources.getBoolean(R.bool.isWidthRegular)
    }
}
