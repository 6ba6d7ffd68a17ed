package com.fenvalio.util

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Picture files of the app: new files for a camera photo or for a copy of a picked image, in the
 * app's pictures folder (external files, else internal files; both shared by the FileProvider).
 */
object FileUtils2 {

    private fun picturesDir(context: Context): File =
        (context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(context.filesDir, "Pictures"))
            .also { it.mkdirs() }

    private fun newImageFile(context: Context, extension: String): File {
        val stamp = SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(Date())
        return File(picturesDir(context), "IMG_$stamp.$extension")
    }

    /** A new, not yet written .jpg file for a camera photo. */
    @JvmStatic
    fun createImageFile(context: Context): File = newImageFile(context, "jpg")

    /**
     * A new file for a copy of the image at [uri], with the extension of its type ("jpg" for
     * image/jpeg, and "jpg" when the type is unknown).
     */
    @JvmStatic
    @Throws(IOException::class)
    fun createImageFileFor(context: Context, uri: Uri): File {
        val type = context.contentResolver.getType(uri)
        val extension = type?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
            ?.let { if (it == "jpeg") "jpg" else it } ?: "jpg"
        val file = newImageFile(context, extension)
        if (!file.exists() && !file.createNewFile()) throw IOException("cannot create $file")
        return file
    }

    /** Writes the content at [uri] into [file], replacing what it held. */
    @JvmStatic
    @Throws(IOException::class)
    fun copyUriToFile(context: Context, uri: Uri, file: File) {
        val input = context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
        input.use { src -> FileOutputStream(file).use { dst -> src.copyTo(dst) } }
    }
}
