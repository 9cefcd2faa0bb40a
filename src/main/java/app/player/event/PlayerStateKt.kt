/*
 * Converts a raw player state integer to PlayerState; unmapped values throw
 * IllegalArgumentException.
 */
package app.player.event

val Int.playerState get() =
    PlayerState.valueMap[this]
        ?: throw IllegalArgumentException("Unknown player state: $this")
