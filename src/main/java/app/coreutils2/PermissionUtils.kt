/*
 * Checks Android runtime permissions. It holds request codes and permission-name constants, and
 * reports a grant by comparing ContextCompat.checkSelfPermission with PERMISSION_GRANTED. Nothing
 * is cached, so each call reads the current grant state.
 */
package app.coreutils2

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

/**
 * 常用权限检查工具类。
 */
@Suppress("unused")
object PermissionUtils {
    // 权限请求码
    const val REQ_RECORDING_AUDIO: Int = 100
    /**
     * The request codes are 100 apart, so each result in a permission callback maps back to one
     * request.
     */
    const val REQ_WRITE_EXTERNAL_STORAGE: Int = 200
    const val REQ_READ_EXTERNAL_STORAGE: Int = 300
    const val REQ_CAMERA: Int = 400
    const val REQ_READ_MEDIA_IMAGES: Int = 500
    const val REQ_POST_NOTIFICATIONS: Int = 600

    /**
     * This constant holds the same string as the platform constant, so either one can be passed to
     * isPermissionGranted.
     */
    @Deprecated(message = "Use Manifest.permission.RECORD_AUDIO")
    const val RECORD_AUDIO = android.Manifest.permission.RECORD_AUDIO

    @Deprecated(message = "Use Manifest.permission.WRITE_EXTERNAL_STORAGE")
    const val WRITE_EXTERNAL_STORAGE = android.Manifest.permission.WRITE_EXTERNAL_STORAGE

    @Deprecated(message = "Use Manifest.permission.READ_EXTERNAL_STORAGE")
    const val READ_EXTERNAL_STORAGE = android.Manifest.permission.READ_EXTERNAL_STORAGE

    @Deprecated(message = "Use Manifest.permission.CAMERA")
    const val CAMERA = android.Manifest.permission.CAMERA

    /**
     * This permission exists only from API 33, so uses of it need that API level.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    const val READ_MEDIA_IMAGES = android.Manifest.permission.READ_MEDIA_IMAGES

    /**
     * 判断当前应用是否拥有指定权限。
     */
    @JvmStatic
    fun isPermissionGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
