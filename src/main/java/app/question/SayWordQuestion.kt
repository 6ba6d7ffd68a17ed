/*
 * Holds one word-speaking question that can be passed between Android components as a Parcelable;
 * it tells its BaseSentence base its word category, prompt word and guide view type, and builds a
 * list of option entries shaped by question type and correctness. writeToParcel and
 * createFromParcel must keep the same field order, because a Parcel is read back by position.
 */
package app.question

import android.os.Parcel
import android.os.Parcelable
import spindle.speech.container.AppResources
import container.ContentType
import container.VIEW_TYPE_GUIDE
import container.ViewType
import container.isSentence
import container.isWord

data class SayWordQuestion(
	val id: String, // 1
	@ContentType val questionType: Int, // 2
	val swapWord: String, // 3
	val targetWord: String, // 4
	val answer: String? = null, // 5
	val wordAudioUrl: String, // 6
	val hintSentenceAudioUrl: String? = null, // 7
	val imageUrls: List<String>, // 8
	val correctWords: List<String>, // 9
	var recordUrl: String? = null // 10
) : BaseSentence() {
	override fun category(): Int {
		return AppResources.Kind.WORD
	}

	override fun promptWord(): String {
		return targetWord
	}

	override fun hasRecordUrl(): Boolean {
		// Both a null and an empty recordUrl count as having no recording.
		return !recordUrl.isNullOrEmpty()
	}

	/**
	 * A wrong answer puts PLACEHOLDER at index 0 and shifts the audio entries by one, and sentence
	 * types add hintSentenceAudioUrl, which may be null; for example, a wrong sentence answer
	 * gives four entries. Word checks come first, and a type that is neither word nor sentence
	 * gives an empty list.
	 */
	fun buildOptions(isCorrect: Boolean): List<Any?> {
		return when {
			questionType.isWord() && isCorrect -> listOf(
				wordAudioUrl, //0
				wordAudioUrl, //1
			)
			questionType.isWord() && !isCorrect -> listOf(
				AppResources.Kind.PLACEHOLDER, //0
				wordAudioUrl, //1
				wordAudioUrl, //2
			)
			questionType.isSentence() && isCorrect -> listOf(
				wordAudioUrl, //0
				wordAudioUrl, //1
				hintSentenceAudioUrl, //2
			)
			questionType.isSentence() && !isCorrect -> listOf(
				AppResources.Kind.PLACEHOLDER, // 0
				wordAudioUrl, //1
				wordAudioUrl, //2
				hintSentenceAudioUrl, //3
			)
			else -> emptyList()
		}
	}

	@ViewType
	override fun viewType(): Int {
		return VIEW_TYPE_GUIDE
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The field order here must match the constructor argument order in createFromParcel.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		parcel.writeInt(questionType)
		parcel.writeString(swapWord)
		parcel.writeString(targetWord)
		parcel.writeString(answer)
		parcel.writeString(wordAudioUrl)
		parcel.writeString(hintSentenceAudioUrl)
		parcel.writeStringList(imageUrls)
		parcel.writeStringList(correctWords)
		parcel.writeString(recordUrl)
	}

	override fun toString(): String {
		return "SayWordActivity(id=$id, questionType=$questionType, swapWord=$swapWord, targetWord=$targetWord, answer=$answer, wordAudioUrl=$wordAudioUrl, hintSentenceAudioUrl=$hintSentenceAudioUrl, imageUrls=$imageUrls, correctWords=$correctWords, recordUrl=$recordUrl)"
	}

	companion object CREATOR : Parcelable.Creator<SayWordQuestion> {
		override fun createFromParcel(parcel: Parcel): SayWordQuestion {
			// Fields that cannot be null are asserted with !!, so a parcel holding null in one of
			// those slots throws a NullPointerException.
			return SayWordQuestion(
				parcel.readString()!!,
				parcel.readInt(),
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString(),
				parcel.readString()!!,
				parcel.readString(),
				parcel.createStringArrayList()!!,
				parcel.createStringArrayList()!!,
				parcel.readString(),
			)
		}

		override fun newArray(size: Int): Array<SayWordQuestion?> {
			return arrayOfNulls(size)
		}
	}
}
