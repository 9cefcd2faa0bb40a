/*
 * Types three queries into the first text field and submits each through the IME action. A partial
 * name must list the matching handles and leave out another, a blank query must clear the results,
 * and an unknown query must show the empty state.
 */
package inf

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextReplacement
import app.navigation.createIntent
import com.lorvavio.android.vaib.ui.influencerprofile.search2.SearchInfActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Search (in a JVM of its own, as the home tab test). */
@RunWith(RobolectricTestRunner::class)
class InfluencerSearchTest : InfluencerScreens() {
    @Test
    fun searchFindsByNameClearsForABlankOneAndShowsTheEmptyStateForAnUnknownOne() {
        app.signInAsGuest()
        open(createIntent(context, SearchInfActivity::class))
        val field = compose.onAllNodes(hasSetTextAction())[0]
        field.performTextReplacement("mi"); field.performImeAction()
        // The positive waits come first, so the negative check runs against loaded results and not
        // against an empty list.
        waitFor("@milo"); waitFor("@mia")
        assertTrue(!shown("@ava"))
        field.performTextReplacement(""); field.performImeAction()
        waitUntil { !shown("@mia") }
        field.performTextReplacement("zed"); field.performImeAction()
        waitFor("No results found")
    }
}
