/*
 * Shows prebuilt message dialogs through MessageDialogBuilder, taking every icon, title, message
 * and button label from resources and showing each dialog as soon as it is built. Two functions
 * are Context extensions declared inside the object, so callers need ContainerDialogs in scope
 * (for example with(ContainerDialogs)) and a Context receiver. The others take the Context as a
 * plain parameter.
 */
package spindle.speech.container

import android.content.Context
import com.taldaro.components.dialog.MessageDialog

object ContainerDialogs {
    /**
     * The first button runs onConfirmed. The second button gets only a label, with no callback
     * passed here.
     */
    fun Context.showConfirmDialog(onConfirmed: () -> Unit) {
        MessageDialog.MessageDialogBuilder()
            .setIconResource(R.drawable.ic_dialog_confirm)
            .setTitleResource(R.string.confirm_dialog_title)
            .setFirstButtonColor(R.color.dialog_first_button)
            .setFirstButtonTextRes(R.string.confirm_dialog_positive) {
                onConfirmed()
            }
            .setSecondButtonTextRes(R.string.confirm_dialog_negative)
            .build(this).show()
    }

    /**
     * One OK button with no callback, so the dialog simply shows a fixed notice.
     */
    fun showMessageDialog(context: Context) {
        MessageDialog.MessageDialogBuilder()
            .setIconResource(R.drawable.ic_dialog_notice)
            .setTitleResource(R.string.message_dialog_title)
            .setMessageResource(R.string.message_dialog_message)
            .setFirstButtonTextRes(R.string.dialog_ok)
            .build(context).show()
    }

    /**
     * The message joins two string resources with a newline, so they show as two lines in one
     * message.
     */
    fun Context.showTwoLineDialog() {
        MessageDialog.MessageDialogBuilder()
            .setTitleResource(R.string.two_line_dialog_title)
            .setIconResource(R.drawable.ic_dialog_two_line)
            .setMessage("${getString(R.string.two_line_dialog_first_line)}\n${getString(R.string.two_line_dialog_second_line)}")
            .setFirstButtonColor(R.color.dialog_first_button)
            .setFirstButtonTextRes(R.string.dialog_ok)
            .build(this).show()
    }

    /**
     * onConfirmed defaults to a no-op, so callers may omit it. Only a first button is set, and it
     * is styled with setFirstButtonTint rather than setFirstButtonColor.
     */
    fun showOkCancelDialog(context: Context, onConfirmed: () -> Unit = {}) {
        MessageDialog.MessageDialogBuilder().setIconResource(R.drawable.ic_dialog_notice)
            .setTitleResource(R.string.ok_cancel_dialog_title)
            .setMessageResource(R.string.ok_cancel_dialog_message)
            .setFirstButtonTextRes(R.string.dialog_ok) {
                onConfirmed()
            }
            .setFirstButtonTint(R.color.dialog_first_button)
            .build(context).show()
    }

    /**
     * A single button with its own label and no callback.
     */
    fun showInfoDialog(context: Context) {
        MessageDialog.MessageDialogBuilder()
            .setIconResource(R.drawable.ic_dialog_notice)
            .setTitleResource(R.string.info_dialog_title)
            .setMessageResource(R.string.info_dialog_message)
            .setFirstButtonTextRes(R.string.info_dialog_button)
            .build(context).show()
    }

}
