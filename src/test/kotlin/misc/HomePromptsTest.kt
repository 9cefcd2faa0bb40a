/*
 * Launches the home shell with ActivityScenario after seeding the guest's prizes or the review
 * helper's visit count, then walks the Compose dialogs it shows. These are a pending prize through
 * its pager, scratch card and claim, a referral reward claimed from its hint, and the rating
 * prompt for a low and a high star. Afterwards each test checks the backend's stored prizes,
 * balance or feedback. The rating test registers a counting review manager through Koin, so it can
 * count the review flows the app launches.
 */
package misc

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.geometry.Offset
import androidx.test.core.app.ActivityScenario
import app.capture.InAppReviewHelper
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.testing.FakeReviewManager
import com.lorvavio.android.vaib.http.model.UserPointPrize
import com.lorvavio.android.vaib.ui.home.HomeNavActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppRule

/** What the home shell shows over its tabs: pending prizes, then the rating prompt when due. */
@RunWith(RobolectricTestRunner::class)
class HomePromptsTest {
    private val app = AppRule()
    private val compose = createEmptyComposeRule()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    /** Play's fake review manager, counting the review flows the app launches. */
    private class CountingReviewManager(private val fake: FakeReviewManager) : ReviewManager by fake {
        // launched goes up by one after each call is passed on to the fake; every other
        // ReviewManager call goes straight to the fake through delegation.
        var launched = 0
        override fun launchReviewFlow(activity: Activity, info: ReviewInfo) = fake.launchReviewFlow(activity, info).also { launched++ }
    }

    /**
     * Matches exact text across all nodes, so it is false both before a dialog is composed and
     * after it has closed.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Each call starts a fresh HomeNavActivity, so a second launch shows what the shell offers on
     * a new visit.
     */
    private fun home() = ActivityScenario.launch<HomeNavActivity>(Intent(RuntimeEnvironment.getApplication(), HomeNavActivity::class.java))

    @Test
    fun aPendingPrizeIsShownScratchedClaimedAndNotOfferedAgain() {
        val user = app.backend.state.users.getValue(app.signInAsGuest())
        user.prizes += UserPointPrize("prize-1", 500)
        home().use {
            compose.waitUntil(30_000) { shown("Top 100 prize") }
            // The prize dialog is paged: Next leads to the claim button, whose text carries the
            // amount, 500 here.
            compose.onNodeWithText("Next").performClick()
            compose.onNodeWithText("Claim 500").performClick()
            compose.waitUntil(30_000) { shown("Scratch to see your prize") }
            // A diagonal swipe from (0, 0) to (200, 200) over the card does the scratching a
            // finger would do.
            compose.onNodeWithText("Scratch to see your prize").performTouchInput { swipe(Offset(0f, 0f), Offset(200f, 200f)) }
            compose.onNodeWithText("Claim my prize").performClick()
            // The claim must clear the user's prizes, and the balance must end at 500.
            app.await { user.prizes.isEmpty() }
            assertEquals(500L, user.balance)
        }
        home().use {
            // await { true } only lets pending work run, and waitForIdle then settles Compose, so
            // the absence of the prize dialog is checked after the launch has had its chance to
            // show it.
            app.await { true }
            compose.waitForIdle()
            assertFalse(shown("Top 100 prize"))
        }
    }

    @Test
    fun aReferralRewardIsClaimedFromItsHint() {
        val user = app.backend.state.users.getValue(app.signInAsGuest())
        user.prizes += UserPointPrize("referral-1", 100, referrer = "ABC123")
        home().use {
            compose.waitUntil(30_000) { shown("Referral reward") }
            compose.onNodeWithText("Claim").performClick()
            // Both must hold: the referral prize leaves the list, and its 100 points reach the
            // balance.
            app.await { user.prizes.isEmpty() && user.balance == 100L }
        }
    }

    @Test
    fun theRatingPromptSendsLowStarsTextAndTakesHighStarsToTheReview() {
        app.signInAsGuest()
        val review = CountingReviewManager(FakeReviewManager(RuntimeEnvironment.getApplication()))
        // The helper is registered with the counting manager and then read back from Koin, so the
        // test holds the same instance the app gets.
        loadKoinModules(module { single { InAppReviewHelper(review) } })
        val helper = org.koin.core.context.GlobalContext.get().get<InAppReviewHelper>()
        // The count is set one below VISITS_BEFORE_ASKING, so the next home visit is the one that
        // reaches it; with a threshold of 3, the count starts at 2.
        helper.homeVisits.set(InAppReviewHelper.VISITS_BEFORE_ASKING - 1)
        // Stars are taken by index among the clickable nodes under a dialog: index 1 for the low
        // rating, index 4 for the high one.
        val star = hasClickAction() and hasAnyAncestor(isDialog())
        home().use {
            compose.waitUntil(30_000) { shown("How is your experience today?") }
            compose.onAllNodes(star)[1].performClick()
            compose.waitUntil(30_000) { shown("Sorry to hear that") }
            compose.onNodeWithText("Yes").performClick()
            compose.onNodeWithTag("feedback_text").performTextInput("The chat is slow")
            compose.onNodeWithText("Send").performClick()
            app.await { app.backend.state.gamification.feedback.any { it.content == "The chat is slow" } }
        }
        assertTrue(helper.asked.value)
        // asked is cleared by hand so that the second launch prompts again, while the visit count
        // is left as it is.
        helper.asked.set(false)
        home().use {
            compose.waitUntil(30_000) { shown("How is your experience today?") }
            compose.onAllNodes(star)[4].performClick()
            compose.waitUntil(30_000) { app.idle(); review.launched == 1 }
        }
    }
}
