package com.fenvezo.media

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import java.io.File

object AudioUtil {

    /**
     * Reads the duration of an audio file (a path or a uri string) from its metadata, in
     * milliseconds. A file that cannot be read, or has no duration, gives 0.
     */
    fun getAudioDurationInMiliSec(context: Context, path: String): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            val file = File(path)
            if (file.exists()) {
                retriever.setDataSource(file.absolutePath)
            } else {
                retriever.setDataSource(context, Uri.parse(path))
            }
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
        } catch (e: RuntimeException) {
            0L
        } finally {
            try {
                retriever.release()
            } catch (e: Exception) {
            }
        }
    }
}
