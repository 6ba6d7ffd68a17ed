package spindle.speech.component.button.function

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.fenvezo.widget.inflateBinding
import com.taldaro.orc.R
import spindle.speech.component.databinding.ImageTextAltBinding

/** Label with a drop-down arrow that opens or closes a detail section of the speech pages. */
class FunctionDropdownButton(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

	val binding: ImageTextAltBinding = inflateBinding(R.layout.function_dropdown_button, true)

	init {
		orientation = HORIZONTAL
		gravity = Gravity.CENTER_VERTICAL
	}
}
