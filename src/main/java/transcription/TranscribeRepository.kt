package transcription

import java.io.File

/**
 * Turns a recorded answer into text; [expectedWords] are the words the answer should hold.
 */
// No DefaultImpls copy: with -Xjvm-default=all-compatibility kotlinc gives the default suspend
// method's two copies one continuation class name, and one overwrites the other.
@JvmDefaultWithoutCompatibility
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
