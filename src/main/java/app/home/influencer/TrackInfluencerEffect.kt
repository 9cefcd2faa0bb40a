/*
 * Sends the selected influencer as a page property to the page tracker for the given page. Nothing
 * is sent when the page or the selection is null.
 */
package app.home.influencer

import androidx.compose.runtime.MutableState
import app.navigation.FullStoryPageTracker
import com.lorvavio.android.vaib.base.TrackedPage
import com.lorvavio.android.vaib.datatracking.PageProperty
import com.lorvavio.android.vaib.ui.home.InfluencerParam
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.trackInfluencer(
    page: TrackedPage?,
    selectedInfluencer: MutableState<InfluencerParam?>
) {
    // The takeIf check lets the non-null assertion below hold for the value read here.
    page?.takeIf { selectedInfluencer.value != null }?.apply {
        FullStoryPageTracker.updatePage(
            page = this,
            property = PageProperty.InfluencerParam(
                selectedInfluencer.value!!
            )
        )
    }
}
