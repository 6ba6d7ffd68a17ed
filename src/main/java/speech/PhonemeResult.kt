/*
 * Writes one phoneme's assessment into a Parcel and rebuilds it from one, keeping label, grade and
 * score in a single fixed order.
 */
package speech

import android.os.Parcel
import android.os.Parcelable

/**
 * Assessment of one phoneme of a spoken word: its label, grade (the AssessmentStyles index) and
 * score 0..100.
 */
data class PhonemeResult(
    val label: String,
    val grade: Int,
    val score: Float,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * A Parcel keeps no field names, so this order must match createFromParcel exactly; reordering
     * either side shifts every value read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeInt(grade)
        out.writeFloat(score)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhonemeResult> = object : Parcelable.Creator<PhonemeResult> {
            // Reads in write order; !! throws a NullPointerException if the label comes back null.
            override fun createFromParcel(parcel: Parcel) =
                PhonemeResult(parcel.readString()!!, parcel.readInt(), parcel.readFloat())

            override fun newArray(size: Int): Array<PhonemeResult?> = arrayOfNulls(size)
        }
    }
}
