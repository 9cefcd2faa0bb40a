/*
 * Holds an influencer's id, name and avatar URL for the recipient list and the send flow; the
 * secondary constructor fills it from an Influencer's absolute profile picture URL, and avatar()
 * turns that URL into a Coil source.
 */
package com.lorvavio.android.vaib.ui.gift

import com.lorvavio.android.vaib.http.model.Influencer
import com.lorvavio.android.vaib.utils.coil.CoilImageSources
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc

/** The influencer a gift goes to. */
data class GiftRecipientDto(
    val influencerId: String,
    val name: String,
    val avatarUrl: String?,
) {
    constructor(influencer: Influencer) : this(influencer.influencerId, influencer.name, influencer.profilePicUrlAbsolute)

    fun avatar(): CoilRequestSrc = CoilImageSources.fromUrl(avatarUrl)
}
