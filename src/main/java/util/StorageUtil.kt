package util

import android.content.Context
import android.os.Environment
import android.os.StatFs
import java.io.File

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

    /** The directory books of BookStoragePaths.ROOT_TYPE_BASE go to: the app's internal files dir, ending in a separator. */
    @JvmStatic
    fun getBaseDir(context: Context): String = context.filesDir.path + File.separator
}
