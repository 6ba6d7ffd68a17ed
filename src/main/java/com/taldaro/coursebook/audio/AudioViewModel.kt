/*
 * Plays audio links for the course viewer and exposes the player's state as flows for the UI. Link
 * events from the event bus pass a view-mode filter into playAudioLink, which publishes the
 * subtitles and enables the player before play() swaps in a fresh ExoPlayer whose listener reacts
 * to readiness and completion. On readiness a coroutine polls the playback position every 30 ms,
 * and that loop also drives the A-B loop set up by nextLoopState. The player field is replaced for
 * each new link, so every control acts on the most recently created player; onCleared releases it
 * and unregisters from the bus.
 */
package com.taldaro.coursebook.audio

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import app.runtime.RuntimeMarker
import com.fenvezo.wrapper.EventBusHolder
import com.taldaro.viewer.video.SubtitleUtil
import com.squareup.otto.Subscribe
import app.event.ActivityEvents.FocusModeEntered
import app.event.LayerEvents.AudioPlay
import app.event.LayerEvents.ListTask
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

@HiltViewModel
@SuppressLint("StaticFieldLeak")
class AudioViewModel @javax.inject.Inject constructor(
    @ApplicationContext private val context: Context
) : ViewModel() {
    /**
     * Built without a listener; play() releases it and replaces it with one from createPlayer,
     * which carries the state listener.
     */
    private var mediaPlayer: ExoPlayer = ExoPlayer.Builder(context).build()
    /**
     * Kept apart from the player so that each new player created in play() starts at the last
     * chosen speed.
     */
    private val playbackSpeed: MutableStateFlow<Float> = MutableStateFlow(NORMAL_PLAYBACK_SPEED)

    // 1: no loop, 2: loop start set, 3: loop start and end set
    private var loopState = LOOP_DISABLED
    /**
     * Positions in milliseconds captured by nextLoopState; both read 0 when no loop is set.
     */
    private val loopStart: MutableStateFlow<Long> = MutableStateFlow(0L)
    private val loopEnd: MutableStateFlow<Long> = MutableStateFlow(0L)

    private val maximized: MutableStateFlow<Boolean> = MutableStateFlow(true)

    private val subtitleExpanded: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val subtitles: MutableStateFlow<List<SubtitleUtil>> = MutableStateFlow(listOf())

    private val currentPosition: MutableStateFlow<Long> = MutableStateFlow(0L)
    private val duration: MutableStateFlow<Long> = MutableStateFlow(0L)

    private val enabled: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val playing: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Selects which bus event starts playback: 0 accepts AudioPlay, 1 accepts ListTask, and any
     * other value ignores both.
     */
    @RuntimeMarker
    private var viewMode: Int = 0

    init {
        // Registration lets the @Subscribe methods below receive events; onCleared undoes it.
        EventBusHolder.register(this)
    }

    /**
     * Returns at once when the player is not playing. Otherwise it emits the position, then loops
     * every 30 ms until isPlaying turns false, emitting each new position while it is still true.
     */
    private fun trackCurrentPosition() {
        viewModelScope.launch {
            if (mediaPlayer.isPlaying.not()) return@launch

            currentPosition.emit(mediaPlayer.currentPosition)
            var isPlaying: Boolean
            do {
                // Jump back to the loop start once playback passes the loop end
                if (loopState == LOOP_ENABLED) {
                    // Example: with a loop from 12_000 to 20_000, a reading of 20_010 seeks back
                    // to 12_000. The check runs once per 30 ms tick, so playback can pass the end
                    // by about one tick.
                    if (mediaPlayer.currentPosition > loopEnd.value) {
                        mediaPlayer.seekTo(loopStart.value)
                    }
                }

                delay(30L)
                isPlaying = mediaPlayer.isPlaying
                if (isPlaying) {
                    currentPosition.emit(mediaPlayer.currentPosition)
                }
            } while (isPlaying)
        }
    }

    private fun createPlayer(): ExoPlayer {
        val mediaPlayer = ExoPlayer.Builder(context).build()
        mediaPlayer.addListener(
            object : Player.Listener {
                @SuppressLint("SwitchIntDef")
                override fun onPlaybackStateChanged(playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_READY -> {
                            handleMediaReady()
                        }

                        Player.STATE_ENDED -> {
                            handleMediaEnded()
                        }
                    }
                }
            }
        )
        // Playback starts on its own once prepare() in play() brings the player to the ready
        // state.
        mediaPlayer.setPlayWhenReady(true)
        return mediaPlayer
    }

    /**
     * Subtitles are collapsed and replaced before play(), so the UI shows the new link's captions
     * rather than the previous ones.
     */
    private fun playAudioLink(
        link: String,
        subtitles: List<SubtitleUtil>
    ) {
        viewModelScope.launch {
            subtitleExpanded.emit(false)
            this@AudioViewModel.subtitles.emit(subtitles)
            enabled.emit(true)
            play(link)
        }
    }

    private fun handleMediaReady() =
        viewModelScope.launch {
            // playWhenReady is set to true for new players, so this normally marks playback as
            // started; the duration is only known once the player is ready.
            playing.emit(mediaPlayer.playWhenReady)
            duration.emit(mediaPlayer.duration)
            trackCurrentPosition()
        }

    private fun handleMediaEnded() =
        viewModelScope.launch {
            playing.emit(false)
        }

    private fun pausePlayback() {
        viewModelScope.launch {
            mediaPlayer.pause()
            playing.emit(false)
        }
    }

    private fun play(link: String) {
        // The old player is stopped and released before the launch, so it does not keep sounding
        // while the new one prepares.
        releasePlayer()
        viewModelScope.launch {
            createPlayer().let {
                mediaPlayer = it
                mediaPlayer.setPlaybackParameters(
                    PlaybackParameters(
                        playbackSpeed.value
                    )
                )
                mediaPlayer.setMediaSource(
                    ProgressiveMediaSource.Factory(DefaultDataSource.Factory(context)).createMediaSource(
                        MediaItem.Builder().setUri(
                            Uri.parse(link)
                        ).build()
                    )
                )
                mediaPlayer.prepare()
            }
        }
    }

    private fun releasePlayer() {
        // Any exception from stop or release is discarded, so reset and play can call this without
        // checking the player's state.
        runCatching {
            mediaPlayer.stop()
            mediaPlayer.release()
        }
    }

    private fun resumePlayback() {
        viewModelScope.launch {
            // An ended player is not simply resumed: it is rewound to 0 and set to play when
            // ready, and the next STATE_READY callback then sets playing and restarts the position
            // polling.
            if (mediaPlayer.playbackState != Player.STATE_ENDED) {
                mediaPlayer.play()
                playing.emit(true)
                trackCurrentPosition()
            } else {
                currentPosition.emit(0L)
                mediaPlayer.seekTo(0)
                mediaPlayer.setPlayWhenReady(true)
            }
        }
    }

    fun toggleSubtitle() = viewModelScope.launch {
        subtitleExpanded.emit(subtitleExpanded.value.not())
    }

    fun setPlaybackSpeed(newSpeed: Float) {
        // The stored value is applied again to every player that play() creates later.
        playbackSpeed.value = newSpeed
        mediaPlayer.setPlaybackParameters(PlaybackParameters(newSpeed))
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the player before the bus registration is dropped.
        reset()
        EventBusHolder.unregister(this)
    }

    fun getCurrentPosition(): MutableStateFlow<Long> = currentPosition

    fun getDuration(): MutableStateFlow<Long> = duration

    fun getEnabled(): MutableStateFlow<Boolean> = enabled

    fun getLoopEnd(): MutableStateFlow<Long> = loopEnd

    fun getLoopStart(): MutableStateFlow<Long> = loopStart

    fun getMaximized(): MutableStateFlow<Boolean> = maximized

    fun getPlaybackSpeed(): MutableStateFlow<Float> = playbackSpeed

    fun getPlaying(): MutableStateFlow<Boolean> = playing

    fun getSubtitleExpanded(): MutableStateFlow<Boolean> = subtitleExpanded

    /** The captions (karaoke view) show while the subtitles are expanded. */
    fun getKaraokeVisible(): MutableStateFlow<Boolean> = subtitleExpanded

    fun getSubtitles(): MutableStateFlow<List<SubtitleUtil>> = subtitles

    fun maximize() = viewModelScope.launch {
        maximized.emit(true)
    }

    fun minimize() = viewModelScope.launch {
        maximized.emit(false)
    }

    /**
     * Each call advances one step: the first stores the start, the second stores the end, and the
     * third clears both. Example: pressing at 12_000 and then at 20_000 ms loops that span; a
     * third press sets both back to 0.
     */
    fun nextLoopState() = viewModelScope.launch {
        when (loopState) {
            LOOP_DISABLED -> {
                loopState = LOOP_START_SELECTED
                loopStart.emit(mediaPlayer.currentPosition)
            }

            LOOP_START_SELECTED -> {
                loopState = LOOP_ENABLED
                loopEnd.emit(mediaPlayer.currentPosition)
            }

            LOOP_ENABLED -> {
                loopStart.emit(0)
                loopEnd.emit(0)
                loopState = LOOP_DISABLED
            }
        }
    }

    @Subscribe
    fun onAudioLinkClicked(audioPlay: AudioPlay) {
        if (viewMode == 0) {
            playAudioLink(audioPlay.name, audioPlay.subtitles ?: emptyList())
        }
    }

    @Subscribe
    fun onAudioLinkClicked(listTask: ListTask) {
        if (viewMode == 1) {
            playAudioLink(listTask.name, listTask.subtitles ?: emptyList())
        }
    }

    @Subscribe
    fun onFocusModeEntered(focusModeEntered: FocusModeEntered) = pausePlayback()

    fun reset() {
        releasePlayer()
        subtitles.value = listOf()
        enabled.value = false
        playing.value = false
    }

    fun rewind() {
        val currentPosition = mediaPlayer.currentPosition
        // Steps back 10 seconds, clamped at zero: 25_000 becomes 15_000, while 4_000 becomes 0.
        // The position flow is not emitted here; the polling loop reports the new position while
        // playing.
        val newPosition = (currentPosition - 10_000).coerceAtLeast(0)
        mediaPlayer.seekTo(newPosition)
    }

    fun seekTo(targetPosition: Long) = viewModelScope.launch {
        mediaPlayer.seekTo(targetPosition)
        // Emitting the target at once lets the UI show it even when paused, because polling only
        // runs during playback.
        currentPosition.emit(targetPosition)
    }

    fun setViewMode(@RuntimeMarker viewMode: Int) {
        this.viewMode = viewMode
    }

    fun togglePlayback() {
        val isPlaying = playing.value
        // Decides from the playing flow rather than from the player itself.
        if (isPlaying) pausePlayback() else if (isPlaying.not()) resumePlayback()
    }
}
