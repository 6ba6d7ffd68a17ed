/*
 * Loads bitmaps either from local files or from a URL. File loading reads only the image bounds
 * first, picks a power-of-two sample size that keeps both sides within a pixel limit, then decodes
 * the image and can rotate it by its EXIF data. URL loading falls back to a placeholder resource
 * when the download or decode gives no image.
 */
package com.fenvalio.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import com.fenvezo.media.ImageRotation
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import org.apache.commons.io.IOUtils
import app.resources.ResourceCompat

// Maximum image size in pixels
private const val DEFAULT_MAX_IMAGE_SIZE = 2000

object BitmapLoader {

    /**
     * Doubles the factor until both downscaled sides are at most reqWidth. For example, 5000x3000
     * with a limit of 2000 tries 1, then 2 (2500 is still too wide), then returns 4.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int): Int {
        var inSampleSize = 1
        val height = options.outHeight
        val width = options.outWidth

        while (height / inSampleSize > reqWidth || width / inSampleSize > reqWidth) {
            inSampleSize *= 2
        }

        return inSampleSize
    }

    /**
     * Uses the default 2000-pixel limit on the longer side.
     */
    fun loadBitmap(path: String?, autoRotate: Boolean): Bitmap? {
        return decodeSampled(path, autoRotate, DEFAULT_MAX_IMAGE_SIZE)
    }

    /**
     * Any IOException is printed and leaves the bitmap null, so the caller always gets the
     * placeholder instead of an error. The placeholder must be a BitmapDrawable, or the cast
     * throws.
     */
    fun loadBitmapOrPlaceholder(context: Context, imageUrl: String?, placeHolderId: Int): Bitmap {
        var urlConnection: HttpURLConnection? = null
        val inStream: InputStream? = null
        var bitmap: Bitmap? = null
        if (!imageUrl.isNullOrEmpty()) {
            try {
                val url = URL(imageUrl)
                urlConnection = url.openConnection() as HttpURLConnection
                urlConnection.instanceFollowRedirects = true
                urlConnection.doInput = true
                urlConnection.connect()

                try {
                    bitmap = BitmapFactory.decodeStream(urlConnection.inputStream)
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            } catch (e: IOException) {
                e.printStackTrace()
            }
            // Runs after both the success and the failure paths, so the connection is closed
            // either way.
            IOUtils.close(urlConnection)
            IOUtils.closeQuietly(inStream)
        }

        val drawable = ResourceCompat.getDrawable(context, placeHolderId) as BitmapDrawable
        return bitmap ?: drawable.bitmap
    }

    /**
     * Decodes in two passes on the same Options object. The first pass only fills in outWidth and
     * outHeight. The second pass uses the sample size computed from them.
     */
    fun decodeSampled(path: String?, autoRotate: Boolean, maxSize: Int): Bitmap? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        options.inSampleSize = calculateInSampleSize(options, maxSize)
        options.inJustDecodeBounds = false
        options.inPreferredConfig = Bitmap.Config.ARGB_8888

        var bitmap = BitmapFactory.decodeFile(path, options)

        if (autoRotate) {
            // Needs a non-null path when autoRotate is true. A null path throws here.
            val exifRotation = ImageRotation.getExifRotation(path!!)
            bitmap = ImageRotation.rotateBitmap(bitmap, exifRotation)
        }

        return bitmap
    }
}
