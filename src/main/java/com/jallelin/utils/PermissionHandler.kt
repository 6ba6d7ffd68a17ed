package com.jallelin.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment

/**
 * Runtime-permission operations the voice activities delegate to [PermissionHelper].
 */
interface PermissionHandler {

    fun hasPermission(context: Context, permission: String): Boolean

    /** Handles the grant results of a finished request. */
    fun onRequestPermissionsResult(context: Context, grantResults: IntArray)

    fun requestPermissions(activity: Activity, requestCode: Int, vararg permissions: String)

    /** Sends the user to the app's settings page from a fragment. */
    fun requestPermissionsFromFragment(fragment: Fragment)

    /** Requests the permissions only when one of them is not granted yet. */
    fun requestPermissionsWithRationale(activity: Activity, requestCode: Int, vararg permissions: String)

    /** Sends the user to the app's settings page. */
    fun openAppSettings(activity: Activity)

    /** True when a result list is empty or holds any denial. */
    fun isPermissionDenied(grantResults: List<Int>): Boolean =
        grantResults.isEmpty() || grantResults.any { it != PackageManager.PERMISSION_GRANTED }
}
