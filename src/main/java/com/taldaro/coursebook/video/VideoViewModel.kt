package com.taldaro.coursebook.video

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.event.ActivityEvents.FocusModeEntered
import app.event.LayerEvents.VideoListTask
import app.event.LayerEvents.VideoTask
import com.fenvezo.wrapper.EventBusHolder
import com.squareup.otto.Subscribe
import com.taldaro.viewer.video.SubtitleUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * State of the in-page video card (VideoView). The player itself is the card's VideoView, which
 * follows [playing] and [path]; [position] only ticks while playing so the card re-reads the
 * player's position. viewMode 0 reacts to VideoTask events and viewMode 1 to VideoListTask events,
 * as the audio bar does with its events.
 */
@HiltViewModel
@SuppressLint("StaticFieldLeak")
class VideoViewModel @javax.inject.Inject constructor(
    @ApplicationContext private val context: Context
) : ViewModel() {

    val enabled: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val playing: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val path: MutableStateFlow<String> = MutableStateFlow("")
    val subtitles: MutableStateFlow<List<SubtitleUtil>> = MutableStateFlow(listOf())
    val subtitleEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val dimming: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val position: MutableStateFlow<Long> = MutableStateFlow(0L)

    /** The captions are shown while they are switched on. */
    val showKaraoke: StateFlow<Boolean> get() = subtitleEnabled

    private var viewMode: Int = 0
    private var ticker: Job? = null

    init {
        EventBusHolder.register(this)
    }

    private fun playVideoLink(link: String, subtitles: List<SubtitleUtil>, autoStart: Boolean) {
        subtitleEnabled.value = false
        dimming.value = false
        this.subtitles.value = subtitles
        path.value = link
        enabled.value = true
        setPlaying(autoStart)
    }

    private fun setPlaying(playing: Boolean) {
        this.playing.value = playing
        ticker?.cancel()
        ticker = null
        if (playing) {
            // Ticks every 30 ms while playing; each tick makes the card read the player's position.
            ticker = viewModelScope.launch {
                while (this@VideoViewModel.playing.value) {
                    position.value = position.value + 1
                    delay(30L)
                }
            }
        }
    }

    @Subscribe
    fun onVideoLinkClicked(videoTask: VideoTask) {
        if (viewMode == 0) {
            playVideoLink(videoTask.path, videoTask.subtitles ?: emptyList(), videoTask.autoStart)
        }
    }

    @Subscribe
    fun onVideoLinkClicked(listTask: VideoListTask) {
        if (viewMode == 1) {
            playVideoLink(listTask.path, listTask.subtitles ?: emptyList(), listTask.autoStart)
        }
    }

    @Subscribe
    fun onFocusModeEntered(focusModeEntered: FocusModeEntered) = setPlaying(false)

    fun setViewMode(viewMode: Int) {
        this.viewMode = viewMode
    }

    /** Takes back the state the full-screen player returned. */
    fun updateState(playing: Boolean, subtitleEnabled: Boolean) {
        this.subtitleEnabled.value = subtitleEnabled
        setPlaying(playing)
    }

    fun onPlaybackCompleted() = setPlaying(false)

    fun onOverlayClicked() {
        dimming.value = dimming.value.not()
    }

    fun onPlayPauseClicked() = setPlaying(playing.value.not())

    fun onSubtitleClicked() {
        subtitleEnabled.value = subtitleEnabled.value.not()
    }

    /** The inline card pauses while the full-screen player has the video. */
    fun onFullscreenOpened() = setPlaying(false)

    fun release() {
        setPlaying(false)
        enabled.value = false
        path.value = ""
        subtitles.value = listOf()
        subtitleEnabled.value = false
        dimming.value = false
    }

    override fun onCleared() {
        super.onCleared()
        release()
        EventBusHolder.unregister(this)
    }
}
