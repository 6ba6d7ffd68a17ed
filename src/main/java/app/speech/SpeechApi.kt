/*
 * Retrofit endpoints for text-to-speech and speech-to-text. Text-to-speech returns the raw
 * response body with its status. Speech-to-text uploads audio as multipart with a content id and
 * an optional prompt.
 */
package app.speech

import com.jallelin.speech.dto.SynthesizeVoiceRequest
import com.jallelin.speech.dto.TranscribeVoiceResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface SpeechApi {
    @POST("/api/v1/audio/text-to-speech")
    @Headers("Content-Type: application/json")
    suspend fun synthesizeVoice(@Body request: SynthesizeVoiceRequest) : Response<ResponseBody>

    /**
     * The audio part name embeds the filename audio.m4a in the part header. A null prompt is left
     * out of the request.
     */
    @POST("/api/v1/audio/speech-to-text")
    @Multipart
    suspend fun transcribe(
        @Part("contentId") contentId: RequestBody,
        @Part("audio\"; filename=\"audio.m4a") file: RequestBody,
        @Part("prompt") prompt: RequestBody? = null,
    ): TranscribeVoiceResponse
}
