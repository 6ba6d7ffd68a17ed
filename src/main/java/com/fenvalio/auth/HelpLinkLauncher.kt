/*
 * Opens the help and support web page by sending a view intent for its fixed address from the
 * given activity.
 */
package com.fenvalio.auth

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity

object HelpLinkLauncher {

    private const val HELP_AND_SUPPORT_URL =
        "https://help.example/support/index.html"

    fun openSupportPage(appCompatActivity: AppCompatActivity) {
        appCompatActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(HELP_AND_SUPPORT_URL)))
    }
}
