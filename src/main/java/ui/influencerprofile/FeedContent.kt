/*
 * Wraps scaffold body content as a composable object that shows FeedGridView for the influencer,
 * paging items and click handler fixed at construction.
 */
package ui.influencerprofile

import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems

import app.home.influencer.FeedGridDto

import com.lorvavio.android.vaib.http.model.Influencer

import me.onebone.toolbar.CollapsingToolbarScaffoldScope

private class FeedContent(
    private val influencer: Influencer,
    private val items: LazyPagingItems<FeedGridDto>,
    private val onItemClick: (FeedGridDto) -> Unit,
) {
    @Composable
    operator fun invoke(scope: CollapsingToolbarScaffoldScope) {
        FeedGridView(influencer, items, onItemClick)
    }
}
