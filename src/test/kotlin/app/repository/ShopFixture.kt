package app.repository

import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import backend.StoredUser
import com.lorvavio.android.vaib.http.model.MeModel
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import play.PlayBilling
import start.AppRule

/**
 * The app on the backend stand-in ([AppRule]) with a signed-in user holding [coins] coins; gifts
 * go to the stand-in's influencers (e.g. inf-mia, Mia). Puts Play's stand-in back afterwards.
 */
class ShopFixture(private val coins: Long = 0) : TestRule {
    val app = AppRule()
    val backend get() = app.backend
    lateinit var user: StoredUser

    private val signedIn = object : ExternalResource() {
        private val play = PlayBilling.newClient

        override fun before() {
            user = StoredUser("u1", "+15550100", null, isGuest = false, referralCode = "U1").apply {
                profile = profile.copy(username = "Alice")
                balance = coins
            }
            backend.state.users[user.id] = user
            backend.state.tokens["t1"] = user.id
            UserSession.login("t1", MeModel(userId = user.id, token = "t1", isGuest = false, profile = user.profile))
        }

        override fun after() {
            PlayBilling.newClient = play
        }
    }

    /**
     * Waits up to 30 s for [done]. Between checks the main looper runs what is queued and a frame's
     * time passes on its clock, so work posted for later (frames, delays) runs however fast the
     * machine is; the server's answers come on other threads.
     */
    fun waitUntil(compose: ComposeTestRule, done: () -> Boolean) =
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); done() }

    override fun apply(base: Statement, description: Description): Statement =
        RuleChain.outerRule(app).around(signedIn).apply(base, description)
}
