/*
 * Encrypts with AES-CBC and PKCS5 padding, using a key and IV given as strings and turned into raw
 * bytes. Any crypto failure is printed and reported as a null result.
 */
package app.security

import java.security.GeneralSecurityException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesEncryptor {
    private const val ENCRYPTION_ALGORITHM = "AES/CBC/PKCS5Padding"

    @JvmStatic
    @JvmOverloads
    fun encrypt(key: String, initialVector: String, plain: ByteArray, encryption: String = ENCRYPTION_ALGORITHM): ByteArray? {
        var ret: ByteArray? = null
        try {
            val cipher = Cipher.getInstance(encryption)
            val secretKey = createSecretKey(key)
            val iv = IvParameterSpec(initialVector.toByteArray())
            // The key must be 16, 24 or 32 bytes and the IV 16 bytes; otherwise init throws and
            // encrypt returns null.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv)
            ret = cipher.doFinal(plain)
        } catch (e: GeneralSecurityException) {
            e.printStackTrace()
        }

        return ret
    }

    private fun createSecretKey(key: String): SecretKeySpec {
        return SecretKeySpec(key.toByteArray(), "AES")
    }
}
