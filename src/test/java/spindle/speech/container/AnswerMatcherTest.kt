/*
 * Checks AnswerMatcher.matchesQuestion on short spoken strings, each against a question built by
 * one helper, asserting which ones count as a match.
 */
package spindle.speech.container

import app.question.SayWordQuestion
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import spindle.speech.container.model.AnswerMatcher

/** The rule the say-word page grades by: a correct phrase must appear whole, in order, in what was said. */
class AnswerMatcherTest {

    /**
     * targetWord takes the first correct phrase, so calling this with no phrases throws.
     */
    private fun question(vararg correct: String) = SayWordQuestion(
        id = "q1", questionType = 0, swapWord = "", targetWord = correct.first(),
        wordAudioUrl = "", imageUrls = emptyList(), correctWords = correct.toList())

    @Test
    fun aPhraseCountsWhateverTheCaseAndPunctuation() {
        assertTrue(AnswerMatcher.matchesQuestion(question("red apple"), "I see a Red, apple!"))
        // Only one of several correct phrases needs to be said: "pear" is absent here, yet the
        // match holds.
        assertTrue(AnswerMatcher.matchesQuestion(question("pear", "apple"), "apple"))
    }

    @Test
    fun aPhraseSaidWithADashOrTwoSpacesBetweenItsWordsCounts() {
        assertTrue(AnswerMatcher.matchesQuestion(question("red apple"), "red - apple"))
        assertTrue(AnswerMatcher.matchesQuestion(question("red apple"), "a red  apple"))
    }

    @Test
    fun wordsApartOrOnlyPartOfAWordDoNotCount() {
        // An extra word between the phrase's words breaks the required order.
        assertFalse(AnswerMatcher.matchesQuestion(question("red apple"), "red big apple"))
        // The phrase must match whole words, so a longer word containing it does not count.
        assertFalse(AnswerMatcher.matchesQuestion(question("apple"), "pineapples"))
    }
}
