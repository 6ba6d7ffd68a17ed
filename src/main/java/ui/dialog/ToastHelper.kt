package ui.dialog

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Short messages for the user, such as "a connection is needed" when a screen is refused offline.
 */
object ToastHelper {

    object ToastMessages {
        @JvmStatic
        fun show(context: Context, @StringRes messageId: Int) {
            Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show()
        }
    }
}
