/*
 * Parcelable result of speech grading that holds a code, sound URLs, an optional analysis, the
 * given sentence and a grade. writeToParcel writes the fields in a fixed order, and
 * SpeechResponseCreator reads them back in that same order, so both must change together.
 */
package speech

import android.os.Parcel
import android.os.Parcelable
import app.coded.Coded

data class SpeechResponse(
        override val code: String,
        val soundUrl: String?,
        val analysis: SpeechAnalysis?,
        val givenSentence: String,
        val grade: Int,
        var referenceSoundUrl: String? = null
) : Parcelable, Coded {

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(soundUrl)
        // A 0 or 1 flag tells the reader whether a nested analysis follows, so a null analysis
        // writes nothing more.
        if (analysis == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            analysis.writeToParcel(out, flags)
        }
        out.writeString(givenSentence)
        out.writeInt(grade)
        out.writeString(referenceSoundUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpeechResponse> = SpeechResponseCreator()
    }

    class SpeechResponseCreator : Parcelable.Creator<SpeechResponse> {
        override fun createFromParcel(parcel: Parcel): SpeechResponse {
            // The code and givenSentence reads are asserted non-null with !!, so a parcel holding
            // null there throws.
            return SpeechResponse(parcel.readString()!!, parcel.readString(), if (parcel.readInt() == 0) {
                null
            } else {
                SpeechAnalysis.CREATOR.createFromParcel(parcel)
            }, parcel
                    .readString()!!, parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SpeechResponse?> {
            return Array(size, { null })
        }
    }
}
