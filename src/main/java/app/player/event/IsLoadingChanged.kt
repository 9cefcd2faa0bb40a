/*
 * Event pairing the possibly null current media item with the loading flag.
 */
package app.player.event

import androidx.media3.common.MediaItem

data class IsLoadingChanged(
    val currentMediaItem: MediaItem?,
    val isLoading: Boolean,
)
