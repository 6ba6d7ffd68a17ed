package ui.dialog

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * Messages the user has to acknowledge: an alert with the text and an OK button.
 */
object AlertHelper {

    object Default {
        @JvmStatic
        fun show(context: Context, @StringRes messageId: Int) {
            AlertDialog.Builder(context)
                .setMessage(messageId)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }
}
