package spindle.speech.component.hint

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import com.taldaro.components.SpindleText

/** Title of a speech question (the word or sentence to say). */
class HintTitle(context: Context, attrs: AttributeSet) : SpindleText(context, attrs) {

	/** Sets the text size in dp. */
	fun setTextSize(sizeDp: Int) {
		setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp.toFloat())
	}
}
