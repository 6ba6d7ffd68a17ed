/*
 * Runs the account registration screen: it collects the account fields, checks them, and sends a
 * register request built from one shared `User`. Server results come back to the `@Subscribe`
 * handlers. A successful registration requests an FCM token, the token event triggers a login with
 * the same ID and password, and a successful login saves the login info and opens the main screen.
 * On creation it requests regions and roles, and their responses fill the two select boxes. The
 * chosen region sets `user.region` and the agreement text, and the agreement box cannot stay
 * checked until a region with a non-empty code is chosen.
 */
package com.fenvalio.auth

import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.Toast
import com.fenvalio.BaseActivity
import com.fenvalio.auth.register.Hilt_RegisterActivity
import com.fenvalio.AppNavigator
import com.fenvalio.fcm.FcmTokenManager
import com.fenvalio.rest.RestClient
import com.fenvalio.rest.delivery.AuthDTO
import com.fenvalio.rest.helper.AuthRequestHelper as AuthHelper
import com.fenvalio.rest.response.dao.Region
import com.fenvalio.rest.response.dao.User
import com.fenvalio.util.toSpanned
import com.fenvalio.view.AppBar
import com.fenvalio.view.LoadingDialog
import com.taldaro.components.control.selectbox.SpindleSelectBox
import com.taldaro.components.input.SpindleTextField
import com.taldaro.orc.R
import device.DeviceUtils
import network.NetworkUtil
import com.squareup.otto.Subscribe
import ui.dialog.ToastHelper
import java.util.Locale

class RegisterActivity : Hilt_RegisterActivity(),
    View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {


    private lateinit var userId: SpindleTextField
    private lateinit var userPassword: SpindleTextField
    private lateinit var passwordConfirm: SpindleTextField
    private lateinit var regionSelectBox: SpindleSelectBox
    private lateinit var role: SpindleSelectBox
    private lateinit var email: SpindleTextField
    private lateinit var name: SpindleTextField
    private lateinit var nameFuri: SpindleTextField
    private lateinit var institution: SpindleTextField
    private lateinit var agree: CheckBox
    private lateinit var allowMarketing: CheckBox

    /**
     * Set only by `onServiceRegionRenewed` and `onRoleReceived`; `submit` and `isDefaultRole`
     * check `isInitialized` before reading them, because the responses may not have arrived yet.
     */
    private lateinit var regions: List<Region>
    private lateinit var roles: List<String>

    /**
     * One instance is reused across submits: `submit` overwrites its fields each time, while
     * `region` keeps whatever `syncRegionCode` last wrote.
     */
    private val user: User = User()

    /**
     * Matches the selected name against region names ignoring case, so a selection of "japan"
     * takes the code of a region named "Japan"; no match or no selection sets `region` to null.
     */
    private fun syncRegionCode() {
        user.region = regions.firstOrNull { r ->
            r.name.equals(regionSelectBox.selectedOption, true)
        }?.code
    }

    /**
     * The `&&` chain stops at the first failing field validator, so later validators are not run
     * on that pass.
     */
    private fun validateInput(
        idStr: String,
        password: String,
        newUser: User
    ): Boolean {
        // Read from the view here rather than passed in, unlike the other values.
        val passConfirm = passwordConfirm.trimmedValue
        var result = InputValidator.validateId(this, userId, idStr) &&
                InputValidator.validatePassword(this, userPassword, passwordConfirm, password, passConfirm)
                && InputValidator.validateEmail(this, email, newUser.email)
                && InputValidator.validateName(this, name, newUser.name)
                && InputValidator.validatePhoneticName(this, nameFuri, newUser.phonetic_name)
                && InputValidator.validateInstitution(this, institution, newUser.school)

        // This runs even when the field checks already failed, so the agreement toast can appear
        // together with a field error; the role check is reached only when agreement is checked.
        if (!agree.isChecked) {
            result = false
            Toast.makeText(this, R.string.register_msg_disagree, Toast.LENGTH_LONG).show()
        } else if (role.selectedOption == null) {
            result = false
            role.setErrorMessage("")
        }
        return result
    }

    private fun clearErrors() {
        InputValidator.initIdField(this, userId)
        InputValidator.initNameField(name)
        InputValidator.initPasswordField(this, userPassword)
        InputValidator.initPasswordField(this, passwordConfirm)
        InputValidator.initEmailField(this, email)
        InputValidator.initInstitutionField(institution)
    }

    /**
     * The role and region listeners use `allowMarketing` and `agree`, which are bound further
     * down; this works because the listeners only fire on a later user selection.
     */
    private fun bindViews() {
        userId = findViewById<SpindleTextField>(R.id.auth_reg_id)!!
        userPassword = findViewById<SpindleTextField>(R.id.auth_reg_password)!!
        passwordConfirm = findViewById<SpindleTextField>(R.id.auth_reg_password_confirm)!!
        regionSelectBox = findViewById<SpindleSelectBox>(R.id.auth_reg_region)!!
        role = findViewById<SpindleSelectBox>(R.id.auth_reg_role)!!
        // Shows the selection with only its first letter capitalised, so "STUDENT" becomes
        // "Student"; `isDefaultRole` compares ignoring case, so it still matches the raw role.
        role.setOnOptionSelectedListener { option ->
            role.selectedOption = option.lowercase(Locale.UK).replaceFirstChar { char ->
                char.titlecase(
                    Locale.UK
                )
            }
            // Hides the marketing opt-in for the first role in the server list; `submit` also
            // forces marketing off for that role, because the box keeps its checked state while
            // hidden.
            if (isDefaultRole(option)) allowMarketing.visibility = View.GONE
            else allowMarketing.visibility = View.VISIBLE
        }
        // After the region code is updated, the agreement text is rebuilt with `user.tncUrl`.
        regionSelectBox.setOnOptionSelectedListener {
            syncRegionCode()
            agree.text = getString(R.string.register_text_agree, user.tncUrl).toSpanned()
        }

        email = findViewById<SpindleTextField>(R.id.auth_reg_email)!!
        name = findViewById<SpindleTextField>(R.id.auth_reg_student_name)!!
        nameFuri = findViewById<SpindleTextField>(R.id.auth_reg_student_name_furi)!!
        institution = findViewById<SpindleTextField>(R.id.auth_reg_institution)!!
        allowMarketing = findViewById<CheckBox>(R.id.auth_allow_marketing)!!
        agree = findViewById<CheckBox>(R.id.auth_agree_all)!!
        // Before any region is chosen, the default agreement text is shown; the movement method
        // makes the links in the spanned text clickable.
        agree.text = getString(R.string.register_text_agree_default).toSpanned()
        agree.movementMethod = LinkMovementMethod.getInstance()
        agree.setOnCheckedChangeListener(this@RegisterActivity)
        findViewById<View>(R.id.auth_reg_submit)!!.setOnClickListener(this@RegisterActivity)
        setupCloseButton()
    }

    /**
     * Returns false until onRoleReceived has set roles; once set, roles needs at least one entry.
     */
    private fun isDefaultRole(roleStr: String?): Boolean =
        ::roles.isInitialized && roleStr.equals(roles[0], true)

    private fun isRegionUnselected() = regionSelectBox.selectedOption == null

    /**
     * On tablets the app bar's close action is used, and on phones a separate back view; both lead
     * to `onClose`.
     */
    private fun setupCloseButton() {
        if (DeviceUtils.isTablet(this)) {
            findViewById<AppBar>(R.id.register_app_bar)!!
                .setOnCloseListener{ _ -> onClose() }
        } else {
            findViewById<View>(R.id.register_back)!!.setOnClickListener { onClose() }
        }
    }

    private fun onClose() {
        AppNavigator.openLogin(this)
        finish()
    }

    /**
     * The spinner is shown only when validation passes and the request is sent;
     * `onRegisterComplete` dismisses it.
     */
    private fun submit() {
        val idStr = userId.trimmedValue
        val password = userPassword.trimmedValue
        user.name = name.trimmedValue
        user.phonetic_name = nameFuri.trimmedValue
        user.email = email.trimmedValue
        user.school = institution.trimmedValue
        user.role = role.selectedOption
        user.marketingReception = allowMarketing.isChecked
        if (isDefaultRole(user.role)) user.marketingReception = false
        // The guard skips the region sync when the region list has not arrived, leaving
        // `user.region` as it was.
        if (::regions.isInitialized) syncRegionCode()
        if (validateInput(idStr, password, user)) {
            spinner.show()
            // The password is sent through `encodePassword`, and `REQ_CODE` tags the request.
            AuthHelper.register(
                this,
                REQ_CODE,
                idStr,
                AuthHelper.encodePassword(password),
                user)
        }
    }

    /**
     * Default back handling runs first, then the login screen is opened.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        AppNavigator.openLogin(this)
    }

    /**
     * If no region is selected or its code is empty, the box is unchecked. That uncheck re-enters
     * this method through the same branch, but setting `false` again causes no further callback.
     * Otherwise the listener is detached while `isChecked` is set, so the assignment does not call
     * back into this method.
     */
    override fun onCheckedChanged(cb: CompoundButton, checked: Boolean) {
        val unselected = isRegionUnselected()
        // Agreement can only be checked once a region with a known code is selected
        if (unselected || TextUtils.isEmpty(user.region)) {
            regionSelectBox.setErrorMessage(getString(R.string.register_msg_country))
            agree.isChecked = false
        } else {
            agree.apply {
                text = getString(R.string.register_text_agree, user.tncUrl)
                .toSpanned()
                setOnCheckedChangeListener(null)
                isChecked = checked
                setOnCheckedChangeListener(this@RegisterActivity)
            }
        }
    }

    /**
     * Offline taps only show a toast; nothing is validated or sent.
     */
    override fun onClick(v: View) {
        if (NetworkUtil.isConnected(this)) submit()
        else ToastHelper.ToastMessages.show(this, R.string.register_msg_internet)
    }

    /**
     * Views are bound before errors are cleared and before the requests go out, because the
     * responses write into the select boxes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        bindViews()
        clearErrors()
        AuthHelper.requestRegions(this)
        AuthHelper.requestRoles(this)
    }

    /**
     * Reached after registration succeeds and `FcmTokenManager.requestToken` delivers a token. The
     * ID and password are re-read from the fields at this moment rather than taken from the values
     * `submit` used.
     */
    @Subscribe
    fun onFcmTokenIssued(e: AuthDTO.IssuedFcmToken) {
        val userId = userId.trimmedValue
        val password = userPassword.trimmedValue
        AuthHelper.login(this, REQ_CODE, userId, AuthHelper.encodePassword(password), e.token)
    }

    /**
     * Success needs both the HTTP status and the response body code to equal `RES_OK`; anything
     * else shows a generic failure toast and leaves the screen open.
     */
    @Subscribe
    fun onLoginComplete(e: AuthDTO.Login) {
        spinner.dismiss()
        if (e.httpStatus == RestClient.RES_OK && e.response.code == RestClient.RES_OK) {
            val userId = userId.trimmedValue
            val password = userPassword.trimmedValue
            AuthHelper.saveLoginInfo(this, e.response, userId, password)
            FcmTokenManager.updateNoticeTopics(e.response.user)
            AppNavigator.ActivityNavigator.openMain(this)
            finish()
        } else {
            Toast.makeText(this, R.string.register_msg_failcs, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * A network failure, a server-reported failure (shown with the server's own message) and any
     * other HTTP status each give a different toast.
     */
    @Subscribe
    fun onRegisterComplete(e: AuthDTO.Register) {
        spinner.dismiss()
        when (e.httpStatus) {
            RestClient.RES_BAD_NETWORK -> {
                Toast.makeText(this, R.string.viewer_msg_internetneed, Toast.LENGTH_LONG).show()
            }
            RestClient.RES_OK -> {
                e.response.apply {
                    if (code == RestClient.RES_OK) {
                        // Continues the chain: the token event leads to `onFcmTokenIssued`, which
                        // logs in.
                        FcmTokenManager.requestToken(this@RegisterActivity, REQ_CODE)
                    } else {
                        Toast.makeText(this@RegisterActivity, message, Toast.LENGTH_LONG).show()
                    }
                }
            }
            else -> {
                Toast.makeText(this, R.string.register_msg_fail, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * The raw list is kept for `isDefaultRole`, while the options show each role with only its
     * first letter capitalised, so "TEACHER" is shown as "Teacher". A failed event or a null role
     * list leaves both unchanged.
     */
    @Subscribe
    fun onRoleReceived(event: AuthDTO.Role) {
        event.apply {
            if (success) {
                response?.roles?.apply {
                    roles = this
                    role.options = map {
                        it.lowercase(Locale.UK).replaceFirstChar { first ->
                            first.titlecase(Locale.UK)
                        }
                    }.toTypedArray()
                }

            }
        }
    }

    /**
     * Region names become the options, and the full list is kept so `syncRegionCode` can map a
     * selected name back to its code. A failed event or a null response keeps the previous list.
     */
    @Subscribe
    fun onServiceRegionRenewed(event: AuthDTO.Region) {
        event.apply {
            if (success) {
                response?.let { res ->
                    regions = res.regions
                    regionSelectBox.options = regions.map { r -> r.name }.toTypedArray()
                }
            }
        }
    }

    override val screenName: String get() {
        return "Register"
    }

    private companion object {
        /**
         * Derived from the class object's hash; the same code tags the register, token and login
         * requests made by this screen.
         */
        private val REQ_CODE = RegisterActivity::class.java.hashCode()
    }
}
