/*
 * Shares one ExoPlayer across many list cards. Cards register a view and a URL under an int id,
 * setActiveId picks which card plays, and play moves the single player onto that card's view and
 * loads its URL. The player is built on first play and lives until release, after which the next
 * play builds a new one. A listener turns player callbacks into latest-value state flows tagged
 * with the current media item. No member is synchronized, so calls are meant to come from the one
 * thread ExoPlayer is used on.
 */
package com.lorvavio.android.vaib.manager

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.player.event.IsLoadingChanged
import app.player.event.PlaybackStateChanged
import app.player.event.PlayerError
import app.player.event.playerState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * One video player for a screen's list: cards register their player view and video by id, and the
 * active id gets the player. What the player reports is kept as the latest event of each kind.
 */
class MediaPlayerManager(private val context: Context) {
    private class Target(val view: PlayerView, val url: String)

    private val targets = mutableMapOf<Int, Target>()
    private var player: ExoPlayer? = null
    /**
     * Null until setActiveId is first called and again after release.
     */
    private var activeId: Int? = null

    /**
     * Each flow keeps only the newest event of its kind, and StateFlow skips a value equal to the
     * current one.
     */
    private val playbackState = MutableStateFlow<PlaybackStateChanged?>(null)
    private val loadingState = MutableStateFlow<IsLoadingChanged?>(null)
    private val errorState = MutableStateFlow<PlayerError?>(null)
    val playbackStates: StateFlow<PlaybackStateChanged?> = playbackState.asStateFlow()
    val loadingStates: StateFlow<IsLoadingChanged?> = loadingState.asStateFlow()
    val errors: StateFlow<PlayerError?> = errorState.asStateFlow()

    private val listener = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            // Tags the event with whatever item is loaded now, so after play swaps videos, events
            // describe the new card's video.
            playbackState.value = PlaybackStateChanged(player?.currentMediaItem, state.playerState)
        }

        override fun onIsLoadingChanged(isLoading: Boolean) {
            loadingState.value = IsLoadingChanged(player?.currentMediaItem, isLoading)
        }

        override fun onPlayerError(error: PlaybackException) {
            errorState.value = PlayerError(player?.currentMediaItem, error)
        }
    }

    /** The card [id] shows [url] in [view] when it is the active one. */
    fun register(id: Int, view: PlayerView, url: String) {
        targets[id] = Target(view, url)
        // A card that registers again while it is still the active id takes the player back
        // without a new setActiveId call.
        if (id == activeId) play(id)
    }

    fun unregister(id: Int) {
        // Only detaches the player from this view. If this card was the active one, the player
        // keeps playing and activeId is unchanged.
        targets.remove(id)?.view?.player = null
    }

    /** Plays the video of card [id], stopping the one before. */
    fun setActiveId(id: Int) {
        // Choosing the card that is already active does nothing, so its video isn't reloaded from
        // the start.
        if (id == activeId) return
        activeId = id
        // If no card is registered under id yet, play returns but the id stays active, so a later
        // register starts it.
        play(id)
    }

    fun isActive(id: Int): Boolean = id == activeId

    fun pause() {
        player?.pause()
    }

    fun release() {
        targets.values.forEach { it.view.player = null }
        player?.release()
        player = null
        // With activeId cleared, no card plays on register until setActiveId is called again.
        activeId = null
    }

    private fun play(id: Int) {
        val target = targets[id] ?: return
        // The first play builds the player, attaches the listener once, and loops the single item.
        val exoPlayer = player ?: ExoPlayer.Builder(context).build().also {
            it.addListener(listener)
            it.repeatMode = Player.REPEAT_MODE_ONE
            player = it
        }
        // Every other registered view is detached so that only the target view shows the shared
        // player.
        targets.values.forEach { if (it !== target) it.view.player = null }
        target.view.player = exoPlayer
        // Replaces the previous card's video. prepare loads the new one and playWhenReady starts
        // it once it is buffered.
        exoPlayer.setMediaItem(MediaItem.fromUri(target.url))
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
    }
}
