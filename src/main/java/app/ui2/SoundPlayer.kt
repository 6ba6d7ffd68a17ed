package app.ui2

import android.content.Context
import android.media.SoundPool

object SoundPlayer {
    fun loadSound(context: Context?, rawId: Int) {
        val soundPool = SoundPool.Builder()
            .setMaxStreams(4)
            .build()

        // Playback waits for the load callback, because SoundPool cannot play a sample until its
        // loading has finished.
        soundPool.setOnLoadCompleteListener { soundPool, sampleId, status -> playOnLoad(soundPool, sampleId, status) }
        soundPool.load(context, rawId, 1)
    }

    private fun playOnLoad(soundPool: SoundPool, soundId: Int, status: Int) {
        val priority = 10
        val loop = 0
        val rate = 1f
        soundPool.play(soundId, 1f, 1f, priority, loop, rate)
    }
}
