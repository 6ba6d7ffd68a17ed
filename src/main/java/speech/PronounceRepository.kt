package speech

import java.io.File

/**
 * Scores a recorded sentence against the book sentence it repeats ([sentenceId] of book [bid]).
 * A null value means the server gave no assessment.
 */
// No DefaultImpls copy: with -Xjvm-default=all-compatibility kotlinc gives the default suspend
// method's two copies one continuation class name, and one overwrites the other.
@JvmDefaultWithoutCompatibility
interface PronounceRepository {
    suspend fun execute(bid: String, contentId: String, file: File, sentenceId: Int): Result<SpeechResponse2?>

    /** The name the speech pages call it by; a missing assessment is a failure here. */
    suspend fun evaluate(bid: String, contentId: String, file: File, sentenceId: Int): Result<SpeechResponse2> =
        execute(bid, contentId, file, sentenceId).mapCatching {
            it ?: throw IllegalStateException("no assessment for sentence $sentenceId")
        }
}
