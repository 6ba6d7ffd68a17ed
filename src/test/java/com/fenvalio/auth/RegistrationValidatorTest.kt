/*
 * Calls the registration validators directly, with no screen, passing SpindleTextField instances
 * built on the Robolectric application. Each validator returns a Boolean, and each list of
 * expected results lines up with its inputs by position. The same fields are reused for every
 * call.
 */
package com.fenvalio.auth

import com.taldaro.components.input.SpindleTextField
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RegistrationValidatorTest {

    private val context = RuntimeEnvironment.getApplication()
    private val field = SpindleTextField(context, null)
    private val confirm = SpindleTextField(context, null)

    @Test
    fun idsEmailsAndPasswordsFollowTheRegistrationRules() {
        // An id: a letter first, letters or digits after, 4 to 12 in all.
        assertEquals(listOf(true, true, false, false, false, false),
            listOf("abc123", "a234", "abc", "1abc", "abcdefghijklm", "ab_cd").map { validateId(context, field, it) })

        // Only the first passes; the others have no dotted domain, contain a space, or are null.
        assertEquals(listOf(true, false, false, false),
            listOf("kid@school.test", "kid@school", "kid school@x.test", null).map { validateEmail(context, field, it) })

        // A password: 6 or more, with a letter and a digit, and the same twice.
        assertEquals(true, validatePasswordConfirm(context, field, confirm, "abc123", "abc123"))
        // Refused because the confirmation differs by one character.
        assertEquals(false, validatePasswordConfirm(context, field, confirm, "abc123", "abc124"))
        // Refused: six letters but no digit.
        assertEquals(false, validatePasswordConfirm(context, field, confirm, "abcdef", "abcdef"))
        // Refused: has a letter and a digit but is only three characters long.
        assertEquals(false, validatePasswordConfirm(context, field, confirm, "ab1", "ab1"))

        // An empty name is refused, and any non-empty one like "Kim" passes.
        assertEquals(false, validateName(context, field, ""))
        assertEquals(true, validateName(context, field, "Kim"))
    }
}
