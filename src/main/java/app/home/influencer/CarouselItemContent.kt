/*
 * Renders one cell of a paged carousel by looking up the item at the given index and choosing what
 * to draw from its subtype. Influencer items get an influencer card. Slots that paging has not
 * loaded yet get a placeholder card built from the index, which holds the slot until data arrives.
 * What's-new items get an icon whose click forwards the entity. A create-influencer item is
 * reported as an error and nothing is drawn for it.
 */
package app.home.influencer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.paging.compose.LazyPagingItems
import app.capture.reportError
import com.lorvavio.android.vaib.http.model.WhatsNewEntity
import com.lorvavio.android.vaib.ui.adapter.ListItem
import com.lorvavio.android.vaib.utils.compose.itemAtOrNull

internal class CarouselItemContent(
    private val items: LazyPagingItems<ListItem>,
    private val onWhatsNewClick: (WhatsNewEntity) -> Unit,
    private val onInfluencerClick: (ListItem.InfluencerItem) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        when (val item = items.itemAtOrNull(index)) {
            is ListItem.CreateInfluencer -> {
                reportError(IllegalArgumentException("$item is already hardcoded in the UI layer"))
            }

            is ListItem.WhatsNewItem -> {
                // Keyed on the callback and the item, so the click lambda keeps its identity
                // across recompositions and is rebuilt only when one of them changes.
                val whatsNewClick = remember(onWhatsNewClick, item) {
                    { onWhatsNewClick(item.entity) }
                }
                showIconWhatsNew(
                    onClick = whatsNewClick,
                )
            }

            is ListItem.InfluencerItem -> InfluencerCard(
                item = item,
                onClick = onInfluencerClick
            )
            // No item loaded yet at this index: show a placeholder card
            null -> InfluencerCard(item = ListItem.InfluencerItem.sample(index), onClick = onInfluencerClick)
            // Other item types are not shown here
            else -> Unit
        }
    }
}
