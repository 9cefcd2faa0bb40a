package com.lorvavio.android.vaib.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import app.chats.filter.InfluencerFilterView
import app.ixdetra.AppTypography
import app.ui.theme.AppColors
import com.lorvavio.android.vaib.ui.adapter.ListItem
import com.lorvavio.android.vaib.ui.home.InfluencerParam
import kotlinx.collections.immutable.ImmutableList

/**
 * The top of My Chats: the influencer filter, and the selected influencers to start a chat with.
 */
@Composable
internal fun PageContent(
    params: InfluencerParam?,
    influencerList: ImmutableList<InfluencerParam>,
    items: LazyPagingItems<ListItem>,
    listState: LazyListState,
    onInfluencerClick: (InfluencerParam) -> Unit,
    onWhatsNewClick: () -> Unit,
    onChatClick: (ListItem.InfluencerItem) -> Unit,
) {
    val colors = AppColors.current
    Column {
        if (params != null) {
            InfluencerFilterView(selected = params, items = influencerList, onSelect = onInfluencerClick)
        }
        LazyRow(
            state = listState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            items(items.itemCount, key = items.itemKey { it.key }) { index ->
                when (val item = items[index]) {
                    is ListItem.InfluencerItem -> Text(
                        text = item.name,
                        color = colors.textColor,
                        style = AppTypography.VaibTextmdSemibold.style,
                        modifier = Modifier.clickable { onChatClick(item) }.padding(8.dp),
                    )
                    is ListItem.WhatsNewItem -> Text(
                        text = item.label,
                        color = colors.textColor,
                        modifier = Modifier.clickable(onClick = onWhatsNewClick).padding(8.dp),
                    )
                    else -> Unit
                }
            }
        }
    }
}
