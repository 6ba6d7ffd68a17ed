/*
 * Plays audio for the screen from raw resources or URLs through one lazily created AudioPlayer,
 * either a single item or a list of items in turn. The single-play methods attach the caller's
 * completion listener before starting playback. playList walks the list by chaining completion
 * listeners, with currentTrackIndex as the shared cursor. stop and onCleared stop the player and
 * drop its listener.
 */
package spindle.speech.container.ui

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaPlayer
import androidx.annotation.RawRes
import androidx.lifecycle.ViewModel
import audio.AudioPlayer
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * An injectable audio player to allow multiple audio playback calls.
 */
@HiltViewModel
@SuppressLint("StaticFieldLeak")
class AudioViewModel @Inject constructor(
    @ApplicationContext private val context: Context
) : ViewModel() {

    /**
     * Created on first use and shared by every play method, so each new call replaces the previous
     * call's completion listener.
     */
    private val player: AudioPlayer by lazy { AudioPlayer() }

    fun playResource(@RawRes audioRes: Int, onCompletionListener: MediaPlayer.OnCompletionListener? = null) =
        player.run {
            setOnCompletionListener(onCompletionListener)
            playResource(context, audioRes)
        }

    fun playUrl(audioUrl: String, onCompletionListener: MediaPlayer.OnCompletionListener? = null) =
        player.run {
            setOnCompletionListener(onCompletionListener)
            playUrl(audioUrl)
        }

    /**
     * Index into the non-null entries only; playList resets it to 0 and each completed track
     * advances it by one.
     */
    private var currentTrackIndex = 0

    fun playList(audios: List<Any?>) {
        currentTrackIndex = 0
        // Nulls are skipped. For example, [resource, null, "url"] gives size 2: index 0 plays the
        // resource, index 1 plays "url", and index 2 ends the chain.
        val size = audios.filterNotNull().count()
        playSequence(size, audios)
    }

    // Plays the non-null entries one after another; each entry is a raw resource id or a URL
    private fun playSequence(size: Int, audios: List<Any?>) {
        // An empty or all-null list plays nothing.
        if (currentTrackIndex < size) {
            val item = audios.filterNotNull()[currentTrackIndex]
            val player = this.player
            val listener = MediaPlayer.OnCompletionListener { onTrackCompleted(player, size, audios, it) }
            when (item) {
                is Int -> player.playResource(this.context, item)
                is String -> player.playUrl(item)
            }
            player.setOnCompletionListener(listener)
        }
    }

    private fun onTrackCompleted(
        player: AudioPlayer,
        size: Int,
        audios: List<Any?>,
        mediaPlayer: MediaPlayer
    ) {
        // The finished track is stopped before the cursor moves and playSequence starts the next
        // entry.
        player.stop()
        currentTrackIndex++
        playSequence(size, audios)
    }

    fun stop() {
        player.stop()
        // With the listener cleared, a later completion callback can no longer reach
        // onTrackCompleted and resume the list.
        player.setOnCompletionListener(null)
    }

    override fun onCleared() {
        stop()
        super.onCleared()
    }
}
