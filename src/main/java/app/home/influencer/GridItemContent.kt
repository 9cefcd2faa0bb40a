/*
 * Renders one full-width influencer intro card for each grid cell, taking its data from paged
 * items.
 */
package app.home.influencer

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.ui.influencerintro.InfluencerCardDto
import app.ui.influencerintro.influencerIntroCard
import com.lorvavio.android.vaib.utils.compose.itemAtOrNull

internal class GridItemContent(
    private val items: LazyPagingItems<InfluencerCardDto>,
    private val onClick: (InfluencerCardDto) -> Unit,
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        influencerIntroCard(
            items.itemAtOrNull(index) ?: InfluencerCardDto.empty,
            modifier = Modifier.fillMaxWidth(),
            onClick = onClick
        )
    }
}
