/*
 * Holds one word's phoneme and syllable results along with its labels and grade, and moves it
 * through an Android Parcel. writeToParcel and SpeechWordCreator must use the same field order:
 * phoneme count then phonemes, syllable count then syllables, then label, displayLabel and grade.
 */
package speech

import android.os.Parcel
import android.os.Parcelable

data class SpeechWord(
    val phonemes: List<PhonemeResult>,
    val syllables: List<SyllableResult>,
    val label: String,
    var displayLabel: String,
    val grade: Int,
) : Parcelable {
    fun hasSyllables(): Boolean = syllables.isNotEmpty()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each list is written after its size so the reader knows how many nested records to decode;
     * for example, two phonemes write 2 followed by two PhonemeResult records.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(phonemes.size)
        for (item in phonemes) {
            item.writeToParcel(out, flags)
        }

        out.writeInt(syllables.size)
        for (item in syllables) {
            item.writeToParcel(out, flags)
        }

        out.writeString(label)
        out.writeString(displayLabel)
        out.writeInt(grade)
    }

    class SpeechWordCreator : Parcelable.Creator<SpeechWord> {
        override fun createFromParcel(`in`: Parcel): SpeechWord {
            var size = `in`.readInt()
            val phonemes = ArrayList<PhonemeResult>(size)
            for (i in 0..<size) {
                phonemes.add(PhonemeResult.CREATOR.createFromParcel(`in`))
            }

            size = `in`.readInt()
            val syllables = ArrayList<SyllableResult>(size)
            for (i in 0..<size) {
                syllables.add(SyllableResult.CREATOR.createFromParcel(`in`))
            }

            // The non-null assertions rely on writeToParcel always writing non-null label strings;
            // a parcel that carries a null string in either slot throws here.
            return SpeechWord(
                phonemes,
                syllables,
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readInt()
            )
        }

        override fun newArray(size: Int): Array<SpeechWord?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SpeechWord> = SpeechWordCreator()
    }
}
