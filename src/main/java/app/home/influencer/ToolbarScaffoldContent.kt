/*
 * Renders the collapsing toolbar's content as a hairline spacer followed by the influencer
 * carousel, inside the toolbar scope so the carousel can use parallax. The carousel reports its
 * measured height through onHeightChanged into a remembered state. Each change of that height away
 * from the initial Hairline value expands the toolbar, so the header is fully shown once its size
 * is known or whenever it changes.
 */
package app.home.influencer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.paging.compose.LazyPagingItems
import com.lorvavio.android.vaib.http.model.WhatsNewEntity
import com.lorvavio.android.vaib.ui.adapter.ListItem
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope

internal object ToolbarScaffoldContent {
    @Composable
    operator fun invoke(
        scope: CollapsingToolbarScope,
        toolbarState: CollapsingToolbarScaffoldState,
        items: LazyPagingItems<ListItem>,
        listState: LazyListState,
        onRetry: () -> Unit,
        onWhatsNewClick: (WhatsNewEntity) -> Unit,
        onInfluencerClick: (ListItem.InfluencerItem) -> Unit
    ) {
        val density = LocalDensity.current
        // Hairline marks the height as not yet measured, and the carousel's height callback
        // overwrites it.
        var height by remember { mutableStateOf(Dp.Hairline) }
        // Keying on height restarts the effect for each new height. The Hairline check stops the
        // toolbar from expanding before the carousel has been measured.
        LaunchedEffect(height) {
            if (height != Dp.Hairline) {
                toolbarState.toolbarState.expand()
            }
        }
        Spacer(Modifier.height(Dp.Hairline))
        with(scope) {
            InfluencerCarousel(
                modifier = Modifier.parallax(1.0f)
                    .onHeightChanged(density) { height = it },
                items = items,
                listState = listState,
                onRetry = onRetry,
                onWhatsNewClick = onWhatsNewClick,
                onInfluencerClick = onInfluencerClick,
            )
        }
    }
}
