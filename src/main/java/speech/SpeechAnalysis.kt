package speech

import android.os.Parcel
import android.os.Parcelable

/**
 * Pronunciation assessment of a spoken sentence: its score 0..100, the words (null when none
 * were recognised) and the alternatives allowed for words of the sentence.
 */
data class SpeechAnalysis(
    val score: Float,
    val words: List<SpeechWord>?,
    val alternatives: List<Alternative>,
) : Parcelable {

    override fun describeContents() = 0

    /** score, a 0/1 flag then the words (count and items), then the alternatives (count and items). */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(score)
        if (words == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(words.size)
            words.forEach { it.writeToParcel(out, flags) }
        }
        out.writeInt(alternatives.size)
        alternatives.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpeechAnalysis> = object : Parcelable.Creator<SpeechAnalysis> {
            override fun createFromParcel(parcel: Parcel): SpeechAnalysis {
                val score = parcel.readFloat()
                val words = if (parcel.readInt() == 0) null else
                    (0..<parcel.readInt()).map { SpeechWord.CREATOR.createFromParcel(parcel) }
                val alternatives = (0..<parcel.readInt()).map { Alternative.CREATOR.createFromParcel(parcel) }
                return SpeechAnalysis(score, words, alternatives)
            }

            override fun newArray(size: Int): Array<SpeechAnalysis?> = arrayOfNulls(size)
        }
    }
}
