package com.fenvalio.model.words

import android.os.Parcel
import android.os.Parcelable

/**
 * A word of a book sentence ([original_word]) that the speaker may say another way
 * ([alternative_word], one or more words), as the pronounce API lists it; either may be missing.
 */
data class Alternative(
    val original_word: String?,
    val alternative_word: String?,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(original_word)
        out.writeString(alternative_word)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Alternative> = object : Parcelable.Creator<Alternative> {
            override fun createFromParcel(parcel: Parcel) =
                Alternative(parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<Alternative?> = arrayOfNulls(size)
        }
    }
}
