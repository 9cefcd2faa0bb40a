/*
 * Uses each list item's label as its lazy-list content type.
 */
package app.home.influencer

import com.lorvavio.android.vaib.ui.adapter.ListItem

internal object CarouselItemTypeFunction : (ListItem) -> Any? {
    override fun invoke(p1: ListItem) = p1.label
}
