package transcription

import java.io.File

/**
 * Turns a recorded answer into text; [expectedWords] are the words the answer should hold.
 */
interface TranscribeRepository {
    suspend fun execute(
        audio: File,
        bid: String,
        exerciseId: String,
        contentId: String,
        expectedWords: List<String>?,
    ): Result<String>

    /** The name the speech pages call it by. */
    suspend fun transcribe(
        audio: File,
        bid: String,
        exerciseId: String,
        contentId: String,
        expectedWords: List<String>?,
    ): Result<String> = execute(audio, bid, exerciseId, contentId, expectedWords)
}
