package spindle.speech.container.ui.say_word

import androidx.databinding.BindingAdapter
import app.question.SayWordQuestion
import app.resources3.getDimensionPixels
import app.resources3.loadFont
import app.resources3.pxToDp
import container.ContentType
import spindle.speech.component.hint.HintTitle
import spindle.speech.container.R

/**
 * Data binding adapters for the word title element.
 * Applies dynamic sizing and typography based on question type (word vs sentence).
 */
object WordTitleBindings {

    /**
     * Layouts must use this exact attribute name to reach the adapter.
     */
    @BindingAdapter("setWordTitle")
    @JvmStatic
    fun HintTitle.bindWordTitle(sayWordActivity: SayWordQuestion) {
        setTitleSize(sayWordActivity.questionType)
        setTitleTypeface(sayWordActivity.questionType)
    }

    /** Applies the type-appropriate title size from resources. */
    private fun HintTitle.setTitleSize(@ContentType type: Int) {
        // Only type 1 gets the word size; every other type gets the sentence size.
        val titleSize = if (type == 1) {
            R.dimen.word_title_size
        } else {
            R.dimen.sentence_title_size
        }
        // The dimension is read in pixels and converted back to dp before setTextSize.
        setTextSize(context.pxToDp(context.getDimensionPixels(titleSize).toInt()))
    }

    /** Applies the type-appropriate typeface from resources. */
    private fun HintTitle.setTitleTypeface(@ContentType type: Int) {
        // Same rule as the size: type 1 gets the word font, all others the sentence font.
        val typeface = if (type == 1) {
            context.loadFont(R.font.word_font)
        } else {
            context.loadFont(R.font.sentence_font)
        }
        setTypeface(typeface)
    }
}
