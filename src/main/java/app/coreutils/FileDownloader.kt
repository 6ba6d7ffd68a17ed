/*
 * Copies the resource at a URL into a local file in 1024-byte chunks. Both streams are closed on
 * every outcome. On failure, the partly written file is removed and the error is rethrown.
 */
package app.coreutils

import org.apache.commons.io.IOUtils
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL

object FileDownloader {

  /** Download file from [url] to [path] using [InputStream] and [OutputStream]. */
  @JvmStatic
  fun downloadFile(url: String, path: String) {
    var inputStream: BufferedInputStream? = null
    var outputStream: FileOutputStream? = null

    try {
      inputStream = BufferedInputStream(URL(url).openStream())
      outputStream = FileOutputStream(path)
      val byteArray = ByteArray(1024) // 1kb
      var bytes: Int

      while (inputStream.read(byteArray, 0, byteArray.size).also { bytes = it } != FileOps.EOF) {
        outputStream.write(byteArray, 0, bytes)
      }
    } catch (e: Exception) {
      e.printStackTrace()
      // A file exists to delete only if the output stream was opened; the stream is closed before
      // the delete.
      if (outputStream != null) {
        IOUtils.closeQuietly(outputStream)
        File(path).delete()
      }
      throw e

    } finally {
      IOUtils.closeQuietly(inputStream)
      IOUtils.closeQuietly(outputStream)
    }
  }
}
