/*
 * Text view that shows either a plain sentence or an assessed sentence whose markup is parsed as
 * HTML into styled text. The size and font come from resources once, at construction.
 */
package spindle.speech.container.ui.repeat_sentence.component

import android.content.Context
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.resources3.getDimensionPixels
import app.resources3.loadFont
import app.resources3.pxToDp
import spindle.speech.container.R
import spindle.speech.container.ui.repeat_sentence.data.SentenceResult

class SpeechAssessmentView(context : Context, attr : AttributeSet?) : AppCompatTextView(context, attr) {
    init {
        // The pixel dimension is converted to dp, and that number is then given to textSize, which
        // TextView reads as sp.
        textSize = context.pxToDp(context.getDimensionPixels(R.dimen.assessment_text_size).toInt()).toFloat()
        typeface = context.loadFont(R.font.assessment_font)
    }

    fun setAnalysisResult(result : SentenceResult) {
        // The overload that takes flags exists only from API 24, so older devices use the
        // one-argument form.
        val spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(result.assessedSentence, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(result.assessedSentence)
        }

        text = spanned
    }

    fun setSentence(sentence : String?) {
        text = sentence
    }
}
