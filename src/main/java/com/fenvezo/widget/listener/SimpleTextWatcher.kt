package com.fenvezo.widget.listener

import android.text.Editable
import android.text.TextWatcher

/**
 * Text watcher with empty callbacks, so a caller overrides only the ones it needs.
 */
interface SimpleTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {}
}
