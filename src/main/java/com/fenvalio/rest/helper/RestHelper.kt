package com.fenvalio.rest.helper

import android.content.Context
import java.io.File

/**
 * REST upkeep run when a session ends.
 */
object RestHelper {
    /** Folder under the app's cache dir that holds stored REST responses. */
    private const val REST_CACHE_DIR = "rest"

    /**
     * Deletes the stored REST responses so the next user starts with none.
     */
    @JvmStatic
    fun clearRestCache(context: Context) {
        File(context.cacheDir, REST_CACHE_DIR).deleteRecursively()
    }
}
