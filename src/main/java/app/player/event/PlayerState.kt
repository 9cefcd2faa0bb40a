/*
 * Wraps the Media3 Player state constants as enum entries and keeps a reverse lookup keyed by
 * those integers.
 */
package app.player.event

import androidx.media3.common.Player

enum class PlayerState(
    private val value: Int,
) {
    IDLE(Player.STATE_IDLE),
    BUFFERING(Player.STATE_BUFFERING),
    READY(Player.STATE_READY),
    ENDED(Player.STATE_ENDED),
    ;

    companion object {
        val valueMap: Map<Int, PlayerState> = entries.associateBy { it.value }
    }
}
