package api

import backend.BackendStandIn
import com.lorvavio.android.vaib.http.model.AuthOtpRequest
import com.lorvavio.android.vaib.http.model.AuthOtpVerify
import com.lorvavio.android.vaib.http.response.ApiResult
import com.lorvavio.android.vaib.http.response.toErrorEntity
import java.io.IOException
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** ApiService as createApiService builds it, against the backend stand-in on loopback. */
class ApiServiceTest {
    private val backend = BackendStandIn.start()
    private var token: String? = null
    /**
     * Token is assigned only after the service is built, so the lambda, not a value captured here,
     * is what lets later calls carry it.
     */
    private val api = createApiService(tokenProvider = { token }, baseUrl = backend.baseUrl)

    @After
    fun stop() = backend.stop()

    @Test
    fun phoneCodeSignsInAndAWrongCodeGivesTheServersError() = runBlocking {
        val phone = "+15550100"
        assertTrue(api.requestPhoneOtp(AuthOtpRequest(phoneNumber = phone)) is ApiResult.SuccessResponse)
        val code = backend.lastCodeFor(phone)!!

        val wrong = api.verifyPhoneOtp(AuthOtpVerify(phoneNumber = phone, code = if (code == "000000") "111111" else "000000"))
        wrong as ApiResult.ApiErrorResponse
        assertEquals(400, wrong.code)
        assertEquals("invalid_code", wrong.body?.code)

        val user = (api.verifyPhoneOtp(AuthOtpVerify(phoneNumber = phone, code = code)) as ApiResult.SuccessResponse).body
        assertEquals(phone, user.profile?.phoneNumber)
        token = user.token
        assertEquals(user.userId, (api.getMe() as ApiResult.SuccessResponse).body.userId)
    }

    @Test
    fun resultCallsGiveTheBodyOrAFailureCarryingTheServersError() = runBlocking {
        // No token is set yet, so refreshUser fails, and its exception converts back into the
        // server's error whose code is unauthorized.
        val signedOut = api.refreshUser()
        assertEquals("unauthorized", signedOut.exceptionOrNull()?.toErrorEntity()?.code)

        val email = "someone@example.com"
        assertTrue(api.requestEmailOtp(AuthOtpRequest(email = email)).isSuccess)
        token = (api.verifyEmailOtp(AuthOtpVerify(email = email, code = backend.lastCodeFor(email)!!)) as ApiResult.SuccessResponse).body.token
        assertEquals(email, api.refreshUser().getOrThrow().profile?.email)
    }

    @Test
    fun anUnreachableServerGivesUnknownResponseAndAFailedResult() = runBlocking {
        // Binding port 0 takes a free port, and closing the socket at once leaves nothing
        // listening there, so every connection fails.
        val closedPort = ServerSocket(0).use { it.localPort }
        val offline = createApiService(tokenProvider = { null }, baseUrl = "http://127.0.0.1:$closedPort")

        val result = offline.getMe()
        assertTrue((result as ApiResult.UnknownResponse).error is IOException)
        assertNull(result.body)
        assertTrue(offline.refreshUser().exceptionOrNull() is IOException)
    }
}
