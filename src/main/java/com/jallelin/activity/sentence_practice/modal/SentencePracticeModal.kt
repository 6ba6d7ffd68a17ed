package com.jallelin.activity.sentence_practice.modal

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog

/**
 * The key phrase card of a sentence practice: the [keyPhrase] (its blank shown as "___") above
 * the [keywords]; it closes only by its button, which calls [onStart]. One the system recreates
 * (rotation, process restore) has none of these and closes; the screen shows a new one.
 */
class SentencePracticeModal(
    private val keyPhrase: String = "",
    private val keywords: List<String> = emptyList(),
    private val onStart: (() -> Unit)? = null
) : HiltSentencePracticeModalFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (onStart == null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setTitle(keyPhrase.replace("**", "___"))
            .setMessage(keywords.joinToString(", "))
            .setPositiveButton(android.R.string.ok) { _, _ -> onStart?.invoke() }
            .create()
    }
}
