package com.fenvalio.auth

import android.content.Context
import android.text.InputFilter
import android.widget.EditText
import com.taldaro.orc.R

/**
 * Checks and input filters for the plain EditText account forms. The id and email rules are the
 * registration form's (isId, isEmail), and name, phonetic name and school must not be empty, as
 * there; a failed check shows its message as the field's error.
 */
object FormValidator {

    /** Letters and digits only, at most MAX_ID_LENGTH of them. */
    @JvmStatic
    fun applyIdFilter(field: EditText) {
        field.filters = arrayOf(
            InputFilter { source, start, end, _, _, _ ->
                val kept = source.subSequence(start, end).filter { it.isLetterOrDigit() && it.code < 128 }
                if (kept.length == end - start) null else kept
            },
            InputFilter.LengthFilter(MAX_ID_LENGTH)
        )
    }

    /** An email address holds no white space. */
    @JvmStatic
    fun applyEmailFilter(field: EditText) {
        field.filters = arrayOf(InputFilter { source, start, end, _, _, _ ->
            val kept = source.subSequence(start, end).filterNot { it.isWhitespace() }
            if (kept.length == end - start) null else kept
        })
    }

    /** A name is one line: line breaks and other control characters are dropped. */
    @JvmStatic
    fun applyNameFilter(field: EditText) {
        field.filters = arrayOf(InputFilter { source, start, end, _, _, _ ->
            val kept = source.subSequence(start, end).filterNot { it.isISOControl() }
            if (kept.length == end - start) null else kept
        })
    }

    @JvmStatic
    fun validateId(context: Context, field: EditText, id: String?): Boolean =
        isId(id ?: "").also { showResult(field, it, context.getString(R.string.register_msg_idrules)) }

    @JvmStatic
    fun validateEmail(context: Context, field: EditText, email: String?): Boolean =
        isEmail(email ?: "").also { showResult(field, it, context.getString(R.string.register_msg_invalidemail)) }

    @JvmStatic
    fun validateName(context: Context, field: EditText, name: String?): Boolean =
        (!name.isNullOrEmpty()).also { showResult(field, it, context.getString(R.string.register_msg_name)) }

    @JvmStatic
    fun validatePhoneticName(context: Context, field: EditText, phoneticName: String?): Boolean =
        (!phoneticName.isNullOrEmpty()).also { showResult(field, it, context.getString(R.string.register_msg_furigana)) }

    @JvmStatic
    fun validateSchool(context: Context, field: EditText, school: String?): Boolean =
        (!school.isNullOrEmpty()).also { showResult(field, it, context.getString(R.string.register_msg_institution)) }

    private fun showResult(field: EditText, valid: Boolean, message: String) {
        field.error = if (valid) null else message
        if (!valid) field.requestFocus()
    }
}
