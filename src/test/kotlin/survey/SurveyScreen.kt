package survey

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.talsano.surveys.Surveys
import org.robolectric.Shadows.shadowOf

/** Runs what the main thread has waiting. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** The survey shown over this activity, or null. */
fun FragmentActivity.shownSurvey(): View? {
    idle()
    return (supportFragmentManager.findFragmentByTag(Surveys.TAG) as? DialogFragment)?.takeIf { it.isAdded }?.view
}

fun View.descendants(): Sequence<View> =
    sequenceOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { group.getChildAt(it).descendants() } } ?: emptySequence())

/** The shown view whose text (or description) is this. */
fun View.withText(text: String): View = descendants().first {
    it.isShown && ((it as? TextView)?.text?.toString() == text || it.contentDescription?.toString() == text)
}

fun View.tap(text: String) {
    withText(text).performClick()
    idle()
}
