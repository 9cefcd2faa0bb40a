/*
 * Lists the leaderboard periods a user can pick. Each period carries a title string and a banner
 * drawable resource.
 */
package com.lorvavio.android.vaib.ui.gamification

import com.lorvavio.android.vaib.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

internal enum class LeaderboardPeriod(
    val titleRes: Int,
    val bannerDrawableRes: Int,
) {
    Weekly(
        titleRes = R.string.label_gamification_weekly,
        bannerDrawableRes = R.drawable.leaderboard_banner_weekly,
    ),
    AllTime(
        titleRes = R.string.label_gamification_all_time,
        bannerDrawableRes = R.drawable.leaderboard_banner_all_time,
    );

    companion object {
        /**
         * Built from `entries`, so it keeps declaration order (Weekly, then AllTime) and cannot be
         * changed by callers.
         */
        val options: ImmutableList<LeaderboardPeriod> = entries.toImmutableList()
    }
}
