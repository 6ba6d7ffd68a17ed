/*
 * Lets the user ask for their account ID by email. Both the keyboard's Done action and the submit
 * button call submitFindId, which validates the address, shows the spinner and sends the request.
 * The result comes back as a bus event to onFindIdComplete. The activity is its own click listener
 * and tells the back and submit views apart by id.
 */
package com.fenvalio.auth

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import com.fenvalio.AppNavigator
import com.fenvalio.BaseActivity
import com.fenvalio.rest.RestClient
import com.fenvalio.rest.delivery.AuthDTO
import com.fenvalio.rest.helper.AuthRequestHelper
import com.taldaro.components.input.SpindleTextField
import com.taldaro.orc.R
import com.squareup.otto.Subscribe

class FindIdActivity : BaseActivity(), View.OnClickListener {

    private lateinit var email: SpindleTextField

    override val screenName: String = "Find ID"

    private fun submitFindId() {
        val emailStr = email.trimmedValue
        // An invalid address returns before the spinner is shown, so no request is sent.
        if (!validateEmail(this, email, emailStr)) {
            return
        }

        spinner.show()
        AuthRequestHelper.findId(this, REQ_CODE, emailStr)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.auth_find_id_back -> finish()
            R.id.auth_find_id_submit -> submitFindId()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_find_id)

        email = findViewById<SpindleTextField>(R.id.auth_find_id_email)!!
        // Other IME actions return false so the field handles them normally.
        email.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitFindId()
                return@setOnEditorActionListener true
            }
            false
        }

        findViewById<View>(R.id.auth_find_id_back)!!.setOnClickListener(this)
        findViewById<View>(R.id.auth_find_id_submit)!!.setOnClickListener(this)

        addEmailValidation(email)
    }

    @Subscribe
    fun onFindIdComplete(event: AuthDTO.FindID) {
        // Every status except -1, including HTTP errors, opens the confirmation and closes this screen. Only
        // a missing connection keeps the user here to retry.
        spinner.dismiss()
        // -1 means no network connection
        if (event.httpStatus == RestClient.RES_BAD_NETWORK) {
            Toast.makeText(this, R.string.viewer_msg_internetneed, Toast.LENGTH_LONG).show()
        } else {
            AppNavigator.openFindIdConfirm(this)
            finish()
        }
    }

    private companion object {
        /**
         * Passed with the request; onFindIdComplete does not compare it against the event.
         */
        private val REQ_CODE = FindIdActivity::class.java.hashCode()
    }
}
