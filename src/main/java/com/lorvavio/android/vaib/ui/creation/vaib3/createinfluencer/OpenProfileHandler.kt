/*
 * Function object that takes an influencer id and a flag and opens that influencer's profile from
 * the stored context.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import android.content.Context
import com.lorvavio.android.vaib.ui.influencerprofile.InfluencerProfileFragment

internal class OpenProfileHandler(
    private val context: Context,
) : (String, Boolean) -> Unit {
    override fun invoke(influencerId: String, vaibFlag: Boolean) {
        openInfluencerProfile(influencerId, vaibFlag)
    }

    /**
     * The id and flag go unchanged into createParams, and the resulting params are wrapped in an
     * intent for startActivity.
     */
    private fun openInfluencerProfile(influencerId: String, vaibFlag: Boolean) {
        val influencerPageParams = InfluencerProfileFragment.createParams(influencerId, vaibFlag)
        val intent = InfluencerProfileFragment.createIntent(context, args = influencerPageParams)
        context.startActivity(intent)
    }
}
