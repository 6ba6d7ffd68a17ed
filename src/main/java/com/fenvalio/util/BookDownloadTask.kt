/*
 * Prepares download records for a list of books on top of DownloadPreparationTask. loadRecords
 * builds one BookRecord per book, fetching a signed archive URL and then the content length from
 * it. After each book it publishes a count, which onProgressUpdate passes to a dialog. The dialog
 * is shown in onPreExecute and dismissed in onPostExecute. onFailure turns a DownloadCheckResult
 * into a toast or an alert. The SignedUrlFetcher companion signs the provider URL with a timestamp
 * and returns the reply's signed_url field, or null on I/O or JSON errors.
 */
package com.fenvalio.util

import android.content.Context
import android.content.DialogInterface
import android.webkit.URLUtil
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.coreutils.HttpUtils
import app.security.UrlSigner
import com.fenvalio.model.books.Book
import com.taldaro.database.BookRecord
import com.taldaro.downloader.DownloadPreparationTask
import com.taldaro.downloader.DownloadPreparationTask.DownloadCheckResult
import com.taldaro.downloader.DownloadStatus
import com.taldaro.orc.R
import com.taldaro.view.GameProgressDialog
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.LinkedList
import org.json.JSONException
import org.json.JSONObject

@Suppress("DEPRECATION")
@Deprecated("Deprecated in Java")
class BookDownloadTask(
    context: Context?,
    private val books: List<Book>
) : DownloadPreparationTask(context) {

  constructor(context: Context?, book: Book) : this(context, listOf(book))

  /**
   * The dialog is given books.size, the same total that the per-book counts sent from loadRecords
   * reach.
   */
  private var spinner: GameProgressDialog =
      GameProgressDialog(context, "Preparing Download", books.size)

  @Throws(InstantiationException::class)
  override fun loadRecords(): List<BookRecord> {
    val records = mutableListOf<BookRecord>()
    for ((count, book) in books.withIndex()) {
      BookRecord().also { record ->
        record.status = DownloadStatus.STATUS_NONE
        record.type = 1
        record.bookId = book.bid
        // The notification id is derived from the book id's hash, so two records for the same bid
        // share one id.
        record.notificationId = book.bid.hashCode()
        record.title = book.title
        record.author = book.author
        record.archivePath = book.download.zipUrl
        record.autoStart = true
        record.coverImage = book.coverImage

        // Signed Url
        val signedZipUrl =
            SignedUrlFetcher.fetchSignedUrl(context, book.download.zipUrl)
        // URLUtil returns false for null, so a failed fetch or a non-http(s) result throws
        // InstantiationException out of loadRecords, and no records are returned for any book.
        if (!URLUtil.isHttpUrl(signedZipUrl) && !URLUtil.isHttpsUrl(signedZipUrl)) {
          throw InstantiationException()
        }

        // Download Queue
        record.pendingFiles = LinkedList<String>().apply { add(book.download!!.zipUrl) }
        record.totalSize =
            HttpUtils.fetchContentLength(signedZipUrl!!)

        records.add(record)
      }

      // Reports books finished so far: for three books the dialog receives 1, 2, then 3.
      publishProgress(count + 1)
    }

    return records
  }

  /**
   * Results not listed in this when are ignored with no message.
   */
  override fun onFailure(state: DownloadCheckResult) {
    when (state) {
      DownloadCheckResult.DOWNLOAD_ALREADY_COMPLETED -> {
        context.makeToastFromResource(R.string.already_in_shelf, Toast.LENGTH_LONG)
      }

      DownloadCheckResult.NOT_ENOUGH_SPACE -> {
        AlertDialog.Builder(context).apply {
          setMessage(R.string.library_msg_storage)
          setPositiveButton(R.string.okay) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
        }.show()
      }

      DownloadCheckResult.NETWORK_REQUIRED -> {
        context.makeToastFromResource(R.string.network_connection_error, Toast.LENGTH_LONG)
      }

      DownloadCheckResult.SIGNED_URL_CREATION_FAILED -> {
        AlertDialog.Builder(context).apply {
          setMessage(R.string.network_hmac_failed)
          setPositiveButton(R.string.okay) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
        }.show()
      }

      else -> {}
    }
  }

  override fun onPostExecute(list: List<BookRecord>?) {
    super.onPostExecute(list)
    spinner.dismiss()
  }

  /**
   * Only the first value is used, and a null first value leaves the dialog unchanged.
   */
  override fun onProgressUpdate(vararg values: Int?) {
    val count = values.firstOrNull()
    if (count != null) {
      spinner.setProgress(count)
    }
  }

  override fun onPreExecute() {
    super.onPreExecute()
    spinner.show()
  }

  companion object SignedUrlFetcher {
    /**
     * 120000 ms is two minutes, applied to both connecting and reading.
     */
    private const val TIMEOUT_MS = 120000

    fun fetchSignedUrl(context: Context, url: String): String? {
      // One timestamp goes into both the signature and the X-Timestamp header, so the two describe
      // the same request.
      val timestamp = System.currentTimeMillis().toString()
      val secretKey = context.getString(R.string.signed_url_secret_key)
      // The signed string is the provider prefix plus url, the same address opened below.
      val authorization =
          UrlSigner.signRequest(secretKey, context.getString(R.string.signed_url_provider) + url, timestamp)

      var connection: HttpURLConnection? = null
      try {
        connection = URL(context.getString(R.string.signed_url_provider) + url)
            .openConnection() as HttpURLConnection
        connection.connectTimeout = TIMEOUT_MS
        connection.readTimeout = TIMEOUT_MS
        connection.setRequestProperty("X-Authorization", authorization)
        connection.setRequestProperty("X-Timestamp", timestamp)
        connection.useCaches = false
        val builder = StringBuilder()
        // Reads the whole body, joining lines with no separator between them.
        BufferedReader(InputStreamReader(connection.inputStream, "utf-8")).use { bufferReader ->
          while (true) {
            val line = bufferReader.readLine() ?: break
            builder.append(line)
          }
        }
        val response = builder.toString()
        val json = JSONObject(response)
        // Expects an object with results.signed_url; a missing key throws JSONException, which is
        // caught below.
        return json.getJSONObject("results").getString("signed_url")
      } catch (e: IOException) {
        e.printStackTrace()
      } catch (e: JSONException) {
        e.printStackTrace()
      } finally {
        // Disconnect runs whether the call returned, failed or threw.
        connection?.disconnect()
      }
      // Reached only after a caught IOException or JSONException; other exceptions propagate to
      // the caller.
      return null
    }
  }

}
