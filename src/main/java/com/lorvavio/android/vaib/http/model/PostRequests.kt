package com.lorvavio.android.vaib.http.model

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

/** A Halloween picture job for the face in the image at imageUrl. */
@Parcelize
data class HalloweenRequest(val imageUrl: String) : Parcelable

/** A yearbook picture job for the face in the image at imageUrl. */
@Parcelize
data class YearbookRequest(val imageUrl: String) : Parcelable

/** A face-swap job: the face of targetUrl onto the media of sourceUrl. */
@Parcelize
data class SwapFaceRequest(
    val baseMediaType: com.lorvavio.android.vaib.http.model.feeds.SocialMediaType,
    val sourceUrl: String,
    val targetUrl: String,
) : Parcelable

/** The post-image job running for an influencer, as its worker is known by. */
data class PostImageWorkerInfo(
    val uuid: UUID,
    val infId: String,
    val gender: String?,
)

/** The worker input entries for the chosen post-image attributes, one per type. */
fun toAttributePairs(attributes: Map<PostImageAttributeType, String>): Map<String, String> =
    attributes.mapKeys { (type, _) -> "key_attribute_" + type.name.lowercase() }
