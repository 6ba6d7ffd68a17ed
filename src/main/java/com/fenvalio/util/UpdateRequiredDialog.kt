/*
 * Builds an update prompt whose OK button opens the app's store page. The Cancel button is added
 * only when updateRequired is below VersionChecker.NEW_VERSION_EXIST_HIGH, so at or above that
 * level only OK is offered.
 */
package com.fenvalio.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.taldaro.orc.R

@Suppress("LocalVariableName")
class UpdateRequiredDialog(
    private val context: Context,
    updateRequired: Int
) : AlertDialog.Builder(context) {
  init {
    setMessage(context.getString(R.string.common_msg_update))
    setPositiveButton(context.getString(R.string.okay)) { dialog, _ ->
      val packageName = context.getString(R.string.packageName)
      // The market: scheme is tried first. If no activity handles it, the https store page is
      // opened instead.
      try {
        context
            .startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
      } catch (e: ActivityNotFoundException) {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(
                    "https://play.google.com/store/apps/details?id=$packageName")))
      }
      // The dialog is cancelled after either launch attempt.
      dialog.cancel()
    }
    // For example, a value equal to NEW_VERSION_EXIST_HIGH skips this branch and leaves no Cancel
    // button.
    if (updateRequired < VersionChecker.NEW_VERSION_EXIST_HIGH) {
      setNegativeButton(context.getString(R.string.cancel)) { dialog, _ -> dialog.cancel() }
    }
  }
}
