/*
 * Animates the pager to the given page and suspends until the animation finishes or is cancelled.
 */
package app.home.influencer

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.scrollPagerToPage(
    pagerState: PagerState,
    page: Int
) {
    pagerState.animateScrollToPage(page)
}
