package com.jallelin.modal

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Shows the key answer of a comprehension quiz: [title] above, [content] below, one close button.
 */
class ComprehensionModal(
    private val title: String,
    private val content: String
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(content)
            .setPositiveButton(android.R.string.ok) { _, _ -> dismiss() }
            .create()
}
