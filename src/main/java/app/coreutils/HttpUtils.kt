/*
 * Makes blocking HTTP requests with two-minute connect and read timeouts. One call reads a
 * response body as UTF-8 text, and the other sends a HEAD request for the body size. Both print an
 * IOException and return a fallback value instead of throwing it.
 */
package app.coreutils

import android.os.Build
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets

object HttpUtils {
  private const val TIMEOUT = 2 * 60 * 1000 // 2min

  /** Fetch [String] from [url]. */
  @JvmStatic
  fun fetchText(url: String): String? {
    try {
      val url = URL(url)
      val httpURLConnection = url.openConnection() as HttpURLConnection
      try {
        httpURLConnection.connectTimeout = TIMEOUT
        httpURLConnection.readTimeout = TIMEOUT

        // readLine strips line terminators, so a multi-line body is returned as its lines joined
        // with no separators.
        BufferedReader(
          InputStreamReader(httpURLConnection.inputStream, StandardCharsets.UTF_8)
        ).use { bufferedReader ->
          val builder = StringBuilder()
          var line: String?
          while (bufferedReader.readLine().also { line = it } != null) {
            builder.append(line)
          }
          bufferedReader.close()
          return builder.toString()
        }
      } finally {
        httpURLConnection.disconnect()
      }
    } catch (e: IOException) {
      e.printStackTrace()
    }
    return null
  }

  @JvmStatic
  fun fetchContentLength(url: String): Long {
    var contentLength: Long = 0
    try {
      val url = URL(url)
      val httpURLConnection = url.openConnection() as HttpURLConnection
      httpURLConnection.connectTimeout = TIMEOUT
      httpURLConnection.readTimeout = TIMEOUT
      httpURLConnection.requestMethod = "HEAD"
      httpURLConnection.connect()
      // From API 24 the platform getter is used. Older levels parse the header and give -1 when it
      // is missing or not a number.
      contentLength = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        httpURLConnection.contentLengthLong
      } else {
        httpURLConnection.getHeaderField("Content-Length")?.toLongOrNull() ?: -1L
      }
      httpURLConnection.disconnect()
    } catch (e: IOException) {
      e.printStackTrace()
    }
    // Stays 0 when the request fails with an IOException, which is distinct from -1 for an unknown
    // length.
    return contentLength
  }
}
