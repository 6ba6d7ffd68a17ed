package util

import android.content.Context
import android.os.Environment
import android.os.StatFs

/** Free space on the device's storage, in bytes. */
object StorageUtil {

    private fun availableBytes(path: String): Long = StatFs(path).availableBytes

    /** Free bytes on internal storage (the data partition). */
    @JvmStatic
    fun getInternalFreeSpace(): Long = availableBytes(Environment.getDataDirectory().path)

    /** Free bytes on the app's external storage, or 0 when none is mounted. */
    @JvmStatic
    fun getExternalFreeSpace(context: Context): Long {
        val dir = context.getExternalFilesDir(null) ?: return 0L
        if (Environment.getExternalStorageState(dir) != Environment.MEDIA_MOUNTED) return 0L
        return availableBytes(dir.path)
    }

    /** Free bytes where downloads are written: internal storage. */
    @JvmStatic
    fun getAvailableBytes(): Long = getInternalFreeSpace()

    /** Folder books are stored in when their root type is the base one: the app's files folder. */
    @JvmStatic
    fun getBaseDir(context: Context): String = context.filesDir.path + java.io.File.separator
}
