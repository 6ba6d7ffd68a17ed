package com.fenvezo.media

import android.media.MediaMetadataRetriever

/** Media file helpers, written from their callers (the viewer's voice-note holder). */
object MediaUtils {

    /** Length of the audio or video file at path in milliseconds; 0 when it can't be read. */
    @JvmStatic
    fun getDurationMillis(path: String?): Long {
        if (path == null) return 0L
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
        } catch (e: RuntimeException) {
            0L
        } finally {
            retriever.release()
        }
    }
}
