package com.fenvalio.model.speech

import android.os.Parcel
import android.os.Parcelable

/**
 * One syllable of a spoken word: its label, raw score, and the percentage and grade
 * (com.fenvalio.recording.data.GradeAssessor) worked out from it.
 */
data class Syllable(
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
        val CREATOR: Parcelable.Creator<Syllable> = object : Parcelable.Creator<Syllable> {
            override fun createFromParcel(parcel: Parcel) =
                Syllable(parcel.readString()!!, parcel.readFloat(), parcel.readFloat(), parcel.readInt())

            override fun newArray(size: Int): Array<Syllable?> = arrayOfNulls(size)
        }
    }
}
