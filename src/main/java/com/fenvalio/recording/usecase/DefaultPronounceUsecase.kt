/*
 * Uploads a recorded pronunciation clip with the user's access key, sentence id and clip duration,
 * then turns the server's analysis into a scoring result. execute reads the key and duration
 * first, runs the upload on the IO dispatcher, and maps only a successful HTTP response through
 * PronunciationMapper. Transport errors and non-2xx codes both come back as failure Results, not
 * thrown exceptions.
 */
package com.fenvalio.recording.usecase

import android.content.Context
import com.fenvezo.media.MediaUtils
import com.fenvalio.rest.MdrService
import com.fenvalio.rest.RestClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.scoring.PronunciationMapper
import session.UserSession
import speech.PronounceRepository
import speech.SpeechResponse2
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DefaultPronounceUsecase
    @javax.inject.Inject
    constructor(
        @dagger.hilt.android.qualifiers.ApplicationContext private val context: Context,
    ) : PronounceRepository {
        override suspend fun execute(
            bid: String,
            contentId: String,
            file: File,
            sentenceId: Int,
        ): Result<SpeechResponse2?> {
            val accessKey = UserSession.getString(context, "access_key")
            // The duration is sent as a decimal text part, so a value of 3200 goes out as the
            // string "3200".
            val soundLength = MediaUtils.getDurationMillis(file.path)

            // The lazy delegate is first read inside runCatching, so an exception while building
            // the client is caught there and returned as a failure.
            val service by lazy {
                RestClient.instance
                    .invoke(context)
                    .create(MdrService::class.java)
            }

            val response =
                runCatching {
                    withContext(Dispatchers.IO) {
                        service.uploadPronunciationV2(
                            accessKey.toTextBody(),
                            file.asRequestBody("audio/m4a".toMediaType()),
                            bid,
                            sentenceId.toString().toTextBody(),
                            contentId,
                            soundLength.toString().toTextBody(),
                        )
                    }
                }

            // Returning the caught exception early means getOrThrow below always has a value and
            // never throws.
            response.exceptionOrNull()?.let { return Result.failure(it) }
            val httpResponse = response.getOrThrow()
            // A non-2xx response, for example code 401, becomes an IllegalStateException with the
            // message "Upload failed with HTTP 401".
            if (!httpResponse.isSuccessful) {
                return Result.failure(IllegalStateException("Upload failed with HTTP ${httpResponse.code()}"))
            }
            val speech = httpResponse.body()

            // A failed request comes back as a failure; a response without analysis yields a null result.
            return runCatching {
                // The given sentence comes from the analysis quality's first sentence, while the
                // audio URLs and alternatives are taken from the top-level response.
                val result = speech?.analysis_v2?.let {
                    PronunciationMapper.buildResult(
                        code = "200",
                        givenSentence = it.quality.firstSentence,
                        analysisV2 = it,
                        audioUrl = speech.sound_url,
                        referenceUrl = speech.original_sound_url,
                        alternative = speech.alternatives,
                    )
                }
                return Result.success(result)
            }
        }

        // Wraps a string as a text/plain request part, used for the key, sentence id and duration
        // fields.
        private fun String.toTextBody() =
            this.toRequestBody("text/plain".toMediaType())
    }
