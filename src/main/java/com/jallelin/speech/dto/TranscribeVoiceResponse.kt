package com.jallelin.speech.dto

/**
 * Answer of POST /api/v1/audio/speech-to-text: the transcript, where the uploaded audio is kept,
 * and the language the speech was recognised as.
 */
data class TranscribeVoiceResponse(
    val text: String?,
    val audioUrl: String,
    val languageInfo: LanguageInfo,
)
