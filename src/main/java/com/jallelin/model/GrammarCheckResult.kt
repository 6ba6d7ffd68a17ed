package com.jallelin.model

/**
 * A grammar check of one user message: the corrected sentence and why it was corrected.
 */
data class GrammarCheckResult(val suggestion: String, val reason: String)
