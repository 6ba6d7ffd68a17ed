/*
 * Asks for the storage permission that fits the SDK level, and lets callers recognise the result
 * by its request code.
 */
package com.fenvalio.util

import android.Manifest
import android.app.Activity
import android.os.Build

object StoragePermissions {

  // Request codes used by requestStoragePermission
  fun isStoragePermissionRequest(requestCode: Int): Boolean =
      requestCode in listOf(500, 200)

  fun Activity.requestStoragePermission() {
    // On API 33 and up, READ_MEDIA_IMAGES is requested with code 500. Older releases get
    // WRITE_EXTERNAL_STORAGE with code 200.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      requestPermissions(
          arrayOf(Manifest.permission.READ_MEDIA_IMAGES), 500)
    } else {
      requestPermissions(
          arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 200)
    }
  }
}
