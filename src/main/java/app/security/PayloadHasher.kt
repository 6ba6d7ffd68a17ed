package app.security

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Keyed hash for request signing (UrlSigner): HMAC-SHA256 of the payload under the secret key,
 * as lower-case hex.
 */
object PayloadHasher {
    private const val ALGORITHM = "HmacSHA256"

    @JvmStatic
    fun createHashFromPayload(secretKey: String, payload: String): String {
        val mac = Mac.getInstance(ALGORITHM)
        mac.init(SecretKeySpec(secretKey.toByteArray(Charsets.UTF_8), ALGORITHM))
        return mac.doFinal(payload.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
    }
}
