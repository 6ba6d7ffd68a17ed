/*
 * Collects a user id and an email for a password reset and validates both. It then shows a spinner
 * and sends the request through the auth request helper. Submission comes from either the submit
 * button or the keyboard's done action on the email field. The result arrives as an
 * AuthDTO.FindPassword event at the @Subscribe handler. That handler dismisses the spinner and
 * either shows a network toast or opens the confirmation screen and closes this one.
 */
package com.fenvalio.auth

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import com.fenvalio.AppNavigator
import com.fenvalio.BaseActivity
import com.fenvalio.rest.RestClient
import com.fenvalio.rest.delivery.AuthDTO
import com.fenvalio.rest.helper.AuthRequestHelper
import com.fenvalio.util.makeToastFromResource
import com.taldaro.components.input.SpindleTextField
import com.taldaro.orc.R
import com.squareup.otto.Subscribe

class ResetPasswordActivity : BaseActivity(), View.OnClickListener {

    private lateinit var id: SpindleTextField
    private lateinit var email: SpindleTextField

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_password)
        id = findViewById<SpindleTextField>(R.id.reset_password_id)!!
        email = findViewById<SpindleTextField>(R.id.reset_password_email)!!
        // Prefills the id from the launching intent's "id" extra.
        id.setText(intent.getStringExtra("id"))
        // Only the done action is consumed (returns true); every other action returns false and
        // gets default handling.
        email.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitResetRequest()
                return@setOnEditorActionListener true
            }
            false
        }
        findViewById<View>(R.id.reset_password_back)!!.setOnClickListener(this)
        findViewById<View>(R.id.reset_password_submit)!!.setOnClickListener(this)
        addEmailValidation(email)
        addIdValidation(id)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.reset_password_back ->
                finish()

            R.id.reset_password_submit ->
                submitResetRequest()

            else -> {
            }
        }
    }

    private fun submitResetRequest() {
        val userid = id.trimmedValue
        val emailAddress = email.trimmedValue

        // The id is validated before the email, and the first failure returns early, so no spinner
        // shows and no request is sent.
        if (!validateId(this, id, userid)) {
            return
        }
        if (!validateEmail(this, email, emailAddress)) {
            return
        }

        spinner.show()
        AuthRequestHelper.findPassword(this, REQ_CODE, userid, emailAddress)
    }

    override val screenName: String get() {
        return "Find Password"
    }

    @Subscribe
    fun onFindPasswordComplete(event: AuthDTO.FindPassword) {
        spinner.dismiss()
        // Only the bad-network status counts as failure; any other status, including other error
        // codes, moves on to the confirmation screen.
        if (event.httpStatus == RestClient.RES_BAD_NETWORK) {
            makeToastFromResource(R.string.viewer_msg_internetneed, Toast.LENGTH_LONG)
        } else {
            AppNavigator.openResetPasswordConfirm(this)
            finish()
        }
    }

    companion object {
        @Deprecated("")
        private val REQ_CODE = ResetPasswordActivity::class.java.hashCode()
    }
}
