package misc

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The texts of the shown TextViews under this view, in layout order. */
fun View.shownTexts(): List<String> = when {
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
    else -> emptyList()
}

/** The first shown view of [type] under this one that [match] accepts. */
fun <V : View> View.findView(type: Class<V>, match: (V) -> Boolean = { true }): V? {
    if (visibility != View.VISIBLE) return null
    if (type.isInstance(this) && match(type.cast(this))) return type.cast(this)
    return (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).findView(type, match) } }
}

fun View.textView(text: String): TextView? = findView(TextView::class.java) { it.text.toString() == text }

/** Idles the main thread until [done] holds, for up to 30 s (answers come on other threads; CI is slow). */
fun start.AppRule.await(done: () -> Boolean) {
    val end = System.nanoTime() + 30_000_000_000L
    while (true) {
        idle()
        if (done()) return
        check(System.nanoTime() < end) { "condition not reached in 30 s" }
        Thread.sleep(50)
    }
}
