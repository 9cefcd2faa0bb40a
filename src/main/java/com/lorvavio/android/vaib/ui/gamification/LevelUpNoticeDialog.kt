package com.lorvavio.android.vaib.ui.gamification

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.repository.UserSession
import app.ui.levelup.PageContent
import com.lorvavio.android.vaib.base.BaseComposeAlertDialogFragment
import com.lorvavio.android.vaib.datatracking.AnalyticsTracker
import com.lorvavio.android.vaib.datatracking.TrackingEvent

/** Tells the user they reached a new relationship level with an influencer (the profile/level/up link). */
class LevelUpNoticeDialog : BaseComposeAlertDialogFragment() {

    private fun arg(key: String) = requireArguments().getString(key).orEmpty()

    @Composable
    override fun content() {
        val name = arg(KEY_NAME)
        PageContent(
            level = arg(KEY_LEVEL_NAME),
            influencerAvatar = arg(KEY_PROFILE_PIC),
            influencerRoomAvatar = UserSession.meState().value?.profile?.profileImageUrl,
            influencerName = name,
            influencerDescription = "Lv.${arg(KEY_LEVEL_ID)} ${arg(KEY_LEVEL_NAME)}",
            onCloseClick = {
                AnalyticsTracker.track(TrackingEvent.LevelUpOkButtonClicked(arg(KEY_INFLUENCER_ID), name, arg(KEY_LEVEL_ID)))
                dismiss()
            },
        )
    }

    companion object {
        private const val TAG = "LevelUpNoticeDialog"
        private const val KEY_INFLUENCER_ID = "influencerId"
        private const val KEY_NAME = "influencerName"
        private const val KEY_PROFILE_PIC = "influencerProfilePicUrl"
        private const val KEY_LEVEL_ID = "currentLevelId"
        private const val KEY_LEVEL_NAME = "currentLevelName"

        fun createArgs(influencerId: String, name: String, profilePicUrl: String, newLevelId: String, newLevelName: String): Bundle =
            bundleOf(
                KEY_INFLUENCER_ID to influencerId, KEY_NAME to name, KEY_PROFILE_PIC to profilePicUrl,
                KEY_LEVEL_ID to newLevelId, KEY_LEVEL_NAME to newLevelName,
            )

        fun show(fragmentManager: FragmentManager, args: Bundle) {
            LevelUpNoticeDialog().apply { arguments = args }.show(fragmentManager, TAG)
        }
    }
}
