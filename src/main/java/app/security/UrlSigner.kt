/*
 * Signs a request by hashing, with the secret key, the URL without its scheme, host and port,
 * followed by the timestamp. PayloadHasher does the hashing itself.
 */
package app.security

import app.security.PayloadHasher.createHashFromPayload
import java.net.URI
import java.net.URISyntaxException
import java.util.Locale

object UrlSigner {
    // Returns "scheme://host", with ":port" appended unless the port is 80 or not set
    private fun extractOrigin(url: String?): String {
        if (url == null) return ""
        var result = ""
        try {
            val uri = URI(url)

            result = if (uri.port == 80 || uri.port == -1) {
                String.format(
                    Locale.US, "%s://%s",
                    uri.scheme,
                    uri.host
                )
            } else {
                String.format(
                    Locale.US, "%s://%s:%d",
                    uri.scheme,
                    uri.host,
                    uri.port
                )
            }
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }

        return result
    }

    @JvmStatic
    fun signRequest(secretKey: String, url: String, timestamp: String): String {
        return createHashFromPayload(secretKey, stripOrigin(url) + timestamp)
    }

    private fun stripOrigin(url: String): String {
        // replace removes every occurrence of the origin text, not only the leading one.
        return url.replace(extractOrigin(url), "")
    }
}
