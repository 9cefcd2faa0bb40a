/*
 * Function object that takes an influencer, opens UserPostActivity for that influencer's id and
 * raw gender, and reports success through onOpened.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import android.content.Context
import com.lorvavio.android.vaib.http.model.Influencer
import com.lorvavio.android.vaib.ui.home.post.UserPostActivity

internal class OpenPostsHandler(
    private val context: Context,
    private val onOpened: () -> Unit,
) : (Influencer) -> Unit {
    override fun invoke(influencer: Influencer) {
        openPostsIfAvailable(influencer)
    }

    private fun openPostsIfAvailable(influencer: Influencer) {
        val params = UserPostActivity.Params(influencer.influencerId, influencer.genderRaw)
        // onOpened runs only when UserPostActivity.start returns true; on false, nothing further
        // happens.
        val refreshed = UserPostActivity.start(context, params = params)
        if (refreshed) {
            onOpened()
        }
    }
}
