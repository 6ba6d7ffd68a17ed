package speech

import android.os.Parcel
import android.os.Parcelable

/**
 * A word of the given sentence that the speaker may say another way, e.g. "10" said as
 * "ten": [word] as written and its [replacement] as spoken (one or more words).
 */
data class Alternative(
    val word: String,
    val replacement: String,
) : Parcelable {

    /** The spoken form. */
    val text: String get() = replacement

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(word)
        out.writeString(replacement)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Alternative> = object : Parcelable.Creator<Alternative> {
            override fun createFromParcel(parcel: Parcel) =
                Alternative(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<Alternative?> = arrayOfNulls(size)
        }
    }
}
