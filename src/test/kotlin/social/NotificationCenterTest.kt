/*
 * Seeds notifications on the backend and reads them in the notification center. The first test
 * reaches the center through the header's bell, then expects the badge to hide once the shell
 * resumes. The second opens the center directly and checks the section headers, the filled-in
 * templates and which entries are dropped. Rows bind only after laidOut(), so each wait lays the
 * list out before reading its texts.
 */
package social

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.http.model.IndividualEntity
import com.lorvavio.android.vaib.http.model.IndividualRole
import com.lorvavio.android.vaib.base.NoNavArgs
import com.lorvavio.android.vaib.http.model.notification.NotificationCategory
import com.lorvavio.android.vaib.http.model.notification.NotificationEntity
import com.lorvavio.android.vaib.http.model.notification.NotificationResponse
import com.lorvavio.android.vaib.ui.SimpleFragmentActivity
import com.lorvavio.android.vaib.ui.home.HomeNavActivity
import com.lorvavio.android.vaib.ui.home.notification.NotificationCenterFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppRule

/** The notification center, opened from the home header's bell; reading it clears the badge. */
@RunWith(RobolectricTestRunner::class)
class NotificationCenterTest {
    @get:Rule val app = AppRule()

    @Test
    fun aNotificationShowsInTheCenterAndReadingItClearsTheBadge() {
        val userId = app.signInAsGuest()
        val ava = IndividualEntity("inf-ava", IndividualRole.INFLUENCER, "Ava", null, "ava")
        // The {sender} placeholder becomes the sender's name, so this shows as "Ava sent you a
        // message".
        app.backend.state.users.getValue(userId).notifications +=
            NotificationResponse("n1", NotificationCategory.NEW_CHAT_MESSAGE, System.currentTimeMillis(), "{sender} sent you a message", sender = ava)
        val home = Robolectric.buildActivity(HomeNavActivity::class.java, profileTab()).setup()
        // avatarImage in the header is the view that shows the badge.
        val badge = home.get().binding.homeMainHeader.avatarImage
        app.waitUntil { badge.isVisible }

        home.get().binding.homeMainHeader.notifyIcon.performClick()
        // The bell only records an activity start; launching that intent opens the center.
        val center = app.launch(SimpleFragmentActivity::class.java, shadowOf(home.get()).nextStartedActivity)
        val list = center.findViewById<RecyclerView>(R.id.recycler_view)
        app.waitUntil { "Ava sent you a message" in list.laidOut().texts() }
        assertTrue("Today" in list.texts())

        // Resuming after the center was read makes the shell check again, and the badge must hide.
        home.pause().resume()
        app.waitUntil { !badge.isVisible }
    }

    @Test
    fun olderNotificationsComeUnderTheirSectionAndOnesWithoutTheirPostAreLeftOut() {
        val userId = app.signInAsGuest()
        val now = System.currentTimeMillis()
        // One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
        val day = 24 * 60 * 60 * 1000L
        val mia = IndividualEntity("inf-mia", IndividualRole.INFLUENCER, "Mia", null, "mia")
        // n1 is under a second old and lands under "Today"; n2 must be left out; n3, ten days old,
        // goes under "Earlier" with {amount} filled from the referral's "50".
        app.backend.state.users.getValue(userId).notifications += listOf(
            NotificationResponse("n1", NotificationCategory.NEW_CHAT_MESSAGE, now - 1000, "{sender} wrote", sender = mia),
            NotificationResponse("n2", NotificationCategory.COMMENT_LIKED, now - 2000, "{sender} liked a comment on a gone post", sender = mia),
            NotificationResponse("n3", NotificationCategory.REFERRAL_REFERRER_BONUS, now - 10 * day, "You earned {amount} coins", referral = NotificationEntity.Referral("50")),
        )
        val center = app.launch(SimpleFragmentActivity::class.java, NotificationCenterFragment.createIntent(RuntimeEnvironment.getApplication(), NoNavArgs))
        val list = center.findViewById<RecyclerView>(R.id.recycler_view)
        app.waitUntil { "You earned 50 coins" in list.laidOut().texts() }
        // An exact match, so it fails if n2 shows anywhere or the sections change order.
        assertEquals(listOf("Today", "Mia wrote", "Earlier", "You earned 50 coins"), list.texts())
    }
}
