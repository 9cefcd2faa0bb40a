/*
 * Event pairing the possibly null current media item with its PlayerState.
 */
package app.player.event

import androidx.media3.common.MediaItem

data class PlaybackStateChanged(
    val currentMediaItem: MediaItem?,
    val state: PlayerState,
)
