package com.taldaro.coursebook.video.fullscreen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taldaro.viewer.video.SubtitleUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * State of the full-screen player. It starts from the extras VideoView puts in the launch intent
 * ("videoPath", "playing", "position", "subtitleExpanded", "subtitles"), which reach the view model
 * through its SavedStateHandle. [progressTick] ticks while playing so the activity re-reads the
 * player's position.
 */
@HiltViewModel
class VideoFullscreenViewModel @javax.inject.Inject constructor(
    handle: SavedStateHandle
) : ViewModel() {

    val videoPath: MutableStateFlow<String> = MutableStateFlow(handle.get<String>("videoPath") ?: "")
    val playing: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val seekPosition: MutableStateFlow<Int> = MutableStateFlow(handle.get<Int>("position") ?: 0)
    val subtitles: StateFlow<List<SubtitleUtil>> =
        MutableStateFlow(handle.get<ArrayList<SubtitleUtil>>("subtitles")?.toList() ?: listOf())
    val subtitleEnabled: MutableStateFlow<Boolean> =
        MutableStateFlow(handle.get<Boolean>("subtitleExpanded") ?: false)
    val dimming: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val progressTick: MutableStateFlow<Long> = MutableStateFlow(0L)

    /** The captions are shown while they are switched on. */
    val isVisible: StateFlow<Boolean> get() = subtitleEnabled

    private var ticker: Job? = null

    init {
        setPlaying(handle.get<Boolean>("playing") ?: false)
    }

    private fun setPlaying(playing: Boolean) {
        this.playing.value = playing
        ticker?.cancel()
        ticker = null
        if (playing) {
            ticker = viewModelScope.launch {
                while (this@VideoFullscreenViewModel.playing.value) {
                    progressTick.value = progressTick.value + 1
                    delay(30L)
                }
            }
        }
    }

    fun onVideoCompleted() = setPlaying(false)

    fun onContainerClick() {
        dimming.value = dimming.value.not()
    }

    fun onPlayPauseClick() = setPlaying(playing.value.not())

    fun onSubtitleClick() {
        subtitleEnabled.value = subtitleEnabled.value.not()
    }
}
