/*
 * Asks the speech API to turn text into speech and saves the returned audio bytes as an mp3 file
 * in app storage, returning that file's path. execute builds the request and calls the API, and
 * only on a successful 200 response creates a timestamped path and streams the body into it. Every
 * exception, including the one thrown for other responses, is captured in the returned Result.
 */
package com.jallelin.speech.usecase

import android.content.Context
import com.jallelin.model.VoiceProfile
import com.jallelin.speech.dto.SynthesizeVoiceRequest
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import javax.inject.Inject
import javax.inject.Singleton
import app.speech.SpeechApi

@Singleton
class SynthesizeVoiceUsecase2 @Inject constructor(
    @ApplicationContext private val context: Context,
    private val lauraSpeechApiService: SpeechApi
) {

    private fun createOutputPath(): String {
        // Uses app-specific external storage and falls back to the internal files directory when
        // getExternalFilesDir returns null.
        val contentRootPath = (context.getExternalFilesDir(null) ?: context.filesDir).toString() + "/synthesized-voice"
        val dir = File(contentRootPath)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir.absolutePath + "/${System.currentTimeMillis()}.mp3"
    }

    private fun writeStreamToFile(stream: InputStream, filePath: String) {
        // The use blocks close both the input and the output stream even if copying throws.
        stream.use { input ->
            FileOutputStream(File(filePath)).use { output ->
                input.copyTo(output)
            }
        }
    }

    suspend fun execute(
        text: String,
        voiceProfile: VoiceProfile,
        speechRate: Float,
        reservedWord: String?
    ) = runCatching {
        val request = SynthesizeVoiceRequest(
            text = text,
            voiceProfile = voiceProfile,
            speechRate = speechRate,
            reservedWord = reservedWord
        )
        val response = lauraSpeechApiService.synthesizeVoice(request = request)
        if (response.isSuccessful && response.code() == 200) {
            val outputPath = createOutputPath()
            response.body()?.byteStream()?.let { stream ->
                writeStreamToFile(stream = stream, filePath = outputPath)
            }
            return@runCatching outputPath
        }
        // Any response that is not a successful 200 ends here, and runCatching turns this throw
        // into a failed Result.
        throw IllegalAccessError("Failed to synthesize voice")
    }
}
