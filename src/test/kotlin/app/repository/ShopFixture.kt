package app.repository

import api.API_BASE_URL_PROPERTY
import backend.BackendStandIn
import backend.StoredUser
import com.lorvavio.android.vaib.http.model.MeModel
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import play.PlayBilling

/**
 * The backend stand-in on loopback, the app pointed at it, and a signed-in user with [coins] coins;
 * gifts go to the stand-in's influencers (e.g. inf-mia, Mia). Puts Play's stand-in back afterwards.
 */
class ShopFixture(private val coins: Long = 0) : ExternalResource() {
    lateinit var backend: BackendStandIn
    lateinit var user: StoredUser
    private val play = PlayBilling.newClient

    override fun before() {
        backend = BackendStandIn.start()
        System.setProperty(API_BASE_URL_PROPERTY, backend.baseUrl)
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
        stopKoin()
        backend.stop()
        System.clearProperty(API_BASE_URL_PROPERTY)
    }
}
