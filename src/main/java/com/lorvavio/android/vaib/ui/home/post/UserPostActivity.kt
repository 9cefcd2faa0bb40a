/*
 * Hosts the influencer's post creation screen in Compose over a UserPostViewModel, which owns the
 * step, the picks and the results. The screen moves through the location, attire and activity
 * pages, a generation wait, a result grid and a preview with the caption. The activity only turns
 * callbacks into launches: the caption is edited in TextInputActivity and written back to the view
 * model, and the more-ways link opens PostFeedActivity. Back first asks the view model to step
 * back, and the Posted event ends the screen with RESULT_OK.
 */
package com.lorvavio.android.vaib.ui.home.post

import android.content.Context
import android.os.Bundle
import androidx.activity.addCallback
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.extension.collectWithLifecycle
import app.ixdetra.AppTypography
import app.ixdetra.ButtonColorScheme
import app.navigation.intentFor
import coil.compose.AsyncImage
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.ActivityParams
import com.lorvavio.android.vaib.base.BaseComposeActivity
import com.lorvavio.android.vaib.datatracking.AnalyticsTracker
import com.lorvavio.android.vaib.datatracking.EventPageKind
import com.lorvavio.android.vaib.datatracking.PageEventTracker
import com.lorvavio.android.vaib.datatracking.TrackingEvent
import com.lorvavio.android.vaib.http.model.PostImageAttributeType
import com.lorvavio.android.vaib.http.model.feeds.FeedEntity
import com.lorvavio.android.vaib.ui.home.post.UserPostViewModel.Step
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The influencer's post screen, opened from the profile, a post's edit menu, the creation flow's
 * end and the post result snackbar ([Params.workerInfo] then names the generation to show).
 */
class UserPostActivity : BaseComposeActivity<UserPostActivity.Params>(Params::class) {

    /**
     * initialize is called on each onCreate with the activity's params.
     */
    private val viewModel: UserPostViewModel by viewModel()

    /**
     * A cancelled edit gives null and keeps the caption; otherwise the returned text replaces it,
     * even when empty.
     */
    private val captionLauncher = registerForActivityResult(TextInputActivity.Contract()) { result ->
        result?.let { viewModel.caption = it.inputContent }
    }

    /**
     * Any non-null result from the post flow closes this screen too; a cancelled flow returns
     * here.
     */
    private val postFeedLauncher = registerForActivityResult(PostFeedActivity.Contract()) { result ->
        if (result != null) finish()
    }

    /**
     * Parcelized so it can travel in the launch intent built by intentFor.
     */
    @Parcelize
    data class Params(
        val infId: String,
        val gender: String? = null,
        val workerInfo: String? = null,
        val feedEntity: FeedEntity? = null,
    ) : ActivityParams

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // params!! throws if the activity was started without params.
        viewModel.initialize(params!!)
        onBackPressedDispatcher.addCallback(this) {
            // back returns false when there is no earlier step, which closes the screen.
            if (!viewModel.back()) finish()
        }
        collectWithLifecycle(viewModel.events) { event ->
            when (event) {
                is UserPostViewModel.Event.Toast -> toast(getString(event.messageId))
                // Success shows a toast, reports RESULT_OK to the caller and closes the screen.
                UserPostViewModel.Event.Posted -> {
                    toast(getString(R.string.post_published))
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }

    @Composable
    override fun ActivityContent() {
        // Read during composition and captured by the callbacks below.
        val infId = viewModel.infId
        // Reports the current step's pageKind, so each step is tracked as its own page.
        PageEventTracker(viewModel.step.pageKind)
        // The screen gets the view model and calls it directly; the callbacks cover only what
        // needs the activity, such as finishing or launching other screens. The caption editor
        // allows up to 500 characters and accepts an empty caption.
        UserPostScreen(
            viewModel,
            onClose = { finish() },
            onEditCaption = {
                captionLauncher.launch(
                    TextInputActivity.Params(
                        titleResId = R.string.post_caption_title,
                        hintResId = R.string.post_caption_hint,
                        contentViolationRest = R.string.post_caption_violation,
                        initContent = viewModel.caption,
                        maxContentLength = 500,
                        pageKind = EventPageKind.CreatePostCaption,
                        infId = infId,
                        isEmptyContentEnabled = true,
                    )
                )
            },
            onCheckLater = {
                AnalyticsTracker.track(TrackingEvent.CreatePostCheckLaterButtonClicked(infId))
                finish()
            },
            onMoreWays = { postFeedLauncher.launch(PostFeedActivity.Params(infId, null)) },
        )
    }

    /**
     * runCatching turns any exception thrown by startActivity into false.
     */
    companion object {
        /** Opens the post screen; false when it could not be started. */
        fun start(context: Context, params: Params): Boolean =
            runCatching { context.startActivity(context.intentFor(UserPostActivity::class, params)) }.isSuccess
    }
}

/**
 * Reads step and the other view model values during composition, so these values must be Compose
 * state for the screen to update.
 */
@Composable
private fun UserPostScreen(
    viewModel: UserPostViewModel,
    onClose: () -> Unit,
    onEditCaption: () -> Unit,
    onCheckLater: () -> Unit,
    onMoreWays: () -> Unit,
) {
    val step = viewModel.step
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Row {
            TextButton(onClick = onClose) { Text(stringResource(R.string.cancel)) }
            Text(
                text = stringResource(if (viewModel.editedFeed != null) R.string.post_edit_title else R.string.text_create_post),
                modifier = Modifier.weight(1f).padding(top = 10.dp),
                style = AppTypography.HeadingM3S.textStyle,
            )
        }
        when (step) {
            Step.LOCATION, Step.ATTIRE, Step.ACTIVITY -> {
                // Relies on Step declaring LOCATION, ATTIRE and ACTIVITY first, in
                // PostImageAttributeType's order; reordering either enum maps a page to the wrong
                // attribute or goes out of range.
                val type = PostImageAttributeType.entries[step.ordinal]
                AttributePage(viewModel, type)
                // Enabled only when this attribute has a value and the view model is not busy; it
                // tracks the pick before calling next, and reads Generate on the last attribute
                // page.
                Button(
                    onClick = {
                        viewModel.selected[type]?.let {
                            AnalyticsTracker.track(TrackingEvent.CreatePostImageAttributeSelected(viewModel.infId, type, it))
                        }
                        viewModel.next()
                    },
                    enabled = viewModel.selected[type] != null && !viewModel.isBusy,
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonColorScheme.AccentPurple.getColors(),
                ) { Text(stringResource(if (step == Step.ACTIVITY) R.string.post_generate else R.string.next)) }
                // Only the first attribute page offers the other ways to post, through
                // PostFeedActivity.
                if (step == Step.LOCATION) {
                    TextButton(onClick = onMoreWays) { Text(stringResource(R.string.post_more_ways)) }
                }
            }
            Step.GENERATING -> {
                Text(stringResource(R.string.post_generating_title), style = AppTypography.HeadingM2S.textStyle)
                // progress is read inside the lambda, so only the indicator redraws as the value
                // changes.
                LinearProgressIndicator(progress = { viewModel.progress }, modifier = Modifier.fillMaxWidth())
                Text(stringResource(R.string.post_generating_hint), style = AppTypography.BodyM5R.textStyle)
                // Leaving tracks the click and then closes the screen.
                OutlinedButton(onClick = onCheckLater, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.post_check_later))
                }
            }
            Step.RESULT_SELECTION -> {
                Text(stringResource(R.string.post_results_title), style = AppTypography.HeadingM2S.textStyle)
                ResultGrid(viewModel)
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // Generate again needs a value for every attribute type, i.e. all three, and
                    // it calls generate directly rather than next.
                    OutlinedButton(
                        onClick = {
                            AnalyticsTracker.track(TrackingEvent.CreatePostRegenerateImageButtonClicked(viewModel.infId))
                            viewModel.generate()
                        },
                        enabled = viewModel.selected.size == PostImageAttributeType.entries.size,
                        modifier = Modifier.weight(1f),
                    ) { Text(stringResource(R.string.generate_again)) }
                    // Next needs a chosen result.
                    Button(
                        onClick = { viewModel.next() },
                        enabled = viewModel.chosen != null,
                        modifier = Modifier.weight(1f),
                        colors = ButtonColorScheme.AccentPurple.getColors(),
                    ) { Text(stringResource(R.string.next)) }
                }
            }
            Step.PREVIEW -> {
                // The chosen result's path wins; an edited post with no new pick shows its
                // thumbnail, and null leaves only the gray background.
                val image = viewModel.chosen?.path ?: viewModel.editedFeed?.thumbnailPicPath
                AsyncImage(
                    model = image,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxWidth().aspectRatio(0.8f).clip(RoundedCornerShape(16.dp)).background(Color.LightGray),
                )
                // An empty caption shows the hint in its place; tapping the text opens the caption
                // editor.
                Text(
                    text = viewModel.caption.ifEmpty { stringResource(R.string.post_caption_hint) },
                    modifier = Modifier.fillMaxWidth()
                        .border(BorderStroke(1.dp, Color.Gray), RoundedCornerShape(8.dp))
                        .clickable(onClick = onEditCaption)
                        .padding(12.dp),
                    style = AppTypography.BodyM4R.textStyle,
                )
                // Tracks the confirm click and then calls post; the button is disabled while the
                // view model is busy.
                Button(
                    onClick = {
                        AnalyticsTracker.track(TrackingEvent.CreatePostConfirmButtonClicked(viewModel.infId))
                        viewModel.post()
                    },
                    enabled = !viewModel.isBusy,
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonColorScheme.AccentPurple.getColors(),
                ) { Text(stringResource(R.string.text_post)) }
            }
        }
    }
}

/**
 * Shows the attribute's prompt and one chip per option; only the chip equal to selected[type] is
 * marked.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun AttributePage(viewModel: UserPostViewModel, type: PostImageAttributeType) {
    Text(
        text = stringResource(
            when (type) {
                PostImageAttributeType.LOCATION -> R.string.post_choose_location
                PostImageAttributeType.ATTIRE -> R.string.post_choose_attire
                PostImageAttributeType.ACTIVITY -> R.string.post_choose_activity
            }
        ),
        style = AppTypography.HeadingM2S.textStyle,
    )
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // A type with no options gives an empty row.
        viewModel.options[type].orEmpty().forEach { value ->
            FilterChip(
                selected = viewModel.selected[type] == value,
                onClick = { viewModel.select(type, value) },
                label = { Text(value) },
            )
        }
    }
}

/**
 * Lays the results out two to a row at equal widths; the chosen one gets a thick purple border.
 */
@Composable
private fun ResultGrid(viewModel: UserPostViewModel) {
    // E.g. five results give rows of 2, 2 and 1.
    viewModel.results.chunked(2).forEach { row ->
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            row.forEach { result ->
                val isChosen = viewModel.chosen == result
                Box(
                    modifier = Modifier.weight(1f).aspectRatio(0.8f).clip(RoundedCornerShape(12.dp))
                        .border(BorderStroke(if (isChosen) 4.dp else 0.dp, if (isChosen) Color(0xFF7C4DFF) else Color.Transparent), RoundedCornerShape(12.dp))
                        .clickable { viewModel.chosen = result },
                ) {
                    AsyncImage(
                        model = result.thumbnailPicPath ?: result.path,
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.fillMaxSize().background(Color.LightGray),
                    )
                }
            }
            // A lone last item is paired with an empty weighted spacer, so it keeps half the width
            // instead of filling the row.
            if (row.size == 1) Spacer(Modifier.weight(1f))
        }
    }
}
