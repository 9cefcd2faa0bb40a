/*
 * Drives a short feedback flow with Compose dialogs, all controlled by one shared MutableState
 * holding the current FeedDisplayMode. FeedbackDialogs shows the dialog that matches that state
 * and nothing when it is null, and every callback moves the flow by writing a new mode or null
 * into it. A star rating waits 500 ms and then either clears the state and opens the in-app review
 * or moves to PRE_TEXT. Accepting PRE_TEXT moves to TEXT, and any dismissal clears the state.
 * BaseFeedbackDialog is a shared card layout with an icon, a title and a description.
 */
package app.home.influencer

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.navigation.InitBlurComposable
import app.ixdetra.AppTypography
import app.ui.theme.AppColors
import app.ui.theme.AppTheme
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.WindowBlurConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.rewards.ProvideSubmitDialog

/**
 * Draws the shadow drawable at the full 60 dp and the icon at 48 dp centered on top of it;
 * Color.Unspecified keeps the drawables' own colors, and the null descriptions leave both out of
 * accessibility.
 */
@Composable
private fun AppIcon(
    modifier: Modifier,
) = Box(
    modifier = modifier.size(60.dp),
    contentAlignment = Alignment.TopStart,
) {
    Icon(
        modifier = Modifier.fillMaxSize(),
        painter = painterResource(R.drawable.ic_app_icon_shadow),
        tint = Color.Unspecified,
        contentDescription = null,
    )
    Icon(
        modifier = Modifier
            .size(48.dp)
            .align(Alignment.Center),
        painter = painterResource(R.drawable.ic_app_icon),
        tint = Color.Unspecified,
        contentDescription = null,
    )
}

/**
 * The dismissable flag controls both back-press and outside-tap dismissal; with
 * usePlatformDefaultWidth off, the card's width comes from the window minus its 24 dp side
 * padding.
 */
@Composable
fun BaseFeedbackDialog(
    @StringRes titleRes: Int,
    @StringRes descriptionRes: Int,
    dismissable: Boolean,
    windowBlurConfig: WindowBlurConfig,
    onDismissRequest: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = dismissable,
            dismissOnClickOutside = dismissable,
            usePlatformDefaultWidth = false,
        ),
    ) {
        InitBlurComposable(windowBlurConfig)
        Card(
            modifier = Modifier.padding(horizontal = 24.dp),
            shape = RoundedCornerShape(32.dp),
            colors = CardDefaults.cardColors(
                containerColor = AppColors.Local.current.surface,
            ),
        ) {
            Spacer(Modifier.height(32.dp))
            AppIcon(Modifier.align(Alignment.CenterHorizontally))
            Spacer(Modifier.height(16.dp))
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(titleRes),
                style = AppTypography.HeadingM2S.style,
            )
            Spacer(Modifier.height(16.dp))
            Text(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 16.dp),
                text = stringResource(descriptionRes),
                color = AppColors.Local.current.textSecondary,
                textAlign = TextAlign.Center,
                style = AppTheme.Typography.BodyM,
            )
            // The caller's content goes into the card's column directly after the description,
            // with no spacing added after it.
            content()
        }
    }
}

@Composable
fun FeedbackDialogs(
    dialogTypeState: MutableState<FeedDisplayMode?>,
    config: WindowBlurConfig = WindowBlurConfig(),
    provideSubmitFunc: () -> suspend (String) -> Boolean,
    openInAppReview: () -> Unit,
) {
    // Keyed on the state object, so the same clearing lambda is reused across recompositions while
    // the same state is passed in.
    val onDismiss = remember(dialogTypeState) { { dialogTypeState.value = null } }
    val coroutineScope = rememberCoroutineScope()
    when (dialogTypeState.value) {
        FeedDisplayMode.STARS -> FeedbackStarsDialog(
            visible = true,
            windowBlurConfig = config,
            onDismissRequest = onDismiss,
        ) { stars ->
            coroutineScope.launch {
                delay(500)
                // The mode is checked again after the delay so that a rating made just before a
                // dismissal, or before a mode change, does not reopen the flow; a rating of 4 or 5
                // leads to the review, and 3 leads to PRE_TEXT.
                if (dialogTypeState.value != FeedDisplayMode.STARS) return@launch
                // High ratings go to the in-app review, lower ones ask for written feedback
                if (stars >= 4) {
                    // The state is cleared before the review opens, so the stars dialog leaves
                    // composition and does not stay behind it.
                    dialogTypeState.value = null
                    openInAppReview()
                } else {
                    dialogTypeState.value = FeedDisplayMode.PRE_TEXT
                }
            }
        }

        FeedDisplayMode.PRE_TEXT -> {
            // Only the positive choice moves on to TEXT; the negative choice reuses onDismiss and
            // ends the flow.
            val onTextFeedback = remember(dialogTypeState) { { dialogTypeState.value = FeedDisplayMode.TEXT } }
            FeedbackPreTextDialog(
                visible = true,
                windowBlurConfig = config,
                onDismissRequest = onDismiss,
                onPositive = onTextFeedback,
                onNegative = onDismiss
            )
        }

        // The text step is always dismissable, and ProvideSubmitDialog gets the submit-function
        // factory unchanged.
        FeedDisplayMode.TEXT -> ProvideSubmitDialog(
            dismissable = true,
            provideSubmitFunc = provideSubmitFunc,
            onDismiss = onDismiss,
        )

        null -> Unit
    }
}
