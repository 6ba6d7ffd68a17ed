/*
 * Guesses a file's MIME type from the extension of its path or name and returns null when none is
 * known.
 */
package com.fenvezo.media

import android.text.TextUtils
import android.webkit.MimeTypeMap
import java.util.Locale

/**
 * 文件Mime类型获取工具
 */
object MimeTypes {
    /**
     * 获取文件拓展名
     */
    private fun getExtension(path: String): String? {
        var extension = MimeTypeMap.getFileExtensionFromUrl(path)
        // This fallback takes the text after the last dot. Requiring an index above 0 means a name
        // like ".profile" gets no extension.
        if (TextUtils.isEmpty(extension) && path.lastIndexOf(".") > 0) {
            extension = path.substring(path.lastIndexOf(".") + 1)
        }
        return extension
    }

    /**
     * 根据路径获取文件mime类型：apk getter.apk等
     * mime="application/vnd.android.package-archive";
     */
    @JvmStatic
    fun getMimeType(path: String): String? {
        val extension = getExtension(path) ?: return null
        val mime = MimeTypeMap.getSingleton()
        // Lowercasing lets "PHOTO.JPG" match "jpg".
        return mime.getMimeTypeFromExtension(
            extension.lowercase(Locale.US)
        )
    }
}
