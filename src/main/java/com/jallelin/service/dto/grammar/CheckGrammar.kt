package com.jallelin.service.dto.grammar

import com.jallelin.model.GrammarCheckResult
import com.jallelin.service.dto.Message

/** Body of the grammar check: the chat so far; the last user message is the one checked. */
data class CheckGrammarRequest(val messages: List<Message>)

/**
 * Answer of the grammar check: the checked text, its corrected form, whether they differ, and
 * why.
 */
data class CheckGrammarResponse(
    val original: String?,
    val corrected: String?,
    val hasError: Boolean,
    val reason: String?,
) {
    fun toGrammarCheckResult() = GrammarCheckResult(
        suggestion = corrected.orEmpty(),
        reason = reason.orEmpty(),
    )
}
