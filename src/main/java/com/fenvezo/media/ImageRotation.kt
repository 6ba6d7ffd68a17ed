/*
 * Reads an image file's EXIF orientation as a clockwise angle in degrees and rotates a bitmap by
 * such an angle about its centre. The result of getExifRotation is meant to feed rotateBitmap.
 * When rotateBitmap succeeds it recycles the bitmap it was given, so callers must switch to the
 * returned one.
 */
package com.fenvezo.media

import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import java.io.IOException

/**
 * 图片旋转角度工具类
 */
object ImageRotation {
    /**
     * 从Exifinterface中获取图片旋转角度
     *
     * @param path 图片路径
     * @return 旋转角度
     */
    @JvmStatic
    fun getExifRotation(path: String): Int {
        // Stays 0 when the file can't be read, the tag is missing (default -1) or the orientation
        // is a flip or transpose.
        var rotate = 0
        try {
            val exif = ExifInterface(path)
            val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION, -1
            )
            rotate = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    90
                }
                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    180
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    270
                }
                else -> {
                    rotate
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return rotate
    }

    /**
     * 根据旋转角度做旋转处理
     *
     * @param bitmap 带处理的图片
     * @param rotate 图片旋转角度
     * @return 旋转后的图片，内存不足时返回原图
     */
    @JvmStatic
    fun rotateBitmap(bitmap: Bitmap, rotate: Int): Bitmap {
        // The same instance comes back, neither copied nor recycled.
        if (rotate == 0) {
            return bitmap
        }
        val matrix = Matrix()
        // Pivoting at the centre, for example (50, 25) for a 100x50 bitmap, lets createBitmap size
        // the result to the rotated bounds, so 90 gives 50x100.
        matrix.setRotate(
            rotate.toFloat(),
            bitmap.width / 2f,
            bitmap.height / 2f
        )
        val newBitmap: Bitmap
        try {
            newBitmap = Bitmap.createBitmap(
                bitmap, 0, 0, bitmap.width,
                bitmap.height, matrix, true
            )
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            // On OutOfMemoryError the original is returned unrecycled and unrotated.
            return bitmap
        }

        // 释放原图
        try {
            // From here the passed-in bitmap must not be drawn or reused.
            bitmap.recycle()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }
        return newBitmap
    }
}
