package com.jallelin.modal

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog

/**
 * Lists [options] under [title]; tapping one closes the modal and reports its index to [onSelect].
 */
class SelectOptionModal(
    private val title: String,
    private val options: List<String>,
    private val onSelect: (Int) -> Unit
) : HiltModalFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setItems(options.toTypedArray()) { _, which -> onSelect(which) }
            .create()
}
