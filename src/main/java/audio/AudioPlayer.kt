package audio

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import androidx.annotation.RawRes

/**
 * One MediaPlayer that plays a raw resource or a URL at a time; a new play stops the one before.
 * The completion listener set here is passed to every player it creates.
 */
class AudioPlayer {

    private var mediaPlayer: MediaPlayer? = null

    private var onCompletionListener: MediaPlayer.OnCompletionListener? = null

    val isPlaying: Boolean
        get() = mediaPlayer?.isPlaying == true

    fun setOnCompletionListener(listener: MediaPlayer.OnCompletionListener?) {
        onCompletionListener = listener
        mediaPlayer?.setOnCompletionListener(listener)
    }

    fun playResource(context: Context, @RawRes audioRes: Int) {
        stop()
        val player = MediaPlayer.create(context, audioRes) ?: return
        player.setOnCompletionListener(onCompletionListener)
        mediaPlayer = player
        player.start()
    }

    fun playUrl(audioUrl: String) {
        stop()
        val player = MediaPlayer()
        player.setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build()
        )
        player.setOnCompletionListener(onCompletionListener)
        player.setOnPreparedListener { it.start() }
        mediaPlayer = player
        try {
            player.setDataSource(audioUrl)
            player.prepareAsync()
        } catch (e: Exception) {
            player.release()
            mediaPlayer = null
        }
    }

    /** Stops and releases the current player, if any. */
    fun stop() {
        mediaPlayer?.let {
            it.setOnCompletionListener(null)
            if (it.isPlaying) it.stop()
            it.release()
        }
        mediaPlayer = null
    }
}
