/*
 * Holds one repeat-a-sentence item and carries it through a Parcel so the speech container can
 * keep it in saved state. BaseSentence reads it through category, promptWord, hasRecordUrl and
 * viewType. writeToParcel and CREATOR must handle the four fields in the same order and with the
 * same types.
 */
package app.question

import android.os.Parcel
import android.os.Parcelable
import container.VIEW_TYPE_ACTIVITY
import spindle.speech.container.AppResources

/**
 * A repeat-a-sentence item of the speech container: book sentence [sentenceId], its text, the
 * model reading ([sentenceAudioUrl]) and the user's recording ([userAudioUrl], empty when none).
 */
data class RepeatSentenceData(
    val sentenceId: Int,
    val sentence: String,
    val sentenceAudioUrl: String,
    var userAudioUrl: String? = null,
) : BaseSentence() {

    val sentenceValue: String get() = sentence

    fun getReferenceAudioUrl(): String = sentenceAudioUrl

    override fun category(): Int = AppResources.Kind.REPEAT_SENTENCE

    override fun promptWord(): String = sentence

    /**
     * A null or an empty userAudioUrl both count as no recording, so isAnswered stays false until
     * a non-empty URL is set.
     */
    override fun hasRecordUrl(): Boolean = !userAudioUrl.isNullOrEmpty()

    override fun viewType(): Int = VIEW_TYPE_ACTIVITY

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sentenceId)
        parcel.writeString(sentence)
        parcel.writeString(sentenceAudioUrl)
        parcel.writeString(userAudioUrl)
    }

    companion object CREATOR : Parcelable.Creator<RepeatSentenceData> {
        /**
         * The !! calls hold because writeToParcel wrote those two fields from non-null properties;
         * userAudioUrl may come back null.
         */
        override fun createFromParcel(parcel: Parcel): RepeatSentenceData = RepeatSentenceData(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<RepeatSentenceData?> = arrayOfNulls(size)
    }
}
