package spindle.speech.container.ui.repeat_sentence.data

import org.junit.Assert.assertEquals
import org.junit.Test
import speech.Alternative
import speech.SpeechWord

/** The assessed sentence of the repeat-sentence report: each word coloured by its grade. */
class HighlightedSentenceTest {

    private fun word(label: String, grade: Int) = SpeechWord(emptyList(), emptyList(), label, label, grade)

    @Test
    fun aWordWithAnAlternativeThatWasNotSaidTakesItsOwnGrade() {
        // "10" may be said as "ten"; the analysis labels it as written.
        val sentence = HighlightedSentence("I am 10", listOf(word("I", 4), word("am", 4), word("10", 1)),
            listOf(Alternative("10", "ten")))
        assertEquals("<font color='#3d7500'>I</font> <font color='#3d7500'>am</font> <font color='#f2b64e'>10</font>",
            sentence.toString())
    }
}
