package com.lorvavio.android.vaib.ui.home

import android.os.Parcelable
import com.lorvavio.android.vaib.http.model.InfSortByModel
import com.lorvavio.android.vaib.http.model.Influencer
import com.lorvavio.android.vaib.http.model.InfluencerRequest
import kotlinx.parcelize.Parcelize

/** Which influencers a list shows: all of them, or one; [pageValue] names it for page tracking. */
sealed interface InfluencerParam : Parcelable {
    val pageValue: String

    /** How many influencers a page of this list holds. */
    val pageSize: Int get() = 20

    /** The server list this param shows: all influencers by popularity, or those named like one. */
    fun influencerRequest(): InfluencerRequest = when (this) {
        All -> InfluencerRequest(sortBy = InfSortByModel.primarySortOption().key)
        is General -> InfluencerRequest(searchName = name)
    }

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
