/*
 * Event pairing the possibly null current media item with a PlaybackException.
 */
package app.player.event

import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException

data class PlayerError(
    val currentMediaItem: MediaItem?,
    val error: PlaybackException,
)
