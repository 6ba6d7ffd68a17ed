package com.fenvalio.model.speech

import android.os.Parcel
import android.os.Parcelable

/**
 * One recognised word of a recorded sentence: the recognised [label], its text as sent
 * ([urlText]), the mean score, the percentage and grade worked out from it, its syllables and
 * phonemes, and the word of the book sentence shown for it ([displayLabel]).
 */
data class SpeechWord(
    val label: String,
    val urlText: String = label,
    val mean: Float = 0f,
    var weightScore: Float = 0f,
    var grade: Int = 0,
    val syllables: List<Syllable> = emptyList(),
    val phonemes: List<Phonemes> = emptyList(),
    var displayLabel: String = label,
) : Parcelable {

    fun hasSyllableDetails(): Boolean = syllables.isNotEmpty()

    override fun describeContents() = 0

    /** The fields in constructor order; each list is a count followed by its items. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeString(urlText)
        out.writeFloat(mean)
        out.writeFloat(weightScore)
        out.writeInt(grade)
        out.writeInt(syllables.size)
        syllables.forEach { it.writeToParcel(out, flags) }
        out.writeInt(phonemes.size)
        phonemes.forEach { it.writeToParcel(out, flags) }
        out.writeString(displayLabel)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpeechWord> = object : Parcelable.Creator<SpeechWord> {
            override fun createFromParcel(parcel: Parcel) = SpeechWord(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readInt(),
                (0..<parcel.readInt()).map { Syllable.CREATOR.createFromParcel(parcel) },
                (0..<parcel.readInt()).map { Phonemes.CREATOR.createFromParcel(parcel) },
                parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<SpeechWord?> = arrayOfNulls(size)
        }
    }
}
