package com.lorvavio.android.vaib.ui.influencerprofile

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs

/**
 * Which influencer the profile shows: by id, or by [influencerName] (its slug, from a link).
 * [isOwnInfluencer] is set when the user has just made it, to point out its menu once.
 */
data class InfluencerProfileFragmentArgs(
    val influencerId: String? = null,
    val influencerName: String? = null,
    val isOwnInfluencer: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle = bundleOf(
        "influencerId" to influencerId,
        "influencerName" to influencerName,
        "isOwnInfluencer" to isOwnInfluencer,
    )

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = InfluencerProfileFragmentArgs(
            bundle.getString("influencerId"),
            bundle.getString("influencerName"),
            bundle.getBoolean("isOwnInfluencer"),
        )
    }
}
