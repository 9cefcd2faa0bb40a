package start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import api.API_BASE_URL_PROPERTY
import api.createApiService
import app.repository.UserSession
import backend.BackendStandIn
import com.lorvavio.android.vaib.http.model.AuthMobileRequest
import com.lorvavio.android.vaib.http.response.ApiResult
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The app on the backend stand-in: each test starts signed out against a fresh stand-in. */
class AppRule : ExternalResource() {
    lateinit var backend: BackendStandIn

    override fun before() {
        backend = BackendStandIn.start()
        System.setProperty(API_BASE_URL_PROPERTY, backend.baseUrl)
        UserSession.logout("test start")
    }

    override fun after() {
        backend.stop()
        System.clearProperty(API_BASE_URL_PROPERTY)
        stopKoin()
    }

    /** A guest session from the stand-in, as the login's guest button makes one. */
    fun signInAsGuest(): String = runBlocking {
        val auth = createApiService({ null }, backend.baseUrl).authMobile(AuthMobileRequest("device-1")) as ApiResult.SuccessResponse
        UserSession.login(auth.body.token, auth.body.user)
        auth.body.user.userId
    }

    fun <A : Activity> launch(type: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(type, intent).setup().get().also { idle() }

    /** Runs the main thread's work, its clock moved on one frame so work it put off comes due. */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))

    /** Idles the main thread until [done] holds (network answers come on other threads), for up to 30 s. */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) { idle(); if (done()) return; Thread.sleep(50) }
        error("condition not reached")
    }
}
