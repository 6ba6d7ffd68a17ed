package com.jallelin.activity

import android.content.Context
import com.taldaro.components.dialog.MessageDialog

/**
 * Stateless helpers. Every call builds and shows a new dialog, so nothing is reused between calls.
 */
object ConfirmDialogs {

    /**
     * Simple, alert and info dialogs differ only in their title and message resources. Each has
     * the default icon and a single OK button with no click handler.
     */
    fun showSimpleDialog(context: Context) {
        MessageDialog
            .MessageDialogBuilder()
            .setIconResource(AppResources.Icons.ICON_DEFAULT)
            .setTitleResource(AppResources.String.SIMPLE_TITLE)
            .setMessageResource(AppResources.String.SIMPLE_MESSAGE)
            .setFirstButtonTextRes(AppResources.String.OK_BUTTON)
            .setFirstButtonTint(AppResources.Colors.TINT_PRIMARY)
            .build(context)
            .show()
    }

    fun showAlertDialog(context: Context) {
        MessageDialog
            .MessageDialogBuilder()
            .setIconResource(AppResources.Icons.ICON_DEFAULT)
            .setTitleResource(AppResources.String.ALERT_TITLE)
            .setMessageResource(AppResources.String.ALERT_MESSAGE)
            .setFirstButtonTextRes(AppResources.String.OK_BUTTON)
            .setFirstButtonTint(AppResources.Colors.TINT_PRIMARY)
            .build(context)
            .show()
    }

    fun showInfoDialog(context: Context) {
        MessageDialog
            .MessageDialogBuilder()
            .setIconResource(AppResources.Icons.ICON_DEFAULT)
            .setTitleResource(AppResources.String.INFO_TITLE)
            .setMessageResource(AppResources.String.INFO_MESSAGE)
            .setFirstButtonTextRes(AppResources.String.OK_BUTTON)
            .setFirstButtonTint(AppResources.Colors.TINT_PRIMARY)
            .build(context)
            .show()
    }

    /**
     * onConfirmed runs only from the first button. The cancel button gets text but no handler
     * here.
     */
    fun showConfirmDialog(context: Context, onConfirmed: () -> Unit) {
        MessageDialog
            .MessageDialogBuilder()
            .setIconResource(AppResources.Icons.ICON_CONFIRM)
            .setTitleResource(AppResources.String.CONFIRM_TITLE)
            .setFirstButtonTint(AppResources.Colors.TINT_PRIMARY)
            .setFirstButton(AppResources.String.CONFIRM_BUTTON) {
                onConfirmed()
            }
            .setSecondButtonTextRes(AppResources.String.CANCEL_BUTTON)
            .build(context)
            .show()
    }

    /**
     * This is the only dialog here set with setCancelable(false). onConfirmed defaults to a no-op,
     * so callers can pass nothing.
     */
    fun showNonCancelableConfirmDialog(context: Context, onConfirmed: () -> Unit = {}) {
        MessageDialog
            .MessageDialogBuilder()
            .setIconResource(AppResources.Icons.ICON_DEFAULT)
            .setTitleResource(AppResources.String.NON_CANCELABLE_TITLE)
            .setMessageResource(AppResources.String.NON_CANCELABLE_MESSAGE)
            .setFirstButton(AppResources.String.OK_BUTTON) {
                onConfirmed()
            }
            .setFirstButtonTint(AppResources.Colors.TINT_PRIMARY)
            .setCancelable(false)
            .build(context)
            .show()
    }
}
