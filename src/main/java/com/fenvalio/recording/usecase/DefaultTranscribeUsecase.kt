/*
 * Sends a recorded audio file to the transcription endpoint with the access key, bid, content id,
 * exercise id and optional expected words, and returns the recognised text. One lazily created
 * MdrService is shared by all calls on the same instance. The request runs on the IO dispatcher
 * inside runCatching, so any thrown error becomes a failure Result.
 */
package com.fenvalio.recording.usecase

import android.content.Context
import com.fenvalio.rest.MdrService
import com.fenvalio.rest.RestClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import session.UserSession
import transcription.TranscribeRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DefaultTranscribeUsecase
    @javax.inject.Inject
    constructor(
        @dagger.hilt.android.qualifiers.ApplicationContext private val context: Context,
    ) : TranscribeRepository {
        // Built on the first execute call and reused afterwards; a build error on that first call
        // is caught by runCatching.
        private val mdrService by lazy {
            RestClient.instance
                .invoke(context)
                .create(MdrService::class.java)
        }

        override suspend fun execute(
            audio: File,
            bid: String,
            exerciseId: String,
            contentId: String,
            expectedWords: List<String>?,
        ): Result<String> {
            // The key is read on the caller's dispatcher, before the switch to IO.
            val accessKey = UserSession.getString(context, "access_key")

            // Network exceptions become a failure Result. A non-2xx response has a null body, so
            // it ends up as a failure too.
            return runCatching {
                withContext(Dispatchers.IO) {
                    // Only the text field of the body's data is used, converted with toString
                    // before it is returned.
                    val transcribeResponse =
                        mdrService.transcribeAudio(
                            accessKey.toTextBody(),
                            audio.asRequestBody("audio/m4a".toMediaType()),
                            bid.toTextBody(),
                            contentId,
                            expectedWords,
                            exerciseId.toTextBody(),
                        )

                    // When the body, data or text is null, the result is a failure.
                    transcribeResponse.body()?.data?.text?.toString()
                        ?: error("No transcription in response")
                }
            }
        }

        // Wraps a string as a text/plain request part, used for the key, bid and exercise id
        // fields.
        private fun String.toTextBody() = this.toRequestBody("text/plain".toMediaType())
    }
