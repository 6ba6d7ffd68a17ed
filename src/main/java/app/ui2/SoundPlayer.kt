/*
 * Plays raw sound resources through one lazily built SoundPool that every call shares, capped at
 * four streams. The first request for a resource loads it, and the load-complete listener plays
 * it; later requests find the cached sample ID and play it at once.
 */
package app.ui2

import android.content.Context
import android.media.SoundPool

object SoundPlayer {
    private var pool: SoundPool? = null
    private val sampleIds = HashMap<Int, Int>()

    fun playSound(context: Context?, rawId: Int) {
        val loadedPool = pool
        val loadedId = sampleIds[rawId]
        if (loadedPool != null && loadedId != null) {
            playOnLoad(loadedPool, loadedId, 0)
            return
        }
        val soundPool = loadedPool ?: SoundPool.Builder()
            .setMaxStreams(4)
            .build()

        if (loadedPool == null) {
            pool = soundPool
            soundPool.setOnLoadCompleteListener { soundPool, sampleId, status -> playOnLoad(soundPool, sampleId, status) }
        }
        // The sample ID is cached before loading has finished.
        sampleIds[rawId] = soundPool.load(context, rawId, 1)
    }

    private fun playOnLoad(soundPool: SoundPool, soundId: Int, status: Int) {
        val priority = 10
        val loop = 0
        val rate = 1f
        soundPool.play(soundId, 1f, 1f, priority, loop, rate)
    }
}
