/*
 * Builds the Compose UI for an influencer profile screen. A pull-to-refresh layout wraps a
 * collapsing toolbar whose header shows the avatar, metrics, tags, name, description, action
 * buttons and an optional gift-feed banner, above a three-column paged grid of feed items.
 * InfluencerProfilePage is the entry point: it reads the influencer, refresh flag, gift feed,
 * scroll events and showcase state through composable lambdas, then passes plain values and
 * callbacks down to the info panel, top bar and grid. The top bar reports its measured height
 * upward, and that height becomes the info panel's top padding. Most clicks go back to the caller
 * through callbacks, but post creation and chat start activities directly from the current
 * Context.
 */
package ui.influencerprofile

import android.content.Context
import android.graphics.PointF
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import com.lorvavio.android.vaib.ui.home.adapter.FeedGridItem
import androidx.compose.foundation.layout.aspectRatio
import coil.compose.AsyncImage
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.datatracking.AnalyticsTracker
import com.lorvavio.android.vaib.datatracking.EventPageKind
import com.lorvavio.android.vaib.datatracking.TrackingEvent
import com.lorvavio.android.vaib.http.model.GiftFeedEntity
import com.lorvavio.android.vaib.http.model.Influencer
import com.lorvavio.android.vaib.ui.ChatWebActivity
import com.lorvavio.android.vaib.ui.ShowCaseDialog
import com.lorvavio.android.vaib.ui.ShowCaseDialogHost
import com.lorvavio.android.vaib.ui.home.post.UserPostActivity
import com.lorvavio.android.vaib.utils.coil.toCoilRequestSrc
import com.lorvavio.android.vaib.utils.compose.AvatarType
import app.ui.compose.AvatarSize
import components.showCaseHintOf
import app.home.influencer.FeedGridDto
import app.capture.formatInteger
import app.capture.formatTimeAgo
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState
import app.ui.theme.AppColors
import theme.AppTextStyles
import app.ui.theme.ButtonStyle
import app.ixdetra.AppTypography
import widgets.CenterLineHeightStyle
import app.ixdetra.SimplePullRefreshLayout

/**
 * Logs the create-post click to analytics before it starts UserPostActivity, so both callers in
 * this file (the empty-state button and PostButton) are tracked the same way. A null gender is
 * passed through to the activity params unchanged.
 */
private fun Context.openInfluencerPosts(
    influencerId: String,
    gender: String?,
) {
    AnalyticsTracker.track(TrackingEvent.CreatePostButtonClicked(EventPageKind.InfluencerProfile, influencerId))
    UserPostActivity.start(this, UserPostActivity.Params(influencerId, gender))
}

/**
 * Empty state for the creator's own influencer when the feed has no posts: a faded headline, two
 * lines of instructions and a create-post button that goes through openInfluencerPosts.
 */
@Composable
private fun EmptyViewForMyInfluencer(influencer: Influencer) {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(horizontal = 64.dp)
                .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.weight(1f))
        // The faded texts take the ambient content color at 30% alpha, so they follow the
        // surrounding theme instead of a fixed color.
        val contentColor = LocalContentColor.current
        Text(
            text = stringResource(R.string.text_create_post_empty),
            color = contentColor.copy(alpha = .3f),
            fontSize = 40.sp,
            fontWeight = FontWeight.W300,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(24.dp))
        Text(
            stringResource(R.string.text_to_create_post),
            fontSize = 16.sp,
            fontWeight = FontWeight.W600,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp,
        )
        Spacer(Modifier.height(6.dp))
        Text(
            stringResource(R.string.text_click_button_below),
            color = contentColor.copy(alpha = .3f),
            fontSize = 14.sp,
            fontWeight = FontWeight.W400,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp,
        )
        Spacer(Modifier.height(24.dp))
        val context = LocalContext.current
        // The style is fixed to Secondary, so the when below always yields the 1 dp border. The
        // Primary and Tertiary branch is still needed because a when used as an expression must be
        // exhaustive.
        val buttonStyle = ButtonStyle.Secondary
        val contentPadding = PaddingValues(horizontal = 40.dp, vertical = 10.dp)
        val elevation = ButtonDefaults.buttonElevation()
        // The interaction source is remembered so it survives recomposition, and its pressed flag
        // is passed to buttonColors to choose colors for the pressed state.
        val interactionSource = remember { MutableInteractionSource() }
        val pressed by interactionSource.collectIsPressedAsState()
        val appColors = AppColors.current
        val border =
            when (buttonStyle) {
                ButtonStyle.Primary, ButtonStyle.Tertiary -> null
                ButtonStyle.Secondary -> BorderStroke(1.dp, appColors.buttonBorder)
            }
        Button(
            onClick = { context.openInfluencerPosts(influencer.influencerId, influencer.genderRaw) },
            modifier = Modifier.defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
            enabled = true,
            shape = CircleShape,
            colors = buttonStyle.buttonColors(pressed),
            elevation = elevation,
            border = border,
            contentPadding = contentPadding,
            interactionSource = interactionSource,
        ) {
            Text(text = stringResource(R.string.text_create_post))
        }
        Spacer(modifier = Modifier.weight(2f))
    }
}

/**
 * Shows either the creator's empty state or a fixed three-column grid of square cells with 2 dp
 * gaps. Loaded items are keyed by feedId so cells keep their identity as pages arrive. Positions
 * that are not loaded yet render a placeholder cell with a no-op click.
 */
@Composable
internal fun FeedGridView(
    influencer: Influencer?,
    items: LazyPagingItems<FeedGridDto>,
    onItemClick: (FeedGridDto) -> Unit,
) {
    // itemCount is also 0 before the first page arrives, so the creator sees this empty view
    // only once the refresh is no longer loading. Other viewers get the grid even when it is empty.
    if (items.itemCount == 0 && items.loadState.refresh !is LoadState.Loading && influencer != null && influencer.isCreatedByMe) {
        EmptyViewForMyInfluencer(influencer)
    } else {
        val spacing = Arrangement.spacedBy(2.dp)
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = spacing,
            horizontalArrangement = spacing,
        ) {
            // Lazy grid keys must be unique, so two loaded items with the same feedId would make
            // the grid fail at runtime. itemKey supplies the keys for positions that are not
            // loaded yet.
            items(count = items.itemCount, key = items.itemKey { it.feedId }) { index ->
                val item = items[index]
                // Reading items[index] also tells Paging which position is on screen, and that
                // drives loading of further pages. A null result means that position's page has
                // not loaded yet.
                if (item != null) {
                    FeedGridItem(feed = item, modifier = Modifier.aspectRatio(1f), onFeedClicked = onItemClick)
                } else {
                    // The placeholder keeps the same square aspect ratio, so the grid does not
                    // change shape when the real item replaces it.
                    FeedGridItem(feed = null, modifier = Modifier.aspectRatio(1f), onFeedClicked = {})
                }
            }
        }
    }
}

/**
 * A Secondary-style pill button that shows the follow or following label. The icon and its 4 dp
 * gap appear only while not followed. When values is given, it replaces the default Material
 * content padding, and defaultMinSize of 1 dp is applied to the passed modifier. When values is
 * null, the modifier is used as is with ButtonDefaults.ContentPadding.
 */
@Composable
private fun FollowButton(
    followed: Boolean,
    modifier: Modifier = Modifier,
    values: PaddingValues? = null,
    onClick: () -> Unit,
) {
    val buttonStyle = ButtonStyle.Secondary
    val elevation = ButtonDefaults.buttonElevation()
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    val appColors = AppColors.current
    val border =
        when (buttonStyle) {
            ButtonStyle.Primary, ButtonStyle.Tertiary -> null
            ButtonStyle.Secondary -> BorderStroke(1.dp, appColors.buttonBorder)
        }
    Button(
        onClick = onClick,
        modifier = if (values != null) modifier.defaultMinSize(minWidth = 1.dp, minHeight = 1.dp) else modifier,
        enabled = true,
        shape = CircleShape,
        colors = buttonStyle.buttonColors(pressed),
        elevation = elevation,
        border = border,
        contentPadding = values ?: ButtonDefaults.ContentPadding,
        interactionSource = interactionSource,
    ) {
        // Dropping the icon once followed makes the following state narrower in content than the
        // follow state.
        if (!followed) {
            Icon(
                painter = painterResource(id = R.drawable.ic_like_thin),
                contentDescription = "follow icon",
                modifier = Modifier.align(Alignment.CenterVertically).size(16.dp),
            )
            Spacer(Modifier.width(4.dp))
        }
        Text(
            text = stringResource(if (followed) R.string.text_following else R.string.text_follow),
            modifier = Modifier.align(Alignment.CenterVertically),
            style = AppTypography.BodyM5M.value,
        )
    }
}

/**
 * Same style and padding rules as FollowButton, with a fixed gift label. InfluencerInfoPanel only
 * composes it for a non-null influencer with gifting enabled.
 */
@Composable
private fun GiftButton(modifier: Modifier = Modifier, values: PaddingValues? = null, onClick: () -> Unit) {
    val buttonStyle = ButtonStyle.Secondary
    val elevation = ButtonDefaults.buttonElevation()
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    val appColors = AppColors.current
    val border =
        when (buttonStyle) {
            ButtonStyle.Primary, ButtonStyle.Tertiary -> null
            ButtonStyle.Secondary -> BorderStroke(1.dp, appColors.buttonBorder)
        }
    Button(
        onClick = onClick,
        modifier = if (values != null) modifier.defaultMinSize(minWidth = 1.dp, minHeight = 1.dp) else modifier,
        enabled = true,
        shape = CircleShape,
        colors = buttonStyle.buttonColors(pressed),
        elevation = elevation,
        border = border,
        contentPadding = values ?: ButtonDefaults.ContentPadding,
        interactionSource = interactionSource,
    ) {
        Text(stringResource(id = R.string.text_gift))
    }
}

/**
 * Header content of the collapsing toolbar. The top padding is extraPadding, which the page sets
 * to the measured top bar height, so the panel starts below the pinned bar. A null influencer is
 * tolerated everywhere: names and descriptions become empty strings, counts become zero, and gated
 * pieces such as the gift button and banner are hidden.
 */
@Composable
internal fun InfluencerInfoPanel(
    modifier: Modifier,
    influencer: Influencer?,
    rizzFeed: GiftFeedEntity?,
    extraPadding: Dp,
    onFollowClick: () -> Unit,
    onGiftClick: (Influencer) -> Unit,
    onRizzFeedClick: (Influencer, GiftFeedEntity?) -> Unit,
) {
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = extraPadding, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        // The == true comparison treats a null influencer as gifting disabled. This flag gates the
        // banner, while the gift button checks the same property on a non-null influencer, so the
        // two always agree.
        val isGiftingEnabled = influencer?.giftingEnabled == true
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val haptic = LocalHapticFeedback.current
            // Both a tap and a long press open the avatar viewer, and only the long press adds
            // haptic feedback. The dialog's dismiss callback resets this remembered flag.
            var avatarViewerVisible by remember { mutableStateOf(false) }
            // The source is computed once per composition and shared by the avatar and the viewer
            // dialog, so both load the same image.
            val avatarSrc = influencer?.portraitUrlAbsolute.toCoilRequestSrc()
            Vaib3InfluencerAvatar(
                size = AvatarSize.Dp80,
                type = AvatarType.fromInfluencer(influencer),
                coilRequest = avatarSrc,
                modifier =
                    Modifier.combinedClickable(
                        onLongClick = {
                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                            avatarViewerVisible = true
                        },
                        onClick = { avatarViewerVisible = true },
                    ),
            )
            // weight(1f) gives metrics and tags whatever width remains after the avatar and the 16
            // dp gap.
            Column(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // MetricRow remembers its formatted values keyed on the influencer, so they are
                // recomputed only when a different influencer value arrives.
                MetricRow(influencer)
                TagRow(
                    showRoleplay = influencer?.roleplayEnabled == true,
                    tags = influencer?.tagList?.toImmutableList() ?: persistentListOf(),
                )
            }
            if (avatarViewerVisible) {
                AvatarViewerDialog(avatarSrc) { avatarViewerVisible = false }
            }
        }
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = influencer?.name.orEmpty(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            textAlign = TextAlign.Start,
            style = AppTextStyles.Profile.bold,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = influencer?.desc.orEmpty(),
            Modifier.fillMaxWidth(),
            style = AppTextStyles.Profile.regular,
        )
        Spacer(Modifier.height(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val buttonPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp)
            val context = LocalContext.current
            // The creator sees a post button in place of follow. Everyone else sees the follow
            // state, and a null influencer counts as not followed.
            if (influencer != null && influencer.isCreatedByMe) {
                PostButton(
                    modifier = Modifier.weight(1f),
                    values = buttonPadding,
                ) {
                    context.openInfluencerPosts(influencer.influencerId, influencer.genderRaw)
                }
            } else {
                FollowButton(
                    influencer?.followed ?: false,
                    modifier = Modifier.weight(1f),
                    values = buttonPadding,
                    onClick = onFollowClick,
                )
            }
            // Every visible button gets weight(1f), so two or three buttons share the row equally.
            // For example, without gifting, Follow and Chat each take half of the row width minus
            // the single 10 dp gap.
            if (influencer != null && influencer.giftingEnabled) {
                GiftButton(
                    modifier = Modifier.weight(1f),
                    values = buttonPadding,
                ) { onGiftClick(influencer) }
            }
            // The click is tracked whenever the influencer is known, but the chat activity opens
            // only if slug is non-null. An influencer without a slug therefore logs the click and
            // nothing opens.
            ChatButton(
                Modifier.weight(1f),
                buttonPadding,
            ) {
                if (influencer != null) {
                    AnalyticsTracker.track(TrackingEvent.ChatButtonClicked(influencer.influencerId))
                }
                influencer?.slug?.let {
                    context.startActivity(ChatWebActivity.getIntent(context, it))
                }
            }
        }
        if (isGiftingEnabled) {
            Spacer(Modifier.height(16.dp))
            RizzFeedBanner(influencer, rizzFeed, onRizzFeedClick)
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Composes the whole profile screen. State arrives as composable lambdas that are invoked inside
 * this layout, so each read happens within the scope that uses it. Flows and callbacks pass
 * through unchanged to the info panel, top bar and grid. Scroll-to-top events are collected here
 * and applied to the collapsing toolbar.
 */
@Composable
internal fun InfluencerProfilePage(
    onBackClick: () -> Unit,
    isRefreshing: @Composable () -> Boolean,
    onRefresh: () -> Unit,
    scrollToTopEvents: @Composable () -> Flow<Unit>,
    header: @Composable () -> Influencer?,
    rizzFeed: @Composable () -> GiftFeedEntity?,
    feedItems: LazyPagingItems<FeedGridDto>,
    onMoreClick: (Influencer) -> Unit,
    onShareClick: (Influencer) -> Unit,
    onStateChange: () -> (suspend () -> Unit),
    onFollowClick: () -> Unit,
    onGiftClick: (Influencer) -> Unit,
    onRizzFeedClick: (Influencer, GiftFeedEntity?) -> Unit,
    onGridItemClick: (FeedGridDto) -> Unit,
    showCaseState: @Composable () -> MutableState<Boolean>,
) {
    // Pull-to-refresh wraps the entire scaffold, so dragging down anywhere on the page calls
    // onRefresh.
    SimplePullRefreshLayout(isRefreshing(), doRefresh = onRefresh) {
        // header() is read once, and the same influencer value is shared by the panel, top bar,
        // more action and grid, so they render from one snapshot.
        val influencer = header()
        // The scaffold state is remembered so collapse progress survives recomposition, and the
        // scroll-to-top collector below also uses it.
        val toolbarState = rememberCollapsingToolbarScaffoldState()
        // With ExitUntilCollapsed, scrolling the grid first collapses the toolbar until only
        // pinned children remain. The top bar is pinned with pin(), and the info panel scrolls
        // away. topBarHeight starts at 0 dp, so on the first frame the panel has no top padding.
        // It moves down once the bar reports its real height through onCenterChanged.
        CollapsingToolbarScaffold(
            modifier = Modifier.fillMaxSize(),
            state = toolbarState,
            scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
            toolbar = {
                var topBarHeight by remember { mutableStateOf(0.dp) }
                InfluencerInfoPanel(
                    modifier = Modifier,
                    influencer = influencer,
                    rizzFeed = rizzFeed(),
                    extraPadding = topBarHeight,
                    onFollowClick = onFollowClick,
                    onGiftClick = onGiftClick,
                    onRizzFeedClick = onRizzFeedClick,
                )
                InfluencerTopAppBar(
                    modifier = Modifier.pin(),
                    onBackClick = onBackClick,
                    influencer = influencer,
                    onCenterChanged = { topBarHeight = it },
                    onMoreClick = { influencer?.let(onMoreClick) },
                    showCaseState = showCaseState,
                )
            },
        ) {
            // The grid is the scaffold body, and its scrolling drives the toolbar collapse. The
            // influencer is passed so the creator's empty state can be chosen.
            FeedGridView(influencer, feedItems, onGridItemClick)
        }
        // scrollToTopEvents() runs on every recomposition. The LaunchedEffect is keyed on the
        // returned Flow, so collection restarts only when a different Flow instance comes back.
        val scrollToTop = scrollToTopEvents()
        LaunchedEffect(scrollToTop) {
            // Each event only expands the toolbar. The grid's own scroll position is not changed
            // here.
            scrollToTop.collect { toolbarState.toolbarState.expand() }
        }
    }
}

/**
 * Top bar with the username as a centered title, a back arrow, a more button and a thin divider
 * below. It reports the app bar's height in Dp through onCenterChanged on every global layout. For
 * the creator's own influencer it also records the more icon's position and hosts a showcase hint
 * anchored to it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun InfluencerTopAppBar(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    influencer: Influencer?,
    onCenterChanged: (Dp) -> Unit,
    onMoreClick: () -> Unit,
    showCaseState: @Composable () -> MutableState<Boolean>,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Converts the measured pixel height to Dp. For example, 168 px at density 3.0 is reported
        // as 56 dp.
        val density = LocalDensity.current
        val appColors = AppColors.current
        CenterAlignedTopAppBar(
            title = {
                Text(
                    text = influencer?.username.orEmpty(),
                    color = appColors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTextStyles.TopBar.medium,
                )
            },
            modifier =
                Modifier.onGloballyPositioned { layoutCoordinates ->
                    onCenterChanged(with(density) { layoutCoordinates.size.height.toDp() })
                },
            navigationIcon = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_back),
                    contentDescription = "backButton",
                    modifier =
                        Modifier
                            .padding(horizontal = 16.dp, vertical = 10.dp)
                            .size(dimensionResource(id = R.dimen.profile_back_arrow_icon_size))
                            .clickable(onClick = onBackClick),
                )
            },
            actions = {
                val isCreatedByMe = influencer != null && influencer.isCreatedByMe
                val localDensity = LocalDensity.current
                var anchor by remember { mutableStateOf<PointF?>(null) }
                val painter = painterResource(id = R.drawable.ic_more)
                var anchorModifier: Modifier = Modifier
                val clickModifier =
                    Modifier
                        .padding(horizontal = 16.dp, vertical = 10.dp)
                        .size(dimensionResource(id = R.dimen.profile_back_arrow_icon_size))
                        .clickable(onClick = onMoreClick)
                if (isCreatedByMe) {
                    // Records where the more button sits so the showcase can point at it
                    anchorModifier =
                        anchorModifier.onGloballyPositioned { coordinates ->
                            val position = coordinates.positionInRoot()
                            // Stores the root position as Dp values in a PointF, meaning pixels
                            // divided by density. An icon at x = 960 px on a 3.0 density screen is
                            // stored as 320. The anchor stays null until the first layout pass, so
                            // the first composition builds no hint.
                            anchor = with(localDensity) { PointF(position.x.toDp().value, position.y.toDp().value) }
                        }
                }
                Icon(
                    painter = painter,
                    contentDescription = "moreButton",
                    modifier = clickModifier.then(anchorModifier),
                )
                if (isCreatedByMe) {
                    // The showcase state is read only for the creator's own influencer. Dismissing
                    // writes false into the caller's MutableState, so the caller sees the change.
                    val showCaseVisible = showCaseState()
                    val hint =
                        anchor
                            ?.let {
                                // The hint arguments are built only after the anchor is known. The
                                // next let wraps them with showCaseHintOf, and the whole chain
                                // stays null otherwise.
                                ShowCaseDialog.createArgs(
                                    ShowCaseDialog.Coordinate(160, 16, it, true),
                                    R.string.showcase_more_button,
                                )
                            }?.let { showCaseHintOf(it) }
                    // The host receives the shared visibility state and the possibly null hint.
                    ShowCaseDialogHost(
                        showCaseVisible,
                        hint = hint,
                        onDismiss = { showCaseVisible.value = false },
                    )
                }
            },
        )
        // The 1 dp divider, drawn at 40% alpha, sits in the outer Column below the app bar. It is
        // not included in the height reported through onCenterChanged, because that measurement is
        // taken on the app bar alone.
        Spacer(modifier = Modifier.fillMaxWidth().height(1.dp).background(appColors.divider.copy(alpha = 0.4f)))
    }
}

/**
 * Draws one metric as its formatted value above a gray caption, with a 4 dp gap between them.
 */
@Composable
internal fun MetricItem(
    value: String,
    @StringRes resId: Int,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = value,
            style = AppTextStyles.Metric.medium,
        )
        Text(
            stringResource(id = resId),
            color = colorResource(id = R.color.gray_46),
            style = AppTextStyles.Caption.regular,
        )
    }
}

/**
 * Builds the three metric pairs of formatted value and label resource. Null counts become 0 before
 * they reach formatInteger. The pairs are keyed in the LazyRow by their string resource id. The
 * three ids come from different resources, so the keys are unique as lazy lists require.
 */
@Composable
private fun MetricRow(
    influencer: Influencer?,
    modifier: Modifier = Modifier,
) {
    val metrics =
        remember(influencer) {
            persistentListOf(
                formatInteger(influencer?.followerCount ?: 0) to R.string.label_influencer_followers,
                formatInteger(influencer?.likeCount ?: 0) to R.string.text_likes,
                formatInteger(influencer?.chatCount ?: 0) to R.string.chat,
            )
        }
    // A LazyRow lets the metrics scroll sideways if they overflow the width left beside the
    // avatar.
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        items(metrics, key = { it.second }) { metric ->
            MetricItem(value = metric.first, resId = metric.second)
        }
    }
}

/**
 * Same style and padding rules as FollowButton, with a fixed post label. The panel composes it
 * only for the creator's own influencer.
 */
@Composable
private fun PostButton(
    modifier: Modifier = Modifier,
    values: PaddingValues? = null,
    onClick: () -> Unit,
) {
    val buttonStyle = ButtonStyle.Secondary
    val elevation = ButtonDefaults.buttonElevation()
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    val appColors = AppColors.current
    val border =
        when (buttonStyle) {
            ButtonStyle.Primary, ButtonStyle.Tertiary -> null
            ButtonStyle.Secondary -> BorderStroke(1.dp, appColors.buttonBorder)
        }
    Button(
        onClick = onClick,
        modifier = if (values != null) modifier.defaultMinSize(minWidth = 1.dp, minHeight = 1.dp) else modifier,
        enabled = true,
        shape = CircleShape,
        colors = buttonStyle.buttonColors(pressed),
        elevation = elevation,
        border = border,
        contentPadding = values ?: ButtonDefaults.ContentPadding,
        interactionSource = interactionSource,
    ) {
        Text(text = stringResource(id = R.string.text_post))
    }
}

/**
 * Pill-shaped banner: a gift-feed image, one or two lines of text, and a trailing sender avatar or
 * comment icon. With a feed entry it shows a relative time and the content with the sender's
 * username colored. Without one it shows a prompt filled with the influencer's name. A click is
 * forwarded only for a non-null influencer, and a null rizzFeed is passed to the callback as is.
 */
@Composable
private fun RizzFeedBanner(
    influencer: Influencer?,
    rizzFeed: GiftFeedEntity?,
    onGiftFeedClick: (Influencer, GiftFeedEntity?) -> Unit,
) {
    // RoundedCornerShape(50) means 50 percent corners, which gives a full pill. The remembered
    // shape is reused for the clip, the border and the comment box.
    val shape = remember { RoundedCornerShape(50) }
    val color = colorResource(id = R.color.gray_46)
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(shape = shape)
                .clickable {
                    if (influencer != null) {
                        onGiftFeedClick(influencer, rizzFeed)
                    }
                }
                .background(color = color.copy(alpha = .2f))
                .border(width = 1.dp, color = color.copy(alpha = .1f), shape = shape)
                .padding(1.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = R.drawable.avatar_gift_feed),
            contentDescription = stringResource(R.string.text_gift_feed),
            modifier = Modifier.size(52.dp),
        )
        Spacer(Modifier.width(8.dp))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (rizzFeed != null) {
                // Highlights the sender's username inside the feed text
                val content =
                    buildAnnotatedString {
                        val contentUserFilled = rizzFeed.contentUserFilled
                        // indexOf finds only the first occurrence, and the span is added only when
                        // the username is found. For example, content "Ann sent a rose" with
                        // username "Ann" gives start 0 and end 3, so only "Ann" is colored. A
                        // missing name gives start -1, and no span is added.
                        val start = contentUserFilled.indexOf(rizzFeed.user.username)
                        val end = start + rizzFeed.user.username.length
                        append(contentUserFilled)
                        if (start >= 0) {
                            addStyle(SpanStyle(color = colorResource(id = R.color.rizz_feed_username)), start, end)
                        }
                    }
                // A null timestamp produces an empty time line instead of a crash.
                val timeText = rizzFeed.timestamp?.formatTimeAgo().orEmpty()
                Text(
                    text = timeText,
                    color = colorResource(id = R.color.gray_46),
                    style =
                        TextStyle(
                            fontSize = 10.sp,
                            fontWeight = FontWeight.W400,
                            lineHeight = 13.sp,
                            lineHeightStyle = CenterLineHeightStyle,
                        ),
                )
                Spacer(Modifier.size(2.dp))
                Text(
                    text = content,
                    color = colorResource(id = R.color.gray_46),
                    style =
                        TextStyle(
                            fontSize = 10.sp,
                            fontWeight = FontWeight.W600,
                            lineHeight = 13.sp,
                            lineHeightStyle = CenterLineHeightStyle,
                        ),
                )
            } else {
                // A null influencer fills the format argument with an empty string instead of
                // null.
                Text(
                    text = stringResource(R.string.text_add_rizz_feed, influencer?.name ?: ""),
                    color = colorResource(id = R.color.gray_46),
                    style =
                        TextStyle(
                            fontSize = 10.sp,
                            fontWeight = FontWeight.W600,
                            lineHeight = 14.sp,
                            lineHeightStyle = CenterLineHeightStyle,
                        ),
                )
            }
        }
        Spacer(Modifier.width(8.dp))
        // The sender's profile image is cropped to a 32 dp circle, with ic_avatar_placeholder as
        // the fallback for the image request.
        if (rizzFeed != null) {
            Box(modifier = Modifier.size(32.dp)) {
                AsyncImage(
                    model = rizzFeed.user.profileImageUrl.toCoilRequestSrc().toImageRequest(R.drawable.ic_avatar_placeholder),
                    contentDescription = "influencer avatar",
                    modifier = Modifier.fillMaxSize().clip(CircleShape),
                    contentScale = ContentScale.Crop,
                )
            }
        } else {
            // When there is no feed entry, a small pill with the same shape and a comment icon
            // takes the trailing slot.
            Box(
                modifier =
                    Modifier
                        .clip(shape)
                        .background(colorResource(id = R.color.rizz_feed_comment_bg))
                        .padding(horizontal = 13.dp, vertical = 5.dp),
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_comment),
                    contentDescription = "comment icon",
                    modifier = Modifier.size(14.dp),
                )
            }
        }
        Spacer(Modifier.width(16.dp))
    }
}

/**
 * A single tag chip with a 4 dp rounded background and inner padding. Its width comes entirely
 * from the modifier passed in.
 */
@Composable
private fun TagItem(
    tag: String,
    backgroundColor: Color,
    modifier: Modifier,
) {
    Text(
        text = tag,
        modifier =
            modifier.background(
                color = backgroundColor,
                shape = RoundedCornerShape(4.dp),
            ).padding(horizontal = 8.dp, vertical = 4.dp),
        textAlign = TextAlign.Center,
        style = AppTextStyles.Tag.medium,
    )
}

/**
 * The row is skipped entirely when there is no roleplay flag and no tags. Every chip gets
 * weight(1f), so chips share the width equally. With roleplay plus two tags, each of the three
 * chips takes a third of the width minus two 4 dp gaps. The row neither wraps nor scrolls, so more
 * tags make each chip narrower.
 */
@Composable
private fun TagRow(
    showRoleplay: Boolean,
    tags: ImmutableList<String>,
    modifier: Modifier = Modifier,
) {
    if (showRoleplay || tags.isNotEmpty()) {
        val appColors = AppColors.current
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // One weighted modifier is shared by all chips, which is why they all get equal width.
            val tagModifier = Modifier.weight(1f)
            if (showRoleplay) {
                // The roleplay chip, when shown, always comes first and uses tagPrimary. Tags from
                // the list follow with tagSecondary.
                TagItem(stringResource(id = R.string.roleplay), appColors.tagPrimary, tagModifier)
            }
            for (tag in tags) {
                TagItem(tag, appColors.tagSecondary, tagModifier)
            }
        }
    }
}
