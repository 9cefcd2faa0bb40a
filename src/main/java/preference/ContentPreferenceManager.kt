package preference

import api.ApiService
import app.preference.PreferenceManager
import com.lorvavio.android.vaib.http.model.PatchUserSettingsReq
import com.lorvavio.android.vaib.http.model.UserSettingItemData
import kotlinx.coroutines.flow.Flow

/**
 * The user's content preference: which influencers' posts the feeds ask for (their gender). The
 * server keeps the choice in its "content" settings group; the app keeps the last saved one.
 */
class ContentPreferenceManager(private val api: ApiService) {

    /** The saved gender value, empty before the user chose one. */
    fun currentGender(): String = PreferenceManager.user.getString(KEY_GENDER, null).orEmpty()

    /** The saved gender value, again on each change. */
    fun genderFlow(): Flow<String> = PreferenceManager.user.observe(KEY_GENDER, "", String::class.java)

    /** The gender setting with its options, as the server offers it. */
    suspend fun fetchUserSetting(): Result<UserSettingItemData> = runCatching {
        api.getContentSettings().getOrThrow().flatMap { it.userSettingItems }.first { it.key == SETTING_GENDER }
    }

    suspend fun saveGender(gender: String): Result<Unit> = runCatching {
        api.patchContentSettings(request = PatchUserSettingsReq(SETTING_GENDER, gender)).getOrThrow()
        PreferenceManager.user.putString(KEY_GENDER, gender)
    }

    private companion object {
        const val SETTING_GENDER = "gender"
        const val KEY_GENDER = "content_preference_gender"
    }
}
