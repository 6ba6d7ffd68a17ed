package com.fenvalio.rest.response.dao.books.v3

/**
 * Matches on sentenceIdx; no entry or null URL gives an empty string.
 */
fun List<UserV2RecordedSentence>.findAudioUrl(sentenceId: Int): String {
    return find { it.sentenceIdx == sentenceId }?.audioSourceUrl.orEmpty()
}
