package push

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

/** This device's Firebase Cloud Messaging token, which the server pushes notifications to. */
object FcmTokenProvider {
    suspend fun getToken(): String = FirebaseMessaging.getInstance().token.await()
}
