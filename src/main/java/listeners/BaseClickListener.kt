package listeners

import android.os.SystemClock
import android.view.View

/**
 * A click listener that drops a second click coming within half a second of the one before, so a
 * double tap answers once. Subclasses put their work in handleClick.
 */
abstract class BaseClickListener : View.OnClickListener {
    private var lastClick = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < 500) return
        lastClick = now
        handleClick(v)
    }

    open fun handleClick(v: View?) {}
}
