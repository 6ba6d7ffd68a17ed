package com.jallelin.activity.roleplay.modal

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog

/**
 * The scenario card of a role-play: [title] above the [scenario]; its button calls [onConfirm].
 * When not [cancelable] (the first showing) only the button closes it. One the system recreates
 * (rotation, process restore) has none of these and closes; the screen shows a new one.
 */
class RoleplayScenarioModal(
    private val title: String = "",
    private val scenario: String = "",
    private val cancelable: Boolean = true,
    private val onConfirm: (() -> Unit)? = null
) : Hilt_RoleplayFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (onConfirm == null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = cancelable
        return AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(scenario)
            .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm?.invoke() }
            .create()
    }
}
