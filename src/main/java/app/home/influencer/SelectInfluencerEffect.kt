/*
 * Copies the influencer at the pager's settled page into the shared selected-influencer state.
 */
package app.home.influencer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lorvavio.android.vaib.ui.home.InfluencerParam
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.selectInfluencer(
    influencerParams: State<ImmutableList<InfluencerParam>>,
    settledPage: State<Int>,
    selectedInfluencer: MutableState<InfluencerParam?>
) {
    // settledPage must be a valid index into influencerParams, because an out-of-range page makes
    // the list lookup throw instead of clearing the selection.
    selectedInfluencer.value =
        influencerParams.value[settledPage.value]
}
