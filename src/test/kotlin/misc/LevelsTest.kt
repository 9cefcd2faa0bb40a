/*
 * Seeds point awards for the signed-in guest and two other users, opens MyLevelsFragment, and
 * checks the Compose list tagged my_levels. The top of the list shows the guest's level with the
 * first influencer. Scrolling down reaches the second influencer and then the leaderboard, whose
 * default period leaves out an award from 40 days back, and choosing All time brings it in.
 */
package misc

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import backend.PointAward
import backend.StoredUser
import com.lorvavio.android.vaib.base.NoNavArgs
import com.lorvavio.android.vaib.ui.gamification.MyLevelsFragment
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppRule

/** The user's level with each influencer, and the leaderboard of each period, from what the stand-in recorded. */
@RunWith(RobolectricTestRunner::class)
class LevelsTest {
    private val app = AppRule()
    private val compose = createEmptyComposeRule()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    /**
     * Stores a user with the id "user-" plus the name and that name as its username, and gives it
     * an award of xp with the last influencer at time at.
     */
    private fun user(name: String, xp: Long, at: Long) {
        val id = "user-$name"
        app.backend.state.users[id] = StoredUser(id, null, null, false, name.uppercase()).apply { profile = profile.copy(username = name) }
        app.backend.state.gamification.awards += PointAward(id, app.backend.state.influencers.all.last().influencerId, xp, at)
    }

    @Test
    fun levelsWithEachInfluencerAndTheLeaderboardOfEachPeriod() {
        val me = app.signInAsGuest()
        val now = System.currentTimeMillis()
        // Destructuring takes the first two influencers: friend gets the guest's award, other gets
        // none.
        val (friend, other) = app.backend.state.influencers.all
        app.backend.state.gamification.awards += PointAward(me, friend.influencerId, 150, now)
        user("Leo", 500, now)
        // 40 days in milliseconds is 40 × 24 × 3600 × 1000 = 3,456,000,000, which is above Int's
        // maximum of 2,147,483,647, so the 40L literal keeps the product in Long.
        user("Ada", 900, now - 40L * 24 * 3600 * 1000)
        val intent = MyLevelsFragment.createIntent(RuntimeEnvironment.getApplication(), NoNavArgs)
        ActivityScenario.launch<android.app.Activity>(intent).use {
            val list = compose.onNodeWithTag("my_levels")
            compose.waitUntil(30_000) { compose.onAllNodes(hasText(friend.name)).fetchSemanticsNodes().isNotEmpty() }
            // The guest's 150 XP with friend must read as this exact text, with the level name and
            // XP figures.
            compose.onNodeWithText("Acquaintance · 50 / 250 XP").assertIsDisplayed()
            // The list is scrolled to each row in turn before that row is checked, since rows
            // further down are reached only by scrolling.
            list.performScrollToNode(hasText(other.name))
            list.performScrollToNode(hasText("Leo"))
            compose.waitUntil(30_000) { compose.onAllNodes(hasText("Leo")).fetchSemanticsNodes().isNotEmpty() }
            // Leo's award is dated now and shows, while Ada's larger award from 40 days back must
            // stay out of the default period.
            check(compose.onAllNodes(hasText("Ada")).fetchSemanticsNodes().isEmpty()) { "last month's XP is not this week's" }
            list.performScrollToNode(hasText("All time"))
            // Choosing All time must bring in Ada's award, which proves the period switch changes
            // which awards count.
            compose.onNodeWithText("All time").performClick()
            compose.waitUntil(30_000) { compose.onAllNodes(hasText("Ada")).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
