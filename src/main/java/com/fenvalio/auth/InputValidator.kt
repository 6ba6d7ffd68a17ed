package com.fenvalio.auth

import android.content.Context
import com.taldaro.components.input.SpindleTextField

/**
 * The registration form's checks and field watchers, by the names the screens call; the rules
 * themselves are those of RegistrationValidator.kt.
 */
object InputValidator {

    fun validateId(context: Context, field: SpindleTextField, id: String) =
        com.fenvalio.auth.validateId(context, field, id)

    fun validatePassword(
        context: Context,
        password: SpindleTextField,
        confirm: SpindleTextField,
        passwordStr: String,
        passwordConfirmStr: String,
    ) = validatePasswordWithRules(context, password, confirm, passwordStr, passwordConfirmStr)

    fun validateEmail(context: Context, field: SpindleTextField, email: String?) =
        com.fenvalio.auth.validateEmail(context, field, email)

    fun validateName(context: Context, field: SpindleTextField, name: String?) =
        com.fenvalio.auth.validateName(context, field, name)

    fun validatePhoneticName(context: Context, field: SpindleTextField, phoneticName: String?) =
        validateFurigana(context, field, phoneticName)

    fun validateInstitution(context: Context, field: SpindleTextField, institution: String?) =
        com.fenvalio.auth.validateInstitution(context, field, institution)

    /** Local id rules on each change, then the server's check that the id is still free. */
    fun initIdField(context: Context, field: SpindleTextField) = addIdAvailabilityCheck(context, field)

    fun initNameField(field: SpindleTextField) = addNameValidation(field)

    fun initPasswordField(context: Context, field: SpindleTextField) = addPasswordRuleWatcher(context, field)

    fun initEmailField(context: Context, field: SpindleTextField) = addEmailErrorWatcher(context, field)

    fun initInstitutionField(field: SpindleTextField) = addInstitutionValidation(field)
}
