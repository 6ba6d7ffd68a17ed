/*
 * Reads the app's own signing certificates from PackageManager and returns the first one as a
 * Base64 SHA-1 digest. It returns null when there are no signatures or when the lookup or hashing
 * fails.
 */
package app.security

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object AppSignatureHelper {
    @SuppressLint("PackageManagerGetSignatures")
    fun getSignatureHash(context: Context): String? {

        try {
            val packageName: String = context.packageName
            val packageInfo = context.packageManager
                .getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            val signatures: Array<Signature> = packageInfo.signatures ?: return null
            when {
                signatures.isNotEmpty() -> {
                    // Only the first certificate is hashed, and any further signers are ignored.
                    return hashSignature(signatures[0])
                }
                else -> return null
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        return null
    }

    private fun hashSignature(signature: Signature): String {
        // "SHA" is the standard JCA alias for SHA-1, which gives a 20-byte digest.
        val md = MessageDigest.getInstance("SHA")
        md.update(signature.toByteArray())
        // Base64.DEFAULT appends a newline, which is trimmed here, leaving 28 characters.
        return Base64.encodeToString(md.digest(), Base64.DEFAULT).trim { it <= ' ' }
    }
}
