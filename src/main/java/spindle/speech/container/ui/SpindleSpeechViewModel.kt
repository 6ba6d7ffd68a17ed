/*
 * Runs a speech request through an optional transcription or pronunciation repository and
 * publishes the outcome in a state flow that each method also returns. Each call is timed, then
 * mapped to a SpeechResult: a network error if the device is offline once the call returns, a
 * timeout if it took over SERVER_DELAY, otherwise success, with any remaining failure reported as
 * a network error. Without a repository, nothing is emitted.
 */
package spindle.speech.container.ui

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import speech.PronounceRepository
import speech.SpeechResponse2
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import network.NetworkUtil
import spindle.speech.container.model.SpeechResult
import transcription.TranscribeRepository

private const val SERVER_DELAY = 10000L // Longest accepted server response time in milliseconds

@SuppressLint("StaticFieldLeak")
abstract class SpindleSpeechViewModel(
    @ApplicationContext private val context: Context,
    private val transcribeRepository: TranscribeRepository? = null,
    private val pronounceRepository: PronounceRepository? = null
):ViewModel() {
    /**
     * Starts as Idle and keeps its last emitted outcome between calls.
     */
    val transcribe = MutableStateFlow<SpeechResult<String>>(SpeechResult.Idle)
    val evaluate = MutableStateFlow<SpeechResult<SpeechResponse2>>(SpeechResult.Idle)

    suspend fun transcribe(audio: File,
                                bid: String,
                                exerciseId: String,
                                contentId: String,
                                expectedWords: List<String>? = null): MutableStateFlow<SpeechResult<String>> {
        val startTime = System.currentTimeMillis()  // Start time

        // Returning before emitting leaves the flow at its previous value, Idle on first use.
        val result = transcribeRepository?.transcribe(audio, bid, exerciseId,contentId,expectedWords)
            ?: return transcribe  // if null, return early

        val elapsedTime = System.currentTimeMillis() - startTime  // Calculate elapsed time

        // Order matters: offline wins over timeout, and timeout wins over success, so a successful
        // call taking 12000 ms still emits Timeout.
        when {
            !NetworkUtil.isNetworkAvailable(context) -> {
                transcribe.emit(SpeechResult.Error.NetworkError())
                return transcribe
            }
            elapsedTime > SERVER_DELAY -> {
                transcribe.emit(SpeechResult.Error.Timeout())
                return transcribe
            }
            result.isSuccess -> {
                // A successful call with null text is published as an empty string.
                transcribe.emit(SpeechResult.Success(result.getOrNull().orEmpty()))
            }
        }

        // Reached with a failure only when the device was online and the call finished within the
        // limit.
        result.exceptionOrNull()?.let { exception ->
            transcribe.emit(SpeechResult.Error.NetworkError())
        }
        return transcribe
    }

    suspend fun evaluate(bid: String, contentId: String, file: File, sentenceId: Int): MutableStateFlow<SpeechResult<SpeechResponse2>> {
        val startTime = System.currentTimeMillis()  // Start time
        val result = pronounceRepository?.evaluate(bid, contentId, file, sentenceId)
            ?: return evaluate  // if null, return early

        val elapsedTime = System.currentTimeMillis() - startTime  // Calculate elapsed time

        when {
            !NetworkUtil.isNetworkAvailable(context) -> {
                evaluate.emit(SpeechResult.Error.NetworkError())
                return evaluate
            }
            elapsedTime > SERVER_DELAY -> {
                evaluate.emit(SpeechResult.Error.Timeout())
                return evaluate
            }
            result.isSuccess -> {
                // getOrThrow cannot throw here because this branch runs only when the result is a
                // success.
                evaluate.emit(SpeechResult.Success(result.getOrThrow()))
            }
        }

        result.exceptionOrNull()?.let { exception ->
            evaluate.emit(SpeechResult.Error.NetworkError())
        }

        return evaluate
    }
}
