/*
 * EditText kept to one line, with the keyboard's action key set to search. A search action or a
 * released Enter key passes the current text to the search-clicked listener, and a TextWatcher
 * passes the whole text after each edit to the keyword listener. Both listeners are optional and
 * are read when each event fires, so they can be set or replaced at any time.
 */
package com.taldaro.components.input

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText

/**
 * Single-line search field. The keyboard's search action hands the current keyword to the search
 * listener, and every edit is reported to the keyword-change listener.
 */
class SpindleSearchInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    /** Told about the keyword each time the text changes. */
    fun interface OnSearchKeywordChangeListener {
        fun onSearchKeywordChanged(keyword: String)
    }

    private var searchClickedListener: ((String) -> Unit)? = null
    private var keywordChangeListener: OnSearchKeywordChangeListener? = null

    init {
        setSingleLine(true)
        imeOptions = EditorInfo.IME_ACTION_SEARCH
        // Installs the built-in search handler; the override of setOnEditorActionListener puts it
        // back whenever null is passed later.
        super.setOnEditorActionListener { _, actionId, event -> handleSearchAction(actionId, event) }
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Fires on every change, including setText from code, and passes the whole text
                // rather than the changed part; null text is passed as an empty string.
                keywordChangeListener?.onSearchKeywordChanged(s?.toString().orEmpty())
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun handleSearchAction(actionId: Int, event: KeyEvent?): Boolean {
        // Enter comes as a key event with a down and an up action; counting only ACTION_UP reports
        // one search per press.
        val isSearch = actionId == EditorInfo.IME_ACTION_SEARCH ||
            (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP)
        val listener = searchClickedListener
        // With no search listener the event is left unconsumed, so the default editor handling
        // still runs.
        if (!isSearch || listener == null) return false
        listener(text?.toString().orEmpty())
        return true
    }

    /** An editor-action listener set from outside replaces the built-in search action. */
    override fun setOnEditorActionListener(l: OnEditorActionListener?) {
        // Passing null restores the built-in search handler instead of clearing it, so the search
        // listener works again.
        if (l == null) {
            super.setOnEditorActionListener { _, actionId, event -> handleSearchAction(actionId, event) }
        } else {
            super.setOnEditorActionListener(l)
        }
    }

    fun setOnSearchClickedListener(listener: (String) -> Unit) {
        searchClickedListener = listener
    }

    fun setOnSearchKeywordChangeListener(listener: OnSearchKeywordChangeListener?) {
        keywordChangeListener = listener
    }
}
