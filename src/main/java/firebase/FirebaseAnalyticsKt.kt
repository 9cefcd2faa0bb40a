/*
 * Exposes one shared FirebaseAnalytics instance as an extension property on Firebase. It is built
 * from the default app's application context on the first read and reused after that.
 */
package firebase

import com.google.firebase.analytics.FirebaseAnalytics
import app.firebase.ktx.app
import com.google.firebase.ktx.Firebase

// Shared instance, created lazily with double-checked locking
@Volatile
private var analyticsInstance: FirebaseAnalytics? = null
private val lock = Any()
public val Firebase.analytics: FirebaseAnalytics
    get() {
        if (analyticsInstance == null) {
            synchronized(lock) {
                // This second check stops two threads that both saw null from each creating an
                // instance.
                if (analyticsInstance == null) {
                    analyticsInstance = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)
                }
            }
        }
        return analyticsInstance!!
    }
