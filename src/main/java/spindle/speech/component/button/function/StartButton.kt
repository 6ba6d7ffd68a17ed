package spindle.speech.component.button.function

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/** The button of the speech start page that begins the activity. */
class StartButton(context: Context, attrs: AttributeSet) : AppCompatButton(context, attrs)
