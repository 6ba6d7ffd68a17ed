package app.question

import android.os.Parcelable

/**
 * One question of the speech container (say a word, repeat a sentence, answer a question), kept
 * in the saved state as a Parcelable.
 */
abstract class BaseSentence : Parcelable {
    /** The question's kind (spindle.speech.container.AppResources.Kind). */
    abstract fun category(): Int

    /** The word or sentence the speaker is asked for. */
    abstract fun promptWord(): String

    /** Whether a recording of the answer exists. */
    abstract fun hasRecordUrl(): Boolean

    /** Where the question is shown (container.ViewTypes). */
    abstract fun viewType(): Int

    /** Answered once a recording has been made. */
    fun isAnswered(): Boolean = hasRecordUrl()
}
