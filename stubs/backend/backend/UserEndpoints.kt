/*
 * Serves the routes for sign-in, the signed-in user, the app's version and features, referrals,
 * prizes and notifications, all over in-memory state on BackendStandIn. A code from sendCode is
 * stored under its phone number or email, and verifyCode accepts only that code, then removes it,
 * finds or creates the user and issues a token. The other routes find their user through signedIn,
 * which answers 401 when the call has no user. Profile, settings, referral and prize routes change
 * the stored user in place, so later reads return the changes. Notifications come newest first,
 * filtered by min_timestamp and by a page_cursor that is exclusive, with 20 per page by default.
 * When more match than fit, the page's last timestamp is returned as the next cursor.
 */
package backend

import com.lorvavio.android.vaib.http.TimestampPageResponse
import com.lorvavio.android.vaib.http.model.AuthMobileRequest
import com.lorvavio.android.vaib.http.model.AuthMobileResponse
import com.lorvavio.android.vaib.http.model.AuthOtpRequest
import com.lorvavio.android.vaib.http.model.AuthOtpVerify
import com.lorvavio.android.vaib.http.model.FeaturesResponse
import com.lorvavio.android.vaib.http.model.GenerateBooleanResponse
import com.lorvavio.android.vaib.http.model.MeModel
import com.lorvavio.android.vaib.http.model.PatchUserProfile
import com.lorvavio.android.vaib.http.model.PatchUserSettingsReq
import com.lorvavio.android.vaib.http.model.ReferralInfo
import com.lorvavio.android.vaib.http.model.UserBalanceResponse
import com.lorvavio.android.vaib.http.model.UserPointPrize
import com.lorvavio.android.vaib.http.model.UserPointPrizeResponse
import com.lorvavio.android.vaib.http.model.UserSettings
import com.lorvavio.android.vaib.http.model.WhatsNewEntity
import com.lorvavio.android.vaib.http.model.WhatsNewResponse
import com.lorvavio.android.vaib.http.response.AppVersionResponse
import java.util.UUID
import java.security.SecureRandom

/** Sign-in, the user (me, profile, settings, balance) and what the home shell reads when it opens. */
internal fun BackendStandIn.userEndpoints() {
    // * sign-in: a code is sent to the phone or email, and only that code signs in *
    route("POST", "/auth/phone-otp") { call -> sendCode(call.json(AuthOtpRequest::class.java).phoneNumber) }
    route("POST", "/auth/email-otp") { call -> sendCode(call.json(AuthOtpRequest::class.java).email) }
    route("POST", "/auth/phone-otp/verify") { call ->
        val req = call.json(AuthOtpVerify::class.java)
        verifyCode(req.phoneNumber, req.code) { state.userByPhone(it) ?: newUser(phone = it) }
    }
    route("POST", "/auth/email-otp/verify") { call ->
        val req = call.json(AuthOtpVerify::class.java)
        verifyCode(req.email, req.code) { state.userByEmail(it) ?: newUser(email = it) }
    }
    route("POST", "/auth/mobile") { call ->
        val deviceId = call.json(AuthMobileRequest::class.java).deviceId
        val user = state.users["guest-$deviceId"] ?: newUser(id = "guest-$deviceId", guest = true)
        val token = newToken(user)
        Reply.json(gson, AuthMobileResponse(token, me(user, token)))
    }

    // * the user *
    route("GET", "/user") { call -> signedIn(call) { Reply.json(gson, me(it, null)) } }
    route("GET", "/user/refresh") { call -> signedIn(call) { Reply.json(gson, me(it, null)) } }
    route("PATCH", "/user/profile") { call ->
        signedIn(call) { user ->
            if (call.isMultipart) {
                val image = call.parts().values.firstOrNull { it.contentType.startsWith("image/") }
                    ?: return@signedIn Reply.error(400, "invalid_image", "No image in the request")
                val file = "${user.id}-${UUID.randomUUID()}.${image.contentType.substringAfter('/')}"
                state.media["users/$file"] = Media(image.contentType, image.bytes)
                user.profile = user.profile.copy(profileImageUrl = "$baseUrl/media/users/$file")
            } else {
                val patch = call.json(PatchUserProfile::class.java)
                if (patch.email != null && !patch.email.contains('@')) {
                    return@signedIn Reply.error(400, "invalid_email", "That email address is not valid")
                }
                user.profile = user.profile.copy(
                    username = patch.name ?: user.profile.username,
                    bio = patch.bio ?: user.profile.bio,
                    email = patch.email ?: user.profile.email,
                )
                patch.email?.let { user.email = it }
            }
            Reply.json(gson, user.profile)
        }
    }
    route("POST", "/user/logout") { call ->
        signedIn(call) { state.tokens.remove(call.token); Reply.noContent() }
    }
    route("DELETE", "/user") { call ->
        signedIn(call) { user ->
            state.users.remove(user.id)
            state.tokens.values.removeAll { it == user.id }
            Reply.noContent()
        }
    }
    route("POST", "/user/settings") { call ->
        signedIn(call) { user ->
            val req = call.json(UserSettings::class.java)
            user.push = UserSettings(
                pushNotificationsEnabled = req.pushNotificationsEnabled ?: user.push.pushNotificationsEnabled,
                pushToken = req.pushToken ?: user.push.pushToken,
            )
            Reply.noContent()
        }
    }
    route("GET", "/user-settings/{group}") { call ->
        signedIn(call) { user ->
            val sections = state.settingGroups[call.params["group"]]
                ?: return@signedIn Reply.error(404, "unknown_group", "No settings group ${call.params["group"]}")
            Reply.json(gson, sections.map { section ->
                section.copy(userSettingItems = section.userSettingItems.map { item ->
                    val chosen = user.settings[item.key] ?: item.options.first().value
                    item.copy(selectedValue = item.options.firstOrNull { it.value == chosen })
                })
            })
        }
    }
    route("PATCH", "/user-settings/{group}") { call ->
        signedIn(call) { user ->
            val req = call.json(PatchUserSettingsReq::class.java)
            val item = state.settingGroups[call.params["group"]].orEmpty()
                .flatMap { it.userSettingItems }.firstOrNull { it.key == req.key }
            if (item == null || item.options.none { it.value == req.value }) {
                return@signedIn Reply.error(400, "invalid_setting", "No setting ${req.key}=${req.value}")
            }
            user.settings[req.key] = req.value
            Reply.noContent()
        }
    }
    route("GET", "/account/balance-user") { call ->
        signedIn(call) { Reply.json(gson, UserBalanceResponse(it.balance, it.tokenBalance)) }
    }

    // * the app *
    route("GET", "/auth/app-version-info") { _ ->
        Reply.json(gson, AppVersionResponse(state.latestVersion, state.minVersion, "$baseUrl/download"))
    }
    route("GET", "/auth/app-features/android") { _ ->
        Reply.json(gson, FeaturesResponse(FeaturesResponse.InfluencerUpdate(state.maxMultipleScenarios)))
    }
    route("GET", "/whatsnew") { call ->
        val appVersion = call.query["app_version"]?.firstOrNull()
        Reply.json(gson, WhatsNewResponse(WhatsNewEntity(
            versionText = state.latestVersion,
            content = state.releaseNotes.toList(),
            isUpdateAvailable = appVersion != null && appVersion != state.latestVersion,
        )))
    }

    // * what the home shell reads: referral, prizes, notifications *
    route("GET", "/referral/info") { call ->
        signedIn(call) { user ->
            Reply.json(gson, ReferralInfo(
                referralCode = user.referralCode,
                referralLink = "$baseUrl/r/${user.referralCode}",
                enabled = true,
                referredCount = state.users.values.count { it.referredBy == user.id },
            ))
        }
    }
    route("GET", "/referral/code/verify/{code}") { call ->
        signedIn(call) { user ->
            val owner = state.userByReferralCode(call.params.getValue("code"))
            Reply.json(gson, GenerateBooleanResponse(owner != null && owner.id != user.id))
        }
    }
    route("POST", "/referral/{code}") { call ->
        signedIn(call) { user ->
            val owner = state.userByReferralCode(call.params.getValue("code"))
            val applied = owner != null && owner.id != user.id && user.referredBy == null
            if (applied) {
                user.referredBy = owner!!.id
                user.prizes += UserPointPrize(UUID.randomUUID().toString(), state.gamification.referralBonus, referrer = owner.referralCode)
            }
            Reply.json(gson, GenerateBooleanResponse(applied))
        }
    }
    route("GET", "/user-points/prizes/pending") { call ->
        signedIn(call) { Reply.json(gson, UserPointPrizeResponse(it.prizes.toList())) }
    }
    route("POST", "/user-points/prizes/claim/{id}") { call ->
        signedIn(call) { user ->
            val prize = user.prizes.firstOrNull { it.id == call.params["id"] }
            if (prize != null) {
                user.prizes.remove(prize)
                user.balance += prize.prizeEarned ?: 0
            }
            Reply.json(gson, GenerateBooleanResponse(prize != null))
        }
    }
    route("GET", "/notifications") { call ->
        signedIn(call) { user ->
            val minTimestamp = call.query["min_timestamp"]?.firstOrNull()?.toLong()
            val cursor = call.query["page_cursor"]?.firstOrNull()?.toLong()
            val size = call.query["page_size"]?.firstOrNull()?.toInt() ?: 20
            val matching = user.notifications.sortedByDescending { it.timestamp }
                .filter { (minTimestamp == null || it.timestamp >= minTimestamp) && (cursor == null || it.timestamp < cursor) }
            val page = matching.take(size)
            Reply.json(gson, TimestampPageResponse(page, if (matching.size > size) page.last().timestamp else null))
        }
    }
}

/** java.util's generator: kotlin.random probes android.os.Build, which must not load on the server's threads. */
private val codeSource = SecureRandom()

private fun BackendStandIn.sendCode(to: String?): Reply {
    if (to.isNullOrBlank()) return Reply.error(400, "invalid_destination", "A phone number or email is needed")
    state.codes[to] = codeSource.nextInt(1_000_000).toString().padStart(6, '0')
    return Reply.noContent()
}

private fun BackendStandIn.verifyCode(to: String?, code: String?, user: (String) -> StoredUser): Reply {
    if (to.isNullOrBlank() || code == null || state.codes[to] != code) {
        return Reply.error(400, "invalid_code", "The code is not correct")
    }
    state.codes.remove(to)
    val signedIn = user(to)
    val token = newToken(signedIn)
    return Reply.json(gson, me(signedIn, token))
}

private fun BackendStandIn.newUser(
    id: String = UUID.randomUUID().toString(),
    phone: String? = null,
    email: String? = null,
    guest: Boolean = false,
): StoredUser {
    val user = StoredUser(id, phone, email, guest, referralCode = id.takeLast(6).uppercase())
    state.users[id] = user
    return user
}

private fun BackendStandIn.newToken(user: StoredUser): String =
    UUID.randomUUID().toString().also { state.tokens[it] = user.id }

private fun me(user: StoredUser, token: String?) =
    MeModel(userId = user.id, token = token, isGuest = user.isGuest, profile = user.profile)

private fun signedIn(call: Call, handler: (StoredUser) -> Reply): Reply {
    val user = call.user ?: return Reply.error(401, "unauthorized", "Sign in first")
    return handler(user)
}
