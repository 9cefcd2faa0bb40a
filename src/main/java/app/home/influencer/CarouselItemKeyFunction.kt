/*
 * Uses each list item's own key as its lazy-list key.
 */
package app.home.influencer

import com.lorvavio.android.vaib.ui.adapter.ListItem

internal object CarouselItemKeyFunction : (ListItem) -> Any {
    override fun invoke(p1: ListItem) = p1.key
}
