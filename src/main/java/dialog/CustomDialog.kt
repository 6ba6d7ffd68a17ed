package dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/** A message dialog with positive and negative buttons, each given as a string resource and a click handler. */
class CustomDialog(context: Context, messageId: Int) : AlertDialog(context) {

    init {
        setMessage(context.getString(messageId))
    }

    fun setPositiveButton(textId: Int, listener: (DialogInterface, Int) -> Unit) {
        setButton(BUTTON_POSITIVE, context.getString(textId)) { dialog, which -> listener(dialog, which) }
    }

    fun setNegativeButton(textId: Int, listener: (DialogInterface, Int) -> Unit) {
        setButton(BUTTON_NEGATIVE, context.getString(textId)) { dialog, which -> listener(dialog, which) }
    }
}
