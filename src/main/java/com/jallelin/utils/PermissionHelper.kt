/*
 * Implements PermissionHandler using PermissionUtils and the platform permission APIs. Checks go
 * through PermissionUtils and runtime requests go straight to the activity. Both settings paths
 * show a long hint toast and then launch the system app-details screen for this package.
 */
package com.jallelin.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.jallelin.activity.ConfirmDialogs

import app.coreutils2.PermissionUtils

/**
 * Implementation of PermissionHandler.
 *
 * Wraps Activity APIs and Toast to request and verify permissions.
 */
class PermissionHelper : PermissionHandler {

    override fun hasPermission(context: Context, permission: String): Boolean =
        PermissionUtils.isPermissionGranted(context, permission)

    override fun onRequestPermissionsResult(context: Context, grantResults: IntArray) {
        if (isPermissionDenied(grantResults.toList())) {
            // The dialog callback finishes the host only when the context is an Activity; for any
            // other context it does nothing.
            ConfirmDialogs.showNonCancelableConfirmDialog(context) {
                (context as? Activity)?.finish()
            }
        }
    }

    override fun requestPermissions(activity: Activity, requestCode: Int, vararg permissions: String) {
        activity.requestPermissions(permissions, requestCode)
    }

    override fun openAppSettings(activity: Activity) {
        showToast(activity)
        activity.startActivity(createSettingsIntent(activity))
    }

    override fun requestPermissionsFromFragment(fragment: Fragment) {
        showToast(fragment.requireContext())
        // This opens the settings screen rather than making a runtime request, and requireContext
        // throws if the fragment is not attached.
        fragment.startActivity(createSettingsIntent(fragment.requireContext()))
    }

    override fun requestPermissionsWithRationale(activity: Activity, requestCode: Int, vararg permissions: String) {
        val notGranted = permissions.any { !hasPermission(activity, it) }
        // Returns early when every permission is already granted, so the system request runs only
        // if one is missing; an empty permission list also returns here.
        if (!notGranted) return
        requestPermissions(activity, requestCode, *permissions)
    }

    private fun showToast(context: Context) =
        Toast.makeText(context, com.jallelin.R.string.open_settings_permission_hint, Toast.LENGTH_LONG).show()

    private fun createSettingsIntent(context: Context): Intent =
        Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", context.packageName, null)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
}
