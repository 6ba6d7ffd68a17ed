package spindle.speech.component.footer

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.fenvezo.widget.inflateBinding
import com.taldaro.orc.R
import recording.RecordStatus
import spindle.speech.component.databinding.RecordButtonsBinding

/**
 * Footer of the speech pages: the record button, and after an answer the two result buttons
 * (first and second) in its place.
 */
class SpeechFooter(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

	val binding: RecordButtonsBinding =
		inflateBinding(R.layout.speech_footer, true)

	init {
		orientation = HORIZONTAL
		gravity = Gravity.CENTER
		reset()
	}

	/** Back to the recording state: only the record button, ready. */
	fun reset() {
		binding.firstButton.visibility = GONE
		binding.secondButton.visibility = GONE
		binding.recordButton.visibility = VISIBLE
		binding.recordButton.setRecordStatus(RecordStatus.READY)
	}

	/** After a result: the two result buttons instead of the record button. */
	fun showResultState() {
		binding.recordButton.visibility = GONE
		binding.firstButton.visibility = VISIBLE
		binding.secondButton.visibility = VISIBLE
	}
}
