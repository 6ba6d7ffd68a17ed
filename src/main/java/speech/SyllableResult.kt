/*
 * Writes one syllable's assessment into a Parcel and rebuilds it from one, keeping label, grade
 * and score in a single fixed order.
 */
package speech

import android.os.Parcel
import android.os.Parcelable

/**
 * Assessment of one syllable of a spoken word: its label, grade (the AssessmentStyles index) and
 * score 0..100.
 */
data class SyllableResult(
    val label: String,
    val grade: Int,
    val score: Float,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * A Parcel keeps no field names, so this order must match createFromParcel exactly; reordering
     * either side shifts every value read after it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeInt(grade)
        out.writeFloat(score)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyllableResult> = object : Parcelable.Creator<SyllableResult> {
            // Reads in write order; !! throws a NullPointerException if the label comes back null.
            override fun createFromParcel(parcel: Parcel) =
                SyllableResult(parcel.readString()!!, parcel.readInt(), parcel.readFloat())

            override fun newArray(size: Int): Array<SyllableResult?> = arrayOfNulls(size)
        }
    }
}
