package spindle.speech.container.ui.say_word

import androidx.databinding.BindingAdapter
import app.question.SayWordQuestion
import resources.getDimensionPixels
import resources.loadFont
import resources.pxToDp
import container.QuestionType
import spindle.speech.component.hint.HintTitle
import spindle.speech.container.AppResources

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
    private fun HintTitle.setTitleSize(@QuestionType type: Int) {
        // Only type 1 gets the word size; every other type gets the sentence size.
        val titleSize = if (type == 1) {
            AppResources.Dimens.wordTitleSize
        } else {
            AppResources.Dimens.sentenceTitleSize
        }
        // The dimension is read in pixels and converted back to dp before setTextSize.
        setTextSize(context.pxToDp(context.getDimensionPixels(titleSize).toInt()))
    }

    /** Applies the type-appropriate typeface from resources. */
    private fun HintTitle.setTitleTypeface(@QuestionType type: Int) {
        // Same rule as the size: type 1 gets the word font, all others the sentence font.
        val typeface = if (type == 1) {
            context.loadFont(AppResources.Fonts.wordFont)
        } else {
            context.loadFont(AppResources.Fonts.sentenceFont)
        }
        setTypeface(typeface)
    }
}
