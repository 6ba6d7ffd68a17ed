package ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.TextView
import common.R

class MessageDialog : Dialog {

  constructor(context: Context, messageId: Int) : super(context) {
    showMessage(context.getString(messageId))
  }

  constructor(context: Context, message: String) : super(context) {
    showMessage(message)
  }

  fun showMessage(message: String?) {
    // Must precede setContentView; Android rejects window feature requests after content is added.
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    setContentView(R.layout.message_dialog)
    setCanceledOnTouchOutside(true)
    findViewById<TextView>(R.id.message)!!.text = message
  }

  fun dismissAfter(time: Long): MessageDialog {
    val dialog = this
    // Dismisses on the view's UI thread after time milliseconds.
    findViewById<View>(R.id.message)!!.postDelayed({ dismissQuietly(dialog) }, time)
    return this
  }

  /**
   * A late dismiss that throws IllegalArgumentException is only logged.
   */
  private fun dismissQuietly(dialog: MessageDialog) {
    try {
      dialog.dismiss()
    } catch (e: IllegalArgumentException) {
      e.printStackTrace()
    }
  }
}
