package ui.influencerprofile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.lorvavio.android.vaib.http.model.GiftFeedEntity
import com.lorvavio.android.vaib.http.model.Influencer

/** The profile sheet's info panel: the profile page's panel, its gift-feed entry opening the gift. */
@Composable
internal fun showInfluencerInfoPanel(
    modifier: Modifier,
    influencer: Influencer,
    entity: GiftFeedEntity,
    topPaddingDp: Dp,
    onBack: () -> Unit,
    onFollow: (Influencer) -> Unit,
    onGift: (Influencer, GiftFeedEntity) -> Unit,
) = InfluencerInfoPanel(
    modifier = modifier,
    influencer = influencer,
    rizzFeed = entity,
    extraPadding = topPaddingDp,
    onFollowClick = { onFollow(influencer) },
    onGiftClick = { onGift(it, entity) },
    onRizzFeedClick = { inf, feed -> onGift(inf, feed ?: entity) },
)

/** The profile sheet's top bar: the profile page's bar; its more button shows the sheet's toast. */
@Composable
internal fun showInfluencerTopAppBar(
    modifier: Modifier,
    onBack: () -> Unit,
    influencer: Influencer,
    onAppBarHeightChanged: (Dp) -> Unit,
    onToast: () -> Unit,
    sheetState: @Composable () -> MutableState<Boolean>,
) = InfluencerTopAppBar(
    modifier = modifier,
    onBackClick = onBack,
    influencer = influencer,
    onCenterChanged = onAppBarHeightChanged,
    onMoreClick = onToast,
    showCaseState = sheetState,
)
