/*
 * Declares file-private activity type labels and a helper that upper-cases a string's first
 * letter.
 */
package com.fenvalio.rest.response.dao.speakupv4

private const val ACTIVITY_TYPE_SENTENCE = "sentence"
private const val TYPE_ANSWER_QUESTION = "Answer The Question"
private const val TYPE_SENTENCE = "Repeat The Sentence"
private const val TYPE_WORD = "Say The Word"

/**
 * Empty strings come back unchanged, and titlecase can turn one character into several.
 */
private fun String.capitalizeFirstLetter(): String =
    if (isNotEmpty()) "${get(0).let { if (it.isLowerCase()) it.titlecase() else it.toString() }}${substring(1)}" else this
