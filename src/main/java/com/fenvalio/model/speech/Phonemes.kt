package com.fenvalio.model.speech

import android.os.Parcel
import android.os.Parcelable

/**
 * One phoneme of a spoken word: its label, raw score, and the percentage and grade
 * (com.fenvalio.recording.data.GradeAssessor) worked out from it.
 */
data class Phonemes(
    val label: String,
    val score: Float,
    var weightScore: Float = 0f,
    var grade: Int = 0,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeFloat(score)
        out.writeFloat(weightScore)
        out.writeInt(grade)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Phonemes> = object : Parcelable.Creator<Phonemes> {
            override fun createFromParcel(parcel: Parcel) =
                Phonemes(parcel.readString()!!, parcel.readFloat(), parcel.readFloat(), parcel.readInt())

            override fun newArray(size: Int): Array<Phonemes?> = arrayOfNulls(size)
        }
    }
}
