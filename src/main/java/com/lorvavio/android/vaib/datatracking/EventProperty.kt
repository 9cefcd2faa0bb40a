package com.lorvavio.android.vaib.datatracking

import com.lorvavio.android.vaib.http.model.EventViewMode
import com.lorvavio.android.vaib.http.model.feeds.FeedKind
import com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer.Gender
import java.math.BigDecimal

/**
 * One property of a tracked event: its name for FullStory and for AppsFlyer (null where that
 * service doesn't get it), and whether it describes the event or the user.
 */
class EventProperty(
    val scope: PropertyScope,
    val fullStoryName: String?,
    val appsFlyerName: String? = null,
    val value: Any?,
) {
    enum class PropertyScope { Event, User }

    override fun toString(): String = "$fullStoryName=$value"

    companion object {
        private fun event(fullStoryName: String?, appsFlyerName: String?, value: Any?) =
            EventProperty(PropertyScope.Event, fullStoryName, appsFlyerName, value)

        fun influencerProperty(influencerId: String) = event("Influencer_ID", "af_influencer_id", influencerId)

        fun pageKindProperty(pageKind: EventPageKind) = event("Page", "af_page", pageKind.fullstoryValue)

        fun genderProperty(gender: Gender) = event("Gender", "af_gender", gender.eventValue)

        fun scenarioProperty(scenarioId: String) = event("Scenario_ID", null, scenarioId)

        fun feedProperty(feedKind: FeedKind, feedId: String?) = event("Feed_ID", "af_content_id", "$feedKind:${feedId.orEmpty()}")

        fun giftIdProperty(giftId: String?) = event("Gift_ID", "af_content_id", giftId)

        fun giftNameProperty(giftName: String?) = event("Gift_Name", "af_content", giftName)

        fun coinPriceProperty(coinPrice: BigDecimal) = event("Coin_Price", "af_price", coinPrice)

        fun hotnessProperty(hotness: Any?) = event("Hotness", null, hotness)

        fun viewModeProperty(viewMode: EventViewMode) = event("View_Mode", null, viewMode)
    }
}

/** How event values are written out. */
object PropertyValueFormatter {
    fun formatFlag(flag: Boolean): String = if (flag) "Yes" else "No"

    /** [on] for [state] true, "un"+[on] for false: formatToggle(false, "like") gives "unlike". */
    fun formatToggle(state: Boolean, on: String): String = if (state) on else "un$on"

    fun formatState(state: String?): String = state ?: "none"
}
