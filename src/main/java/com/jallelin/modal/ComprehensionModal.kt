package com.jallelin.modal

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * Shows the key answer of a comprehension quiz: the title above, the content below, one close
 * button. Both are kept in its arguments, so the system can recreate it (rotation, process restore).
 */
class ComprehensionModal() : DialogFragment() {

    constructor(title: String, content: String) : this() {
        arguments = bundleOf(KEY_TITLE to title, KEY_CONTENT to content)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(requireArguments().getString(KEY_TITLE))
            .setMessage(requireArguments().getString(KEY_CONTENT))
            .setPositiveButton(android.R.string.ok) { _, _ -> dismiss() }
            .create()

    private companion object {
        const val KEY_TITLE = "title"
        const val KEY_CONTENT = "content"
    }
}
