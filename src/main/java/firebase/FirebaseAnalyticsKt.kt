package firebase

import com.google.firebase.analytics.FirebaseAnalytics
import app.firebase.ktx.app
import com.google.firebase.ktx.Firebase as a_2

// Shared instance, created lazily with double-checked locking
@Volatile
private var analyticsInstance: FirebaseAnalytics? = null
private val lock = Any()
public val a_2.analytics: FirebaseAnalytics
    get() {
        if (analyticsInstance == null) {
            synchronized(lock) {
                // Checked again under the lock so concurrent first callers create only one shared
                // instance.
                if (analyticsInstance == null) {
                    analyticsInstance = FirebaseAnalytics.getInstance(a_2.app.applicationContext)
                }
            }
        }
        return analyticsInstance!!
    }
