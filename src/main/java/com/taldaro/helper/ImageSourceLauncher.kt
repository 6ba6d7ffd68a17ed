package com.taldaro.helper

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File

/**
 * Opens the camera or the gallery for a picture; the answer comes back to the activity's
 * onActivityResult under REQUEST_CAMERA (30001) or REQUEST_GALLERY (30002). Nothing happens when
 * no installed app handles the request.
 */
object ImageSourceLauncher {
    const val REQUEST_CAMERA = 30001
    const val REQUEST_GALLERY = 30002

    /**
     * The camera writes the photo into [photoFile], handed over through the app's FileProvider
     * (authority "<package>.fileprovider").
     */
    @JvmStatic
    fun launchCamera(activity: Activity, photoFile: File) {
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", photoFile)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        start(activity, intent, REQUEST_CAMERA)
    }

    /** The picked image's content uri comes back as the result intent's data. */
    @JvmStatic
    fun launchGallery(activity: Activity) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        start(activity, intent, REQUEST_GALLERY)
    }

    private fun start(activity: Activity, intent: Intent, requestCode: Int) {
        try {
            activity.startActivityForResult(intent, requestCode)
        } catch (ignored: ActivityNotFoundException) {
        }
    }
}
