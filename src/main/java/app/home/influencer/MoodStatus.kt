package app.home.influencer

import com.lorvavio.android.vaib.http.model.feeds.Mood

/** One mood of a post's mood panel: the user's choice, or dimmed beside the one they chose. */
data class MoodStatus(
    val mood: Mood,
    val isSelected: Boolean,
    val isDimmed: Boolean,
)
