package com.fenvalio.rest.response.dao.books.v3

/**
 * First match wins; no entry or null text gives an empty string.
 */
fun List<UserTranscribe>.findAnswer(exerciseId: String): String {
    return find { it.exerciseId == exerciseId }?.text.orEmpty()
}

fun List<UserTranscribe>.findAudioUrl(exerciseId: String): String {
    return find { it.exerciseId == exerciseId }?.audioUrl.orEmpty()
}
