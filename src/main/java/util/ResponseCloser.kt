package util

import java.io.Closeable
import java.io.IOException

/**
 * Closes a response (or any Closeable) before a request is repeated; a failure to close is not
 * worth failing the request for, so it is ignored.
 */
object ResponseCloser {
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: IOException) {
            // Nothing left to release.
        } catch (e: IllegalStateException) {
            // Already closed.
        }
    }
}

/** Same as [ResponseCloser.closeQuietly]. */
fun closeQuietly(closeable: Closeable?) = ResponseCloser.closeQuietly(closeable)
