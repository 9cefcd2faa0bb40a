package com.lorvavio.android.vaib.ui.home

import android.os.Parcelable
import com.lorvavio.android.vaib.http.model.Influencer
import kotlinx.parcelize.Parcelize

/** Which influencers a list shows: all of them, or one; [pageValue] names it for page tracking. */
sealed interface InfluencerParam : Parcelable {
    val pageValue: String

    @Parcelize
    data object All : InfluencerParam {
        override val pageValue: String get() = "All"
    }

    @Parcelize
    data class General(val influencerId: String, val name: String) : InfluencerParam {
        constructor(influencer: Influencer) : this(influencer.influencerId, influencer.name)

        override val pageValue: String get() = name
    }
}
