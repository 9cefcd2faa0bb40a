/*
 * Renders one grid cell by looking up the paged feed at the given index and drawing it as a square
 * FeedGridItem wired to the click handler.
 */
package ui.influencerprofile

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems

import app.home.influencer.FeedGridDto

import com.lorvavio.android.vaib.ui.home.adapter.FeedGridItem

private class FeedGridItemContent(
    private val items: LazyPagingItems<FeedGridDto>,
    private val onClick: (FeedGridDto) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int,
    ) {
        FeedGridItem(
            feed = items[index],
            modifier = Modifier.aspectRatio(1f),
            onFeedClicked = onClick,
        )
    }
}
