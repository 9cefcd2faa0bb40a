package backend

import com.lorvavio.android.vaib.http.model.UserPointPrize
import com.lorvavio.android.vaib.http.model.UserProfile
import com.lorvavio.android.vaib.http.model.UserSettingItemData
import com.lorvavio.android.vaib.http.model.UserSettingOptionData
import com.lorvavio.android.vaib.http.model.UserSettings
import com.lorvavio.android.vaib.http.model.UserSettingsData
import com.lorvavio.android.vaib.http.model.notification.NotificationResponse

/** Everything the stand-in knows, in plain maps; handlers read and change it. */
class BackendState {
    /** The last sign-in code sent to each phone number or email. */
    val codes = mutableMapOf<String, String>()
    /** Session token -> user id. */
    val tokens = mutableMapOf<String, String>()
    val users = mutableMapOf<String, StoredUser>()
    /** Uploaded and placeholder media by "dir/file". */
    val media = mutableMapOf<String, Media>()
    val surveys = SurveyState()
    val shop = ShopState()
    val feeds = FeedState()
    val influencers = InfluencerState(media, feeds.follows)
    val createInfluencer = CreateInfluencerState()
    val social = SocialState()
    val posts = PostState()
    val gamification = GamificationState()

    var latestVersion = "1.0.0"
    var minVersion = "1.0.0"
    val releaseNotes = mutableListOf<String>()
    var maxMultipleScenarios = 3

    /** The settings each group offers: group -> its sections; a user's choices are in StoredUser.settings. */
    val settingGroups = mutableMapOf(
        "push-notifications" to listOf(
            UserSettingsData(
                key = "notifications", displayName = "Notifications",
                userSettingItems = listOf(
                    item("stop-all-notifications", "Pause all", "on" to "On", "off" to "Off"),
                    item("comment-activity", "Comments", "all" to "From everyone", "following" to "From influencers I follow", "none" to "None"),
                    item("new-chat-message", "Chat messages", "all" to "All", "none" to "None"),
                ),
            ),
        ),
        "content" to listOf(
            UserSettingsData(
                key = "content", displayName = "Content",
                userSettingItems = listOf(item("gender", "Show me", "female" to "Women", "male" to "Men", "all" to "Everyone")),
            ),
        ),
    )

    fun userByPhone(phone: String) = users.values.firstOrNull { it.phone == phone }
    fun userByEmail(email: String) = users.values.firstOrNull { it.email == email }
    fun userByReferralCode(code: String) = users.values.firstOrNull { it.referralCode == code }

    private fun item(key: String, name: String, vararg options: Pair<String, String>) = UserSettingItemData(
        key = key, displayName = name, options = options.map { UserSettingOptionData(it.first, it.second) },
    )
}

class StoredUser(
    val id: String,
    var phone: String?,
    var email: String?,
    val isGuest: Boolean,
    val referralCode: String,
) {
    var profile = UserProfile(phoneNumber = phone, email = email)
    var balance = 0L
    var tokenBalance = 0L
    var referredBy: String? = null
    var push = UserSettings()
    /** Setting key -> chosen value; keys not here take their first option. */
    val settings = mutableMapOf<String, String>()
    val prizes = mutableListOf<UserPointPrize>()
    val notifications = mutableListOf<NotificationResponse>()
}

class Media(val contentType: String, val bytes: ByteArray)
