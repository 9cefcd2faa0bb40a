package social

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import app.navigation.intentFor
import com.lorvavio.android.vaib.ui.home.HomeNavActivity
import org.robolectric.RuntimeEnvironment

/** Lays the view out on a phone-sized area, so a list binds its rows without a window. */
fun <V : View> V.laidOut(): V = apply {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
}

/** The texts of the visible text views under this view. */
fun View.texts(): List<String> = when {
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> children.flatMap { it.texts() }.toList()
    else -> emptyList()
}

/**
 * The home shell opened on its Profile tab: the Home tab's endless loading animation never lets the
 * main looper go idle without the Compose test clock.
 */
fun profileTab(): Intent = RuntimeEnvironment.getApplication()
    .intentFor(HomeNavActivity::class, HomeNavActivity.Params(HomeNavActivity.HomeNavTarget.UserProfile))
