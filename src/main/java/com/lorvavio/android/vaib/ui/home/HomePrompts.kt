/*
 * Adds a Compose layer over the home activity that shows pending prizes one at a time and then,
 * once none is left, may ask for a rating. HomePrompts loads the prize list once and passes the
 * first prize to PrizeFlow. PrizeFlow's completion callback removes that prize, and the next one
 * shows on recomposition. The rating check runs only after the list has loaded and is empty, and
 * it drives FeedbackDialogs through a shared mode state.
 */
package com.lorvavio.android.vaib.ui.home

import android.app.Activity
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import app.home.influencer.FeedDisplayMode
import app.home.influencer.FeedbackDialogs
import app.ixdetra.OvAppTheme
import app.repository.FeedbackRepository
import app.repository.UserSession
import app.ui.levelup.ScratchCardDialog
import app.ui.levelup.Top100PrizeDialog
import app.capture.formatNumberOrDefault
import ui.rewards.ReferralRewardHintDialog
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.http.model.UserPointPrize
import com.lorvavio.android.vaib.http.response.ApiResult
import com.lorvavio.android.vaib.ui.feedback.FeedbackRequest
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

/**
 * What the home shell shows over its tabs: each pending prize, to scratch and claim, and once none
 * is left, the rating prompt when it is due.
 */
fun HomeNavActivity.showHomePrompts(viewModel: HomeNavViewModel) {
    // Koin resolves the repository here, once, when the prompts are installed.
    val feedback: FeedbackRepository = get()
    val view = ComposeView(this).apply { setContent { OvAppTheme { HomePrompts(viewModel, feedback, this@showHomePrompts) } } }
    // Added on top of the activity's existing layout without replacing it.
    addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
}

@Composable
private fun HomePrompts(viewModel: HomeNavViewModel, feedback: FeedbackRepository, activity: Activity) {
    val reviewHelper = feedback.inAppReviewHelper
    // Null means the list hasn't loaded yet, which is kept apart from a loaded empty list.
    var prizes by remember { mutableStateOf<List<UserPointPrize>?>(null) }
    val feedbackMode = remember { mutableStateOf<FeedDisplayMode?>(null) }
    // Keyed on Unit, so it runs once while the composable stays in composition. The visit is
    // recorded before prizes are requested.
    LaunchedEffect(Unit) {
        reviewHelper.onHomeVisit()
        prizes = viewModel.getPendingPrizes()
    }
    val prize = prizes?.firstOrNull()
    if (prize != null) {
        // Removing the prize shown makes the next one first. For example, [a, b] becomes [b] after
        // a, then [] after b, which moves on to the rating branch.
        PrizeFlow(prize, viewModel) { prizes = prizes.orEmpty() - prize }
    } else if (prizes != null) {
        // Runs once when the empty-list branch first composes. The prompt is marked as asked
        // before the stars dialog is set, so it isn't asked twice.
        LaunchedEffect(Unit) {
            if (reviewHelper.isPromptDue()) {
                reviewHelper.markAsked()
                feedbackMode.value = FeedDisplayMode.STARS
            }
        }
    }
    // Reads feedbackMode for which dialog to show. A submission counts as sent only on a
    // SuccessResponse, and the email may be null.
    FeedbackDialogs(
        dialogTypeState = feedbackMode,
        provideSubmitFunc = {
            { text ->
                val email = UserSession.meState().value?.profile?.email
                feedback.sendFeedback(FeedbackRequest(text, email)) is ApiResult.SuccessResponse
            }
        },
        openInAppReview = { reviewHelper.launchReview(activity) },
    )
}

/**
 * A leaderboard prize is shown, then scratched, and its button claims it; a referral reward is
 * claimed from its hint, or put off. [onDone] follows a claim the server took, or putting it off.
 */
@Composable
private fun PrizeFlow(prize: UserPointPrize, viewModel: HomeNavViewModel, onDone: () -> Unit) {
    // Keyed on the prize id, so each new prize starts unscratched.
    var scratching by remember(prize.id) { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // onDone runs only when the server returns result == true. A failed or null claim leaves the
    // same dialog up to try again.
    val claim: () -> Unit = { scope.launch { if (viewModel.claimPendingPrize(prize.id)?.result == true) onDone() } }
    if (prize.referrer != null) {
        // Dismissing the referral hint also calls onDone, so the prize is dropped from this
        // session's list without a claim. A value that can't be formatted shows as "0".
        ReferralRewardHintDialog(prize.referrer, prize.prizeEarned.toString().formatNumberOrDefault("0"), onDismiss = onDone, onClaim = claim)
    } else if (!scratching) {
        // The empty dismiss handler keeps the dialog up until the user claims, which moves on to
        // the scratch card.
        Top100PrizeDialog(prize, onDismissRequest = {}, onClaim = { scratching = true })
    } else {
        // Tapping the scratched card sends the claim.
        ScratchCardDialog(CoilRequestSrc.ResId(R.drawable.pager_2), null, null, onDismissRequest = {}, onClick = claim)
    }
}
