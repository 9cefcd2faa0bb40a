package social

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children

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
