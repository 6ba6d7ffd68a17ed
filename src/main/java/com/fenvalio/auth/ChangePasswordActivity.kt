/*
 * Lets a signed-in user change their password. The current, new and confirmation passwords are
 * read from the fields, and the new pair is checked locally. Both passwords are then encrypted and
 * sent under REQ_CODE. Results arrive later as event-bus messages handled by the @Subscribe
 * methods. A failed access-key renewal for this request code posts a logout, which in turn closes
 * the screen. A successful renewal resubmits the request, and a confirmed change stores the
 * encrypted new password in the session.
 */
package com.fenvalio.auth

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.fenvezo.wrapper.EventBusHolder
import com.fenvalio.BaseActivity
import com.fenvalio.rest.RestClient
import com.fenvalio.rest.delivery.AuthDTO
import com.fenvalio.rest.helper.AuthRequestHelper
import com.fenvalio.util.makeToastFromResource
import com.fenvalio.view.AppBar
import com.taldaro.components.input.SpindleTextField
import com.taldaro.orc.R
import com.squareup.otto.Subscribe
import java.net.HttpURLConnection
import session.UserSession
import session.SessionCleaner.LogoutOptions

class ChangePasswordActivity : BaseActivity() {

    /**
     * Resolved on first read, which happens only in submitPasswordChange after setContentView, so
     * the lookup finds the view.
     */
    private val originalPassword: SpindleTextField by lazy {
        findViewById<SpindleTextField>(R.id.change_password_org)!!
    }

    /**
     * Assigned in onCreate; reading either field before that throws.
     */
    private lateinit var newPassword: SpindleTextField
    private lateinit var confirmPassword: SpindleTextField

    override val screenName: String = "Change Password"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)

        newPassword = findViewById<SpindleTextField>(R.id.change_password_new)!!
        confirmPassword = findViewById<SpindleTextField>(R.id.change_password_confirm)!!

        findViewById<AppBar>(R.id.change_password_app_bar)!!.setOnCloseListener { finish() }
        findViewById<View>(R.id.change_password_submit)!!.setOnClickListener { submitPasswordChange() }

        addPasswordValidation(newPassword)
        addPasswordValidation(confirmPassword)
    }

    private fun showCompleteAndFinish() {
        // The new-password field is read again here, when the response arrives, and its encrypted
        // value is saved under the "password" key.
        UserSession.put(this, "password",
                AuthRequestHelper.encrypt(newPassword.trimmedValue))
        Toast.makeText(this, R.string.changepw_msg_complete, Toast.LENGTH_LONG).show()
        finish()
    }

    private fun submitPasswordChange() {
        val orgPassword = originalPassword.trimmedValue
        val newPw = newPassword.trimmedValue

        // Only the new and confirmation fields go through local rules; the current password is
        // sent unchecked.
        if (!validatePasswords(newPw)) {
            return
        }

        // The spinner stays up until onPasswordChanged runs or a renewal for this request fails.
        spinner.show()
        val encOrgPw = AuthRequestHelper.encrypt(orgPassword)
        val encNewPw = AuthRequestHelper.encrypt(newPw)
        // REQ_CODE tags the request so that onAccessKeyRenewed can tell its own renewals from
        // those of other screens.
        AuthRequestHelper.changePassword(this, REQ_CODE, encOrgPw, encNewPw)
    }

    private fun validatePasswords(password: String): Boolean {
        val confirmText = confirmPassword.trimmedValue
        return validatePasswordWithRules(this, newPassword, confirmPassword, password, confirmText)
    }

    @Subscribe
    fun onAccessKeyRenewed(event: AuthDTO.AccessKeyRenewed) {
        // A renewal for another request code is ignored; a failed one logs the user out. A
        // successful renewal for this screen resubmits with the current field values.
        if (event.requestCode != REQ_CODE) return
        if (!event.isSuccess) {
            spinner.dismiss()
            EventBusHolder.post(LogoutOptions(true))
        } else {
            submitPasswordChange()
        }
    }

    @Subscribe
    fun onLogout(event: LogoutOptions) {
        finish()
    }

    @Subscribe
    fun onPasswordChanged(event: AuthDTO.ChangePassword) {
        spinner.dismiss()

        // Statuses other than -1 and 200 only dismiss the spinner, so for example a 500 closes it
        // without any message.
        when (event.httpStatus) {
            // -1 means no network connection
            RestClient.RES_BAD_NETWORK -> {
                makeToastFromResource(R.string.viewer_msg_internetneed, Toast.LENGTH_LONG)
            }

            HttpURLConnection.HTTP_OK -> {
                // The body code is checked separately from the HTTP status. A null response or any
                // other code, such as 400, leaves the screen open with no message.
                when (event.response?.code) {
                    HttpURLConnection.HTTP_OK -> showCompleteAndFinish()

                    412 ->
                        makeToastFromResource(R.string.error_text_pwchangesame, Toast.LENGTH_LONG)

                    410 ->
                        makeToastFromResource(R.string.register_msg_pwdiffer, Toast.LENGTH_LONG)
                }
            }
        }
    }

    companion object {
        /**
         * Derived from the Class object, so the value stays the same for the life of the process.
         */
        private val REQ_CODE = ChangePasswordActivity::class.java.hashCode()
    }
}
