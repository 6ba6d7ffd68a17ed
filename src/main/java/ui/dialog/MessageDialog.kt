package ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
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

  /** A message under a title. */
  constructor(context: Context, titleId: Int, messageId: Int) : super(context) {
    showMessage(context.getString(messageId))
    findViewById<TextView>(R.id.dialog_title)!!.setText(titleId)
  }

  fun showMessage(message: String?) {
    // Must precede setContentView; Android rejects window feature requests after content is added.
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    setContentView(R.layout.message_dialog)
    setCanceledOnTouchOutside(true)
    findViewById<TextView>(R.id.message)!!.text = message
  }

  /** Labels the first button and calls listener with BUTTON_POSITIVE when it is clicked. */
  fun setPositiveButton(textId: Int, listener: DialogInterface.OnClickListener) {
    bindButton(R.id.first_button, textId, listener, DialogInterface.BUTTON_POSITIVE)
  }

  /** Labels the second button and calls listener with BUTTON_NEGATIVE when it is clicked. */
  fun setNegativeButton(textId: Int, listener: DialogInterface.OnClickListener) {
    bindButton(R.id.second_button, textId, listener, DialogInterface.BUTTON_NEGATIVE)
  }

  /** Labels the first button with text and calls listener with BUTTON_POSITIVE when it is clicked. */
  fun setPositiveButton(text: String, listener: DialogInterface.OnClickListener) {
    bindButton(R.id.first_button, text, listener, DialogInterface.BUTTON_POSITIVE)
  }

  /** Labels the second button with text and calls listener with BUTTON_NEGATIVE when it is clicked. */
  fun setNegativeButton(text: String, listener: DialogInterface.OnClickListener) {
    bindButton(R.id.second_button, text, listener, DialogInterface.BUTTON_NEGATIVE)
  }

  private fun bindButton(buttonId: Int, textId: Int, listener: DialogInterface.OnClickListener, which: Int) {
    bindButton(buttonId, context.getString(textId), listener, which)
  }

  private fun bindButton(buttonId: Int, text: CharSequence, listener: DialogInterface.OnClickListener, which: Int) {
    findViewById<TextView>(buttonId)!!.apply {
      setText(text)
      visibility = View.VISIBLE
      setOnClickListener { listener.onClick(this@MessageDialog, which) }
    }
  }

  fun dismissAfter(time: Long): MessageDialog {
    // Dismisses on the view's UI thread after time milliseconds.
    findViewById<View>(R.id.message)!!.postDelayed({ dismissQuietly(this) }, time)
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
