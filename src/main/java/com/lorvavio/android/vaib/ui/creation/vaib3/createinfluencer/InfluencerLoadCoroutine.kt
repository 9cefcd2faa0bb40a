/*
 * Runs one influencer load: sets the loading flag, records a tracking event, awaits the loader and
 * passes a non-null result on.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.compose.runtime.MutableState
import com.lorvavio.android.vaib.datatracking.AnalyticsTracker
import com.lorvavio.android.vaib.datatracking.TrackingEvent
import com.lorvavio.android.vaib.http.model.Influencer

/** Flags loading while the influencer is fetched and hands a non-null result on. */
private suspend fun InfluencerLoadCoroutine(
  loadingInfluencer: MutableState<Boolean>,
  infLoader: () -> suspend () -> Influencer?,
  onInfluencerLoaded: (Influencer) -> Unit,
) {
  try {
    loadingInfluencer.value = true
    AnalyticsTracker.track(TrackingEvent.EditCharacterCardSubmitButtonClicked)
    // infLoader is called first to get the suspend function, which is then invoked and awaited; a
    // null result is dropped without notice.
    val inf = infLoader()()
    if (inf != null) {
      onInfluencerLoaded(inf)
    }
  } finally {
    // Placed in finally so the flag clears even when the loader throws or the coroutine is
    // cancelled.
    loadingInfluencer.value = false
  }
}
