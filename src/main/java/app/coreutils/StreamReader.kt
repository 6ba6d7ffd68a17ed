package app.coreutils

import java.io.Closeable
import java.io.IOException
import java.io.InputStream

/** Reads whole streams as text and closes streams without throwing. */
object StreamReader {
  @JvmStatic
  fun readText(input: InputStream): String = input.bufferedReader(Charsets.UTF_8).readText()

  @JvmStatic
  fun close(closeable: Closeable?) {
    closeQuietly(closeable)
  }

  @JvmStatic
  fun closeQuietly(closeable: Closeable?) {
    try {
      closeable?.close()
    } catch (_: IOException) {
    }
  }
}
