package spindle.speech.component.button.function

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.fenvezo.widget.inflateBinding
import com.taldaro.orc.R
import spindle.speech.component.databinding.ImageTextBinding

/** Icon-and-label button of the speech pages (listen, play my voice, ...). */
class FunctionButton(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

	val binding: ImageTextBinding = inflateBinding(R.layout.function_button, true)

	init {
		orientation = HORIZONTAL
		gravity = Gravity.CENTER_VERTICAL
		// Its word is the android:text the page's layout gives it.
		context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).apply {
			binding.textView.text = getText(0)
			recycle()
		}
	}
}
