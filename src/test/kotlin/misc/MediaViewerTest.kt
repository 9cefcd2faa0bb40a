/*
 * Checks that a picture opens in the Compose image dialog and that a profile's avatar opens its
 * viewer dialog. Both tests first check that no dialog exists, then act, then poll up to 30
 * seconds for one, so only the action can make the wait pass.
 */
package misc

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.ui.influencerprofile.InfluencerProfileFragment
import com.lorvavio.android.vaib.ui.influencerprofile.InfluencerProfileFragmentArgs
import com.lorvavio.android.vaib.ui.media.MediaViewerActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppRule

/** A post's picture opens in the media viewer, and a tap on it in the zoomable image viewer; a profile's avatar in its viewer. */
@RunWith(RobolectricTestRunner::class)
class MediaViewerTest {
    /**
     * Outer rule of the chain, so the backend runs and its URL property is set before the compose
     * rule starts, and all of it is torn down after that rule.
     */
    private val app = AppRule()
    /**
     * Empty because ActivityScenario starts the activities, not this rule; it still gives
     * waitUntil and the semantics queries.
     */
    private val compose = createEmptyComposeRule()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    @Test
    fun thePictureOpensInTheZoomableViewer() {
        // Throws if the backend's feed holds no image post.
        val post = app.backend.state.feeds.posts.first { it.mediaType == "image" }
        val intent = MediaViewerActivity.createIntent(RuntimeEnvironment.getApplication(), app.backend.baseUrl + "/media/" + post.path)
        ActivityScenario.launch<MediaViewerActivity>(intent).use { scenario ->
            // The served PNG, not the broken-image drawable (a vector).
            var picture: Drawable? = null
            // onActivity runs its block on the main thread and cannot return a value, so the
            // drawable comes out through the captured variable.
            compose.waitUntil(30_000) { scenario.onActivity { picture = it.findViewById<ImageView>(R.id.primary_image).drawable }; picture is BitmapDrawable }
            check(compose.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty())
            scenario.onActivity { it.findViewById<android.view.View>(R.id.primary_image).performClick() }
            compose.waitUntil(30_000) { compose.onAllNodes(isDialog()).fetchSemanticsNodes().isNotEmpty() }
            // The viewer's image (the clickable inside the dialog's clickable, not its close button) takes the dialog's width.
            val image = compose.onNode(hasClickAction() and hasParent(hasClickAction()) and !SemanticsMatcher.keyIsDefined(SemanticsProperties.Role))
            // A width above zero shows the image was measured inside the dialog.
            assertTrue(image.fetchSemanticsNode().size.width > 0)
        }
    }

    @Test
    fun anAvatarTapOnTheProfileOpensTheAvatarViewer() {
        app.signInAsGuest()
        val mia = app.backend.state.influencers.all.first()
        // The intent picks the activity class, so the scenario is typed only as Activity.
        val intent = InfluencerProfileFragment.createIntent(RuntimeEnvironment.getApplication(), InfluencerProfileFragmentArgs(mia.influencerId))
        ActivityScenario.launch<android.app.Activity>(intent).use {
            // The influencer's name on screen shows the profile has loaded.
            compose.waitUntil(30_000) { compose.onAllNodes(hasText(mia.name)).fetchSemanticsNodes().isNotEmpty() }
            check(compose.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty())
            // onNode fails unless exactly one node offers a long-click action; that node gets a
            // plain click, not a long press.
            compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.OnLongClick)).performClick()
            compose.waitUntil(30_000) { compose.onAllNodes(isDialog()).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
