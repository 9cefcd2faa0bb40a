/*
 * Resolves the selected influencer to its SelectableItem through the item map and stores it as the
 * selected item.
 */
package app.home.influencer

import androidx.compose.runtime.MutableState
import com.lorvavio.android.vaib.ui.home.InfluencerParam
import kotlinx.collections.immutable.PersistentMap
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.syncSelectedInfluencer(
    itemMap: MutableState<PersistentMap<InfluencerParam, SelectableItem>>,
    selectedInfluencer: MutableState<InfluencerParam?>,
    selectedItem: MutableState<SelectableItem?>
) {
    // The selected item becomes null when no influencer is selected or when the map has no entry
    // for it.
    selectedItem.value =
        selectedInfluencer.value?.let { itemMap.value[it] }
}
