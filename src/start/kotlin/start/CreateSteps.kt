package start

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorvavio.android.vaib.R
import org.robolectric.Shadows.shadowOf

/**
 * The create-an-influencer steps of the start: the home tab's create card, the wizard's
 * landing, gender, a refused then a taken name, the looks steps, the portrait wait screen, the
 * portrait pick, the persona summary, the completion page and the new influencer's profile, whose
 * more button opens its editor; then the home tab's list with the new influencer. StartApp's compose rule is the v2 one, so the wizard's network
 * answers come back on the main thread.
 */
internal class CreateSteps(
    private val compose: ComposeTestRule,
    private val show: (Intent) -> Activity,
    private val backTo: (Activity) -> Activity,
) {
    private val screens = Screens("create")

    fun run(home: Activity) {
        // The create card asks for the photos permission first: the user grants it.
        shadowOf(home.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        waitUntil { home.findViewById<View>(R.id.inf_card) != null }
        (home.findViewById<View>(R.id.inf_card).parent as View).performClick()
        val wizard = show(shadowOf(home).nextStartedActivity)
        fun text(id: Int, vararg args: Any) = wizard.getString(id, *args)

        tap(wizard, text(R.string.create_influencer_landing_continue), "landing")
        tap(wizard, text(R.string.female), "gender")
        waitFor(text(R.string.create_vaib_name))
        // A name the moderation refuses shows its message; the user types another.
        val name = compose.onAllNodes(hasSetTextAction()).onLast()
        name.performTextInput("I hate Mondays")
        compose.onAllNodesWithContentDescription("Next").onLast().performClick()
        waitFor("\"hate\" violates our code of conduct. Try another.")
        save(wizard, "name-refused")
        name.performTextReplacement("Nora")
        save(wizard, "name")
        compose.onAllNodesWithContentDescription("Next").onLast().performClick()
        listOf(R.string.select_age_title, R.string.select_ethnicity_title, R.string.select_hair_color_title, R.string.select_face_shape_title,
            R.string.select_eye_color_title, R.string.select_body_type_title, R.string.select_skin_type_title).forEach {
            waitFor(text(it))
            tap(wizard, text(R.string.next), wizard.resources.getResourceEntryName(it))
        }

        // The portraits are made on the wait screen, which hands them back to the wizard.
        val started = shadowOf(wizard).nextStartedActivityForResult
        val wait = show(started.intent)
        waitUntil { wait.isFinishing }
        shadowOf(wizard).receiveResult(started.intent, shadowOf(wait).resultCode, shadowOf(wait).resultIntent)
        tap(wizard, text(R.string.confirm_select), "portrait-pick")
        tap(wizard, text(R.string.continue_), "persona-summary")
        waitFor(text(R.string.create_influencer_complete_title, "Nora"))
        tap(wizard, text(R.string.view_profile), "complete")

        val profile = show(shadowOf(wizard).nextStartedActivity)
        waitFor("Nora")
        save(profile, "profile")

        // The profile's more button opens the editor of an influencer the user made; an edited intro is saved and shown.
        compose.onAllNodesWithContentDescription("moreButton").onLast().performClick()
        val edit = show(shadowOf(profile).nextStartedActivity)
        val intro = hasText("Hi, I'm Nora", substring = true) and hasClickAction()
        compose.waitUntil(30_000) { compose.onAllNodes(intro).fetchSemanticsNodes().isNotEmpty() }
        save(edit, "edit")
        compose.onAllNodes(intro).onLast().performClick()
        compose.waitUntil(30_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasSetTextAction()).onLast().performTextReplacement("Nora loves sunny mornings.")
        tap(edit, text(R.string.save), "edit-intro")
        tap(edit, text(R.string.continue_), "edit-summary")
        waitFor(text(R.string.create_influencer_complete_title, "Nora"))
        save(edit, "edit-complete")
        edit.finish()
        waitFor("Nora loves sunny mornings.")
        save(profile, "profile-edited")

        // Back on the home tab, a tap on it again reloads its list, which has the new influencer.
        backTo(home)
        val tabs = home.findViewById<BottomNavigationView>(R.id.navView)
        tabs.selectedItemId = tabs.selectedItemId
        compose.waitUntil(30_000) { compose.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().isNotEmpty() }
        val lists = compose.onAllNodes(hasScrollToNodeAction())
        compose.waitUntil(30_000) {
            (0 until lists.fetchSemanticsNodes().size).any { runCatching { lists[it].performScrollToNode(hasText("Nora")) }.isSuccess }
        }
        save(home, "home-list")
    }

    /** Saves [activity] as [name], then taps [label] (the newest of its kind, scrolled to). */
    private fun tap(activity: Activity, label: String, name: String) {
        waitFor(label)
        save(activity, name)
        compose.onAllNodes(hasText(label)).onLast().apply { runCatching { performScrollTo() } }.performClick()
        compose.waitForIdle()
    }

    private fun waitFor(text: String) =
        compose.waitUntil(30_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitUntil(done: () -> Boolean) = compose.waitUntil("start: a create step did not finish", done)

    private fun save(activity: Activity, name: String) {
        idle()
        screens.save(activity.window.decorView, name)
    }
}
