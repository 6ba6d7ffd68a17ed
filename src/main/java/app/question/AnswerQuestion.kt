package app.question

import android.os.Parcel
import android.os.Parcelable
import container.VIEW_TYPE_ACTIVITY
import spindle.speech.container.AppResources

/**
 * An answer-a-question item of the speech container: the question (read aloud from
 * [questionAudioUrl]), the answers that count ([answers]), the recommended answer with its guide,
 * picture, options and audio, and the user's recording of an answer ([userAudioUrl], empty when
 * none). [grade] is the last grade given to the answer (-1 before any).
 */
data class AnswerQuestion(
    val exerciseId: String,
    val score: Int,
    val answers: List<String>,
    val question: String,
    val recommendedAnswer: String,
    val recommendedAnswerGuide: String? = null,
    val imageUrl: String? = null,
    val options: List<String>? = null,
    val recommendedAnswerAudioUrl: String,
    val questionAudioUrl: String,
    var userAudioUrl: String? = null,
    var grade: Int = -1,
) : BaseSentence() {

    /** The answers that count as correct. */
    val answerList: List<String> get() = answers

    /** The recommended answer sentence. */
    val sentence: String get() = recommendedAnswer

    val recommendedAudioUrl: String get() = recommendedAnswerAudioUrl

    override fun category(): Int = AppResources.Kind.ANSWER_QUESTION

    override fun promptWord(): String = question

    override fun hasRecordUrl(): Boolean = !userAudioUrl.isNullOrEmpty()

    override fun viewType(): Int = VIEW_TYPE_ACTIVITY

    override fun describeContents(): Int = 0

    /** The constructor fields in order; createFromParcel reads them back the same way. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(exerciseId)
        parcel.writeInt(score)
        parcel.writeStringList(answers)
        parcel.writeString(question)
        parcel.writeString(recommendedAnswer)
        parcel.writeString(recommendedAnswerGuide)
        parcel.writeString(imageUrl)
        parcel.writeInt(if (options == null) 0 else 1)
        if (options != null) parcel.writeStringList(options)
        parcel.writeString(recommendedAnswerAudioUrl)
        parcel.writeString(questionAudioUrl)
        parcel.writeString(userAudioUrl)
        parcel.writeInt(grade)
    }

    companion object CREATOR : Parcelable.Creator<AnswerQuestion> {
        override fun createFromParcel(parcel: Parcel): AnswerQuestion = AnswerQuestion(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.createStringArrayList()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.createStringArrayList(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt(),
        )

        override fun newArray(size: Int): Array<AnswerQuestion?> = arrayOfNulls(size)
    }
}
