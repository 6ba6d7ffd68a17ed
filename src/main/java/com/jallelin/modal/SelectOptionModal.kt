package com.jallelin.modal

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog

/**
 * Lists [options] under [title]; tapping one closes the modal and reports its index to [onSelect].
 * One the system recreates (rotation, process restore) has none of these and closes.
 */
class SelectOptionModal(
    private val title: String = "",
    private val options: List<String> = emptyList(),
    private val onSelect: ((Int) -> Unit)? = null
) : HiltModalFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (onSelect == null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setItems(options.toTypedArray()) { _, which -> onSelect?.invoke(which) }
            .create()
}
