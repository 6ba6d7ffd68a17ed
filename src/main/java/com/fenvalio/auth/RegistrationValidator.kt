/*
 * Checks registration form input against local rules for IDs, e-mail addresses and passwords, and
 * shows each result on the Spindle field that holds it. The validate functions run once, return
 * the verdict, and set or reset the field's error as a side effect. The add functions attach text
 * watchers that re-check on each edit. Several of these watchers only clear errors, while others
 * also set them, and the ID watcher also asks the server through AuthRequestHelper.
 */
package com.fenvalio.auth

import android.content.Context
import android.text.Editable
import com.fenvalio.rest.helper.AuthRequestHelper
import com.taldaro.components.input.SpindleInput
import com.taldaro.components.input.SpindleTextArea
import com.taldaro.components.input.SpindleTextField
import com.taldaro.orc.R
import com.fenvezo.widget.listener.SimpleTextWatcher
import com.fenvezo.widget.listener.SimpleTextWatcher as TextChangeListener

/**
 * Requires a letter first and then 3 to 19 letters or digits, so 4 to 20 characters in all; isId
 * narrows this further to MAX_ID_LENGTH.
 */
private val ID_PATTERN = "^[A-Za-z][A-Za-z0-9]{3,19}$".toRegex()
private val EMAIL_PATTERN = ('^'.toString() + "[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$").toRegex()
/**
 * With matches the whole string must fit: at least one letter and one digit, 6 to 40 characters in
 * all, so "abc123" passes and "abcdef" fails.
 */
private val PASSWORD_PATTERN = "(?=.*[a-zA-Z])(?=.*[0-9]).{6,40}".toRegex()
private const val MIN_ID_LENGTH = 4
internal const val MAX_ID_LENGTH = 12

private fun isPassword(string: String): Boolean {
    return string.matches(PASSWORD_PATTERN)
}

internal fun isEmail(email: String): Boolean {
    return email.matches(EMAIL_PATTERN)
}

internal fun isId(id: String): Boolean {
    // The range covers 4 through 12, so "abcdefghijklm" (13 characters) fails here even though
    // ID_PATTERN alone would accept it.
    return id.length in MIN_ID_LENGTH until MAX_ID_LENGTH + 1 && id.matches(ID_PATTERN)
}

fun validateEmail(context: Context, emailView: SpindleTextField, email: String?) =
    isEmail(email ?: "").also {
        if (it) emailView.resetInput() else emailView.setError(context.getString(R.string.register_msg_invalidemail))
    }

fun validateInstitution(context: Context, institutionView: SpindleTextField, institution: String?) =
    (institution ?: "").isNotEmpty().also {
        if (it) institutionView.resetInput() else institutionView.setError(context.getString(R.string.register_msg_institution))
    }

fun validateFurigana(context: Context, furiganaView: SpindleTextField, furigana: String?): Boolean {
    return (furigana != null && furigana.isNotEmpty()).also {
        if (it) furiganaView.resetInput() else furiganaView.setError(context.getString(R.string.register_msg_furigana))
    }
}

fun validateName(context: Context, view: SpindleTextField, name: String?): Boolean {
    return (name != null && name.isNotEmpty()).also {
        if (it) view.resetInput() else view.setError(context.getString(R.string.register_msg_name))
    }
}

fun validateId(context: Context, view: SpindleTextField, id: String) =
    isId(id).also {
        if (it) view.resetInput() else view.setError(context.getString(R.string.register_msg_idrules))
    }

/**
 * Returns true only when the password meets PASSWORD_PATTERN and equals the confirmation. A rule
 * failure marks only the password field and leaves the confirm field as it was, while a mismatch
 * marks both fields with the same message.
 */
fun validatePasswordConfirm(
    context: Context,
    password: SpindleTextField,
    confirm: SpindleTextField,
    passwordStr: String,
    passwordConfirmStr: String,
): Boolean {
    val isPassword = isPassword(passwordStr)
    if (isPassword) {
        password.resetInput()
        if (passwordStr == passwordConfirmStr) {
            password.resetInput()
            confirm.resetInput()
        } else {
            val errorMsg = context.getString(R.string.register_msg_pwdiffer)
            password.setError(errorMsg)
            confirm.setError(errorMsg)
            return false
        }
    } else {
        password.setError(context.getString(R.string.register_msg_pwrule6digits))
    }
    return isPassword
}

/**
 * Follows the same steps as validatePasswordConfirm but picks the rule message by length, and that
 * length comes from the field's trimmed value, not from passwordStr.
 */
fun validatePasswordWithRules(
    context: Context,
    password: SpindleTextField,
    confirm: SpindleTextField,
    passwordStr: String,
    passwordConfirmStr: String,
): Boolean {
    val isPassword = isPassword(passwordStr)
    if (isPassword) {
        password.resetInput()
        if (passwordStr == passwordConfirmStr) {
            password.resetInput()
            confirm.resetInput()
        } else {
            password.setError(R.string.register_msg_pwdiffer)
            confirm.setError(R.string.register_msg_pwdiffer)
            return false
        }
    } else if (password.trimmedValue.length < 6) {
        password.setError(context.getString(R.string.register_msg_pwrule6digits))
    } else {
        password.setError(R.string.register_msg_pwrule)
    }
    return isPassword
}

/**
 * Returns whether the text is non-empty; empty text calls clearError on the area, and non-empty
 * text resets its background.
 */
fun updateTextAreaState(textAreaView: SpindleTextArea, text: String): Boolean {
    val hasText = text.isNotEmpty()
    if (hasText) textAreaView.resetBackground() else textAreaView.clearError()
    return hasText
}

fun updateInputState(inputView: SpindleInput, text: String): Boolean {
    val hasText = text.isNotEmpty()
    if (hasText) inputView.clearErrorState() else inputView.setErrorState()
    return hasText
}

// Clears the error once the text is a valid e-mail or the field is empty again.
fun addEmailValidation(field: SpindleTextField) {
    field.setTextChangedListener(object : SimpleTextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // A null Editable becomes the string "null", which is not an e-mail, so in that case
            // only an empty field value can clear the error.
            if (isEmail(s.toString()) || field.value.isEmpty()) {
                field.resetInput()
            }
        }
    })
}

/**
 * Only clears the error once the text is a valid ID and never sets one, so the error itself has to
 * come from validateId.
 */
fun addIdValidation(field: SpindleTextField) {
    field.setTextChangedListener(object : TextChangeListener {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (isId(s.toString())) {
                field.resetInput()
            }
        }
    })
}

/**
 * Any edit at all clears the institution error, whatever the new text is.
 */
fun addInstitutionValidation(field: SpindleTextField) {
    field.setTextChangedListener(object : TextChangeListener {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            field.resetInput()
        }
    })
}

fun addNameValidation(field: SpindleTextField) {
    field.setTextChangedListener(object : TextChangeListener {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s.toString().isNotEmpty()) {
                field.resetInput()
            }
        }
    })
}

fun addPasswordValidation(field: SpindleTextField) {
    field.setTextChangedListener(object : TextChangeListener {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (isPassword(s.toString())) {
                field.resetInput()
            }
        }
    })
}

/**
 * Unlike addPasswordValidation, this shows the rule message on every keystroke that breaks the
 * rule, so a half-typed password is flagged at once.
 */
fun addPasswordRuleWatcher(context: Context, field: SpindleTextField) {
    field.setTextChangedListener(object : TextChangeListener {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (isPassword(s.toString())) {
                field.resetInput()
            } else {
                field.setError(context.getString(R.string.register_msg_pwrule))
            }
        }
    })
}

fun addEmailErrorWatcher(context: Context, field: SpindleTextField) {
    field.setTextChangedListener(object : SimpleTextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (isEmail(s.toString())) {
                field.resetInput()
            } else {
                field.setError(context.getString(R.string.register_msg_invalidemail))
            }
        }
    })
}

// Once the ID passes the local rules, asks the server whether it is still free.
fun addIdAvailabilityCheck(context: Context, field: SpindleTextField) {
    field.setTextChangedListener(object : TextChangeListener {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // validateId also sets the rule error on the field, so invalid text shows that error
            // while typing and sends no request.
            if (validateId(context, field, s.toString())) {
                val id = s.toString()
                // Each valid change starts its own request, so several can be in flight at once;
                // the reply is compared with the id captured here.
                AuthRequestHelper.checkIdAvailability(context, id) { result ->
                    // A reply for an ID that is no longer in the field is ignored.
                    if (field.value != id) return@checkIdAvailability
                    if (result) {
                        field.resetInput()
                    } else {
                        field.setError(context.getString(R.string.error_text_already))
                    }
                }
            }
        }
    })
}
