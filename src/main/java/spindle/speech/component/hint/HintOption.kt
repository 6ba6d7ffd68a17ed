/*
 * A LinearLayout that inflates its own option layout and shows one option string in that layout's
 * text view.
 */
package spindle.speech.component.hint

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.fenvezo.widget.inflateBinding
import com.taldaro.orc.R
import spindle.speech.component.databinding.SpeechTextBinding

class HintOption(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {
    /**
     * Lazy, so the layout is inflated and attached to this view on the first setOption call.
     */
    private val binding: SpeechTextBinding by lazy {
        inflateBinding<SpeechTextBinding>(R.layout.speech_hint_option, true)
    }

    fun setOption(option: String?) {
        binding.text.text = option
    }
}
