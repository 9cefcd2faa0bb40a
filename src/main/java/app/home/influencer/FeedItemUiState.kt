/*
 * Pairs a feed entity with its influencer and per-item display flags, and computes two derived
 * values once at construction: the mood items to render and a multi-line debug text. feedId reads
 * straight through to the entity.
 */
package app.home.influencer

import com.lorvavio.android.vaib.http.model.Influencer
import com.lorvavio.android.vaib.http.model.feeds.FeedEntity
import com.lorvavio.android.vaib.http.model.feeds.Mood

data class FeedItemUiState(
    val feedEntity: FeedEntity,
    val influencer: Influencer?,
    val moodPanelExpanded: Boolean,
    val shouldPlayVideo: Boolean,
    val playerBuffering: Boolean,
    val blockable: Boolean,
    val reportable: Boolean,
    val editable: Boolean,
) {
    val feedId: String
        get() = feedEntity.feedId
    val moodItems: List<MoodStatus>
    init {
        val userMood = feedEntity.userMood
        val hasMood = userMood != null
        // When expanded, there is one MoodStatus per value of Mood.moodsByKey; only the user's
        // mood gets a true second flag, and the third flag is true for all items once any mood is
        // set.
        moodItems = if (moodPanelExpanded) {
            Mood.moodsByKey.values.map {
                MoodStatus(it, it == userMood, hasMood)
            }
        } else {
            // When collapsed, the list holds one item: the user's mood, or HAPPY with both flags
            // false when no mood exists.
            listOf(
                MoodStatus(
                    userMood ?: Mood.HAPPY,
                    hasMood,
                    hasMood
                )
            )
        }
    }

    val debugSummary: String
    init {
        val feedEntity = feedEntity
        val debugInfo = feedEntity.debugInfo
        val id = feedEntity.feedId
        val mediaData = feedEntity.singleMediaData
        debugSummary = """
        [debug]
        $debugInfo
        feedId: $id
        path: ${mediaData?.path}
    """.trimIndent()
    }

    /**
     * The output is labelled FeedDto and omits the derived moodItems and debugSummary.
     */
    override fun toString(): String =
        "FeedDto(feedEntity=$feedEntity, influencerEntity=$influencer, moodPanelExpanded=$moodPanelExpanded, " +
            "shouldPlayVideo=$shouldPlayVideo, playerBuffering=$playerBuffering, blockable=$blockable, " +
            "reportable=$reportable, editable=$editable)"
}
