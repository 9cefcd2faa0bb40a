/*
 * Composes the collapsing toolbar area of an influencer profile: an info panel with parallax, a
 * pinned top app bar, a section layout and a second top app bar, all fed the same influencer and
 * callbacks. Three pieces of remembered state link them: the app bar reports its measured height
 * into appBarHeight, which becomes the panel's top padding; the app bar's toast callback sets
 * showVipSheet, which the section layout reads; and the section layout's pin callback sets
 * pinVisible, which ProfileTopAppBar reads.
 */
package ui.influencerprofile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.lorvavio.android.vaib.http.model.GiftFeedEntity
import com.lorvavio.android.vaib.http.model.Influencer

import me.onebone.toolbar.CollapsingToolbarScope

import app.ui.compose.ProfileSectionLayout
import profilesheet.ProfileTopAppBar

private class ProfilePageContent(
    private val entity: @Composable () -> GiftFeedEntity,
    private val influencer: Influencer,
    private val onBack: () -> Unit,
    private val onFollow: (Influencer) -> Unit,
    private val onGift: (Influencer, GiftFeedEntity) -> Unit,
    private val onPost: () -> Unit,
    private val sheetState: @Composable () -> MutableState<Boolean>,
    private val onFeedClick: (Influencer) -> Unit,
    private val onScrollToGrid: (Influencer) -> Unit,
    private val onPostClick: () -> suspend () -> Unit,
) {
    @Composable
    operator fun invoke(scope: CollapsingToolbarScope) {
        // Starts at 0.dp, so the panel first lays out with no top padding until the bar reports
        // its height and recomposition applies it.
        var appBarHeight by remember { mutableStateOf(0.dp) }
        val showVipSheet = remember { mutableStateOf(false) }
        val pinVisible = remember { mutableStateOf(false) }
        // The entity factory is composable and runs on every recomposition of this block.
        val eventEntity = entity()
        showInfluencerInfoPanel(
            modifier = with(scope) { Modifier.parallax() },
            influencer = influencer,
            entity = eventEntity,
            topPaddingDp = appBarHeight,
            onBack = onBack,
            onFollow = onFollow,
            onGift = onGift,
        )
        // 工具栏测量出高度后回写，供上面的信息面板使用
        showInfluencerTopAppBar(
            modifier = with(scope) { Modifier.pin() },
            onBack = onPost,
            influencer = influencer,
            onAppBarHeightChanged = remember { { height: Dp -> appBarHeight = height } },
            onToast = remember { { showVipSheet.value = true } },
            sheetState = sheetState,
        )
        ProfileSectionLayout(
            enabled = true,
            showPin = showVipSheet,
            influencer = influencer,
            onFeedClick = onFeedClick,
            onScrollToGrid = onScrollToGrid,
            onPinVisibilityChanged = remember { { pinVisible.value = true } },
        )
        ProfileTopAppBar(
            visible = pinVisible,
            influencer = influencer,
            onScrollToTop = onPostClick,
            onBack = onPost,
        )
    }
}
