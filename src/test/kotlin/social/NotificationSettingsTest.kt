/*
 * Reads and changes the notification settings that the server keeps. The first test turns "Pause
 * all" off from the Profile tab, checks the value saved on the backend, and reopens the screen to
 * see it still off. The second disables notifications on the device and expects the prompt's
 * button to ask for POST_NOTIFICATIONS. pauseAll() lays the list out on every call, so it can be
 * polled until rows are bound.
 */
package social

import android.Manifest
import android.app.NotificationManager
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.NoNavArgs
import com.lorvavio.android.vaib.ui.SimpleFragmentActivity
import com.lorvavio.android.vaib.ui.home.HomeNavActivity
import com.lorvavio.android.vaib.ui.home.notification.NotificationSettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppRule

/** The notification settings as the server keeps them, from the Profile tab; a toggled setting is saved there. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {
    @get:Rule val app = AppRule()

    /** The settings, as the Profile tab's notification row opens them. */
    private fun open(): RecyclerView {
        val home = app.launch(HomeNavActivity::class.java, profileTab())
        home.binding.root.findViewById<View>(R.id.tvTitleUserInformation).performClick()
        val list = app.launch(SimpleFragmentActivity::class.java, shadowOf(home).nextStartedActivity).findViewById<RecyclerView>(R.id.recycler_view)
        // Null until a row holding a switch has been bound, so this waits for the server's
        // settings.
        app.waitUntil { list.pauseAll() != null }
        return list
    }

    /** The "Pause all" row's switch. */
    private fun RecyclerView.pauseAll(): SwitchMaterial? {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        // The first row whose direct children include a switch; null if no row has one yet.
        return children.firstNotNullOfOrNull { row -> (row as? ViewGroup)?.children?.filterIsInstance<SwitchMaterial>()?.firstOrNull() }
    }

    @Test
    fun aToggledSettingIsSavedAndShownAgainAfterReopening() {
        val userId = app.signInAsGuest()
        val list = open()
        assertTrue(list.pauseAll()!!.isChecked)

        (list.pauseAll()!!.parent as View).performClick()
        app.waitUntil { list.pauseAll()?.isChecked == false }
        assertEquals("off", app.backend.state.users.getValue(userId).settings["stop-all-notifications"])

        // A new screen shows the switch off, so the value is read back from the server.
        assertFalse(open().pauseAll()!!.isChecked)
    }

    @Test
    fun whileTheDeviceBlocksNotificationsAPromptAsksForThePermission() {
        app.signInAsGuest()
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // Makes the app see notifications as blocked, which puts the permission prompt first in
        // the list.
        shadowOf(manager).setNotificationsEnabled(false)
        val intent = NotificationSettingsFragment.createIntent(RuntimeEnvironment.getApplication(), NoNavArgs)
        val screen = app.launch(SimpleFragmentActivity::class.java, intent)
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        app.waitUntil { list.pauseAll() != null }

        val prompt = list.children.first() as ViewGroup
        prompt.findViewWithText(R.string.notification_permission_action).performClick()
        // Lets the main thread run so the permission request is made.
        app.idle()
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(screen).lastRequestedPermission.requestedPermissions.single())
    }

    /**
     * single() throws unless exactly one view holds the text; Android matches contained text
     * case-insensitively.
     */
    private fun ViewGroup.findViewWithText(text: Int): View =
        ArrayList<View>().also { findViewsWithText(it, context.getString(text), View.FIND_VIEWS_WITH_TEXT) }.single()
}
