/*
 * Downloads a monthly certificate PDF from the portal in the background and posts the outcome on
 * the event bus. Construction creates the certificate folder and fixes the target path.
 * doInBackground sends the first request without following redirects, then follows each 302 by
 * hand while carrying the session cookie, and writes a 200 body to that path. onPostExecute
 * reports success only when the file was written and is not empty.
 */
package com.fenvalio.certificate

import android.content.Context
import android.os.AsyncTask
import app.coreutils.FileOps
import com.fenvezo.wrapper.EventBusHolder
import com.fenvalio.rest.delivery.CertificateDTO
import com.taldaro.orc.R
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.time.ZoneId
import java.util.Locale

class CertificateDownloadTask(
    context: Context,
    accessKey: String,
    username: String,
    private val year: String,
    private val month: String
) : AsyncTask<Void?, Void?, String>() {

    private val portalBaseUrl = context.getString(R.string.portal_base_url)
    private val certificateUrl = "$portalBaseUrl/auth/$accessKey?redirect=/my/report/pdf?"
    private val filePath: String
    /**
     * This is set in the background only after the body is written, and onPostExecute reads it
     * afterwards.
     */
    private var isDownloaded = false

    init {
        ensureDirectory(context)
        filePath = buildFilePath(context, username, "$year.$month")
    }

    override fun doInBackground(vararg params: Void?): String {
        return try {
            var connection = openConnection(buildUrl(), false)
            connection?.connect()

            while (true) {
                // The loop stops when no connection could be opened or when the status is anything
                // other than 302.
                connection ?: break
                if (connection.responseCode != HttpURLConnection.HTTP_MOVED_TEMP) break

                val cookies = connection.headerFields.filterKeys { it.equals("set-cookie", true) }.values.flatten()
                // This is the whole last Set-Cookie value that contains "SESSION" in any letter
                // case, or empty when there is none.
                var session = cookies?.findLast { it.contains("SESSION", true) }.orEmpty()

                val location = connection.getHeaderField("Location")
                connection.disconnect()
                // Location is treated as a path on the portal. Later requests in the chain allow
                // automatic redirects.
                connection = openConnection(portalBaseUrl + location, true).also {
                    it?.setRequestProperty("cookie", session)
                    it?.connect()
                }
            }

            try {
                // Any final status other than 200, or a null connection, falls through to an empty
                // result. The finally block disconnects in both cases.
                if (connection?.responseCode == HttpURLConnection.HTTP_OK) {
                    FileOps.writeStream(filePath, connection.inputStream)
                    isDownloaded = true
                    return filePath
                }
            } finally {
                connection?.disconnect()
            }
            ""
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }

    override fun onPostExecute(path: String) {
        // When nothing was downloaded, path is the empty string from doInBackground.
        if (!isDownloaded) {
            EventBusHolder.post(CertificateDTO.GetCertificate(isDownloaded, path))
            return
        }

        // 파일이 없거나 비어 있으면 실패로 처리
        val hasContent = File(path).let {
            it.exists() && it.length() > 0
        }

        EventBusHolder.post(CertificateDTO.GetCertificate(hasContent, path))
    }

    private fun openConnection(url: String, redirect: Boolean): HttpURLConnection? {
        return try {
            val uri = URL(url)
            (uri.openConnection() as HttpURLConnection).apply {
                readTimeout = 30000
                connectTimeout = 30000
                requestMethod = "GET"
                doInput = true
                useCaches = true
                instanceFollowRedirects = redirect
                // This static setting changes the default for every connection created afterwards
                // in the process.
                HttpURLConnection.setFollowRedirects(redirect)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    private fun buildFilePath(context: Context, username: String, yyyyMM: String): String {
        val fileName = context.getString(R.string.certificate_file_name, username, yyyyMM)
        // Falls back to internal storage when external storage is unavailable, the same way
        // ensureDirectory does.
        return File(context.getExternalFilesDir(null) ?: context.filesDir, "/certificate/$fileName").absolutePath
    }

    private fun getTimeZoneId() = ZoneId.systemDefault().id

    private fun buildUrl(): String {
        val timeZone = getTimeZoneId()
        val lang = Locale.getDefault().language
        // Each %26 is an encoded '&', so year, month, timeZone and lang travel inside the redirect
        // value rather than as separate parameters of the auth URL.
        return "$certificateUrl" +
                "year=$year%26month=$month%26timeZone=$timeZone%26lang=$lang"
    }

    private fun ensureDirectory(context: Context) {
        File("${context.getExternalFilesDir(null) ?: context.filesDir}/certificate").let {
            if (!it.exists()) it.mkdirs()
        }
    }
}
