package com.fenvalio.rest.response.dao.books.v3

import java.io.Serializable

/**
 * What the user said for one speak-up exercise: the transcribed text and the recording.
 */
data class UserTranscribe(
    val exerciseId: String?,
    val text: String?,
    val audioUrl: String?
) : Serializable

/**
 * First match wins; no entry or null text gives an empty string.
 */
fun List<UserTranscribe>.findAnswer(exerciseId: String): String {
    return find { it.exerciseId == exerciseId }?.text.orEmpty()
}

fun List<UserTranscribe>.findAudioUrl(exerciseId: String): String {
    return find { it.exerciseId == exerciseId }?.audioUrl.orEmpty()
}
