/*
 * Models the user's recording of one book sentence and finds a recording's URL by sentence index.
 */
package com.fenvalio.rest.response.dao.books.v3

import com.fenvalio.rest.response.pronounce.AnalysisV2
import java.io.Serializable

/**
 * The user's recording of one sentence of a book.
 */
data class UserV2RecordedSentence(
    val sentenceIdx: Int,
    val audioSourceUrl: String?,
    val sentence: String = "",
    val analysisV2: AnalysisV2? = null,
) : Serializable

/**
 * The first entry with a matching sentenceIdx wins. No match and a null URL both give an empty
 * string.
 */
fun List<UserV2RecordedSentence>.findAudioUrl(sentenceId: Int): String {
    return find { it.sentenceIdx == sentenceId }?.audioSourceUrl.orEmpty()
}
