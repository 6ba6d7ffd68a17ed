/*
 * Shows fixed message dialogs through the MessageDialog builder, each filled from resource ids and
 * shown at once from the given context. Every method builds a new dialog on each call and returns
 * nothing, so callers get no handle to it. The informational dialogs share icon, OK button and
 * tint; the confirm variants attach the caller's callback to the first button.
 */
package com.jallelin.activity

import android.content.Context
import com.taldaro.components.dialog.MessageDialog

object ConfirmDialogs {

    fun showSimpleDialog(context: Context) {
        MessageDialog
            .MessageDialogBuilder()
            .setIconResource(R.drawable.icon_default)
            .setTitleResource(R.string.simple_title)
            .setMessageResource(R.string.simple_message)
            .setFirstButtonTextRes(R.string.ok_button)
            .setFirstButtonTint(R.color.tint_primary)
            .build(context)
            .show()
    }

    /**
     * Same as showSimpleDialog except for the alert title and message strings.
     */
    fun showAlertDialog(context: Context) {
        MessageDialog
            .MessageDialogBuilder()
            .setIconResource(R.drawable.icon_default)
            .setTitleResource(R.string.alert_title)
            .setMessageResource(R.string.alert_message)
            .setFirstButtonTextRes(R.string.ok_button)
            .setFirstButtonTint(R.color.tint_primary)
            .build(context)
            .show()
    }

    fun showInfoDialog(context: Context) {
        MessageDialog
            .MessageDialogBuilder()
            .setIconResource(R.drawable.icon_default)
            .setTitleResource(R.string.info_title)
            .setMessageResource(R.string.info_message)
            .setFirstButtonTextRes(R.string.ok_button)
            .setFirstButtonTint(R.color.tint_primary)
            .build(context)
            .show()
    }

    /**
     * Sets no message resource and adds a second cancel button with no callback, so onConfirmed
     * runs only from the first button.
     */
    fun showConfirmDialog(context: Context, onConfirmed: () -> Unit) {
        MessageDialog
            .MessageDialogBuilder()
            .setIconResource(R.drawable.icon_confirm)
            .setTitleResource(R.string.confirm_title)
            .setFirstButtonTint(R.color.tint_primary)
            .setFirstButtonTextRes(R.string.confirm_button) {
                onConfirmed()
            }
            .setSecondButtonTextRes(R.string.cancel_button)
            .build(context)
            .show()
    }

    /**
     * onConfirmed defaults to an empty lambda, so the notice can be shown without a callback;
     * unlike the other methods it passes false to setCancelable.
     */
    fun showNonCancelableConfirmDialog(context: Context, onConfirmed: () -> Unit = {}) {
        MessageDialog
            .MessageDialogBuilder()
            .setIconResource(R.drawable.icon_default)
            .setTitleResource(R.string.non_cancelable_title)
            .setMessageResource(R.string.non_cancelable_message)
            .setFirstButtonTextRes(R.string.ok_button) {
                onConfirmed()
            }
            .setFirstButtonTint(R.color.tint_primary)
            .setCancelable(false)
            .build(context)
            .show()
    }
}
