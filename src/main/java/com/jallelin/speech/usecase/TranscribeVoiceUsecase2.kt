/*
 * Sends an audio file, a content id and an optional prompt to the speech API for transcription,
 * and returns the response wrapped in a Result.
 */
package com.jallelin.speech.usecase

import com.jallelin.speech.dto.TranscribeVoiceResponse
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.speech.SpeechApi

@Singleton
class TranscribeVoiceUsecase2 @Inject constructor(
    private val lauraSpeechApiService: SpeechApi
) {
    suspend fun execute(
        contentId: String,
        file: File,
        prompt: String? = null
    ): Result<TranscribeVoiceResponse> = runCatching {
        val contentIdRequestBody = contentId.toRequestBody()
        val audioFileRequestBody = file.asRequestBody()
        // A null prompt stays null rather than becoming an empty request body.
        val promptRequestBody = prompt?.toRequestBody()
        val response =
            lauraSpeechApiService.transcribe(
                contentId = contentIdRequestBody,
                file = audioFileRequestBody,
                prompt = promptRequestBody
            )
        // A null or empty transcript counts as failure, so the caller gets a failed Result instead
        // of a response with blank text.
        if (response.text.isNullOrEmpty()) {
            throw IllegalArgumentException("Submitted audio file is not valid.")
        }
        return@runCatching response
    }
}
