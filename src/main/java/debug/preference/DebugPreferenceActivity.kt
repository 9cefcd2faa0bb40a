/*
 * Compose activity that lists chosen stored preferences for inspection. pages is a fixed list of
 * USER-category DebugPreferenceEntity entries, built once and handed to PageContent inside a
 * Surface. Two entries are given by key, default and class; the rest come from UserSession and the
 * Koin-injected NotificationRepository and InAppReviewHelper. isOffered gates the screen on the
 * debuggable flag, and createIntent opens it.
 */
package debug.preference

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import app.capture.InAppReviewHelper
import app.preference.PreferenceCategory
import app.repository.UserSession
import com.lorvavio.android.vaib.base.BaseComposeActivity
import com.lorvavio.android.vaib.base.NoActivityParams
import com.lorvavio.android.vaib.http.model.MeModel
import kotlinx.collections.immutable.persistentListOf
import org.koin.android.ext.android.inject
import repository.NotificationRepository

/** The debug preference browser over the app's preferences; offered in debuggable builds only. */
class DebugPreferenceActivity : BaseComposeActivity<NoActivityParams>(NoActivityParams::class) {
    private val notificationRepository: NotificationRepository by inject()
    private val reviewHelper: InAppReviewHelper by inject()

    /**
     * Built lazily, so the injected helpers are first reached when the content reads the list, not
     * while the activity is constructed.
     */
    private val pages by lazy {
        persistentListOf<DebugPreferenceEntity<*>>(
            DebugPreferenceEntity(PreferenceCategory.USER, "token", "", String::class.java),
            DebugPreferenceEntity<MeModel?>(PreferenceCategory.USER, "me", null, MeModel::class.java),
            DebugPreferenceEntity(PreferenceCategory.USER, UserSession.badgeShown),
            DebugPreferenceEntity(PreferenceCategory.USER, notificationRepository.lastSeenTimestamp),
            DebugPreferenceEntity(PreferenceCategory.USER, reviewHelper.homeVisits),
            DebugPreferenceEntity(PreferenceCategory.USER, reviewHelper.asked),
        )
    }

    @Composable
    override fun ActivityContent() {
        Surface { PageContent(pages) }
    }

    companion object {
        /**
         * The infix and binds tighter than !=, so this tests the FLAG_DEBUGGABLE bit of the app's
         * flags.
         */
        fun isOffered(context: Context) = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

        fun createIntent(context: Context) = Intent(context, DebugPreferenceActivity::class.java)
    }
}
