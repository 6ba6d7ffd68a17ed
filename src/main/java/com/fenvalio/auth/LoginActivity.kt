package com.fenvalio.auth

import android.content.Intent
import android.os.Bundle
import inputtype.InputTypes
import android.view.View
import android.widget.Toast
import com.fenvalio.AppNavigator
import com.fenvalio.BaseActivity
import com.fenvalio.rest.RestClient
import com.fenvalio.rest.delivery.AuthDTO
import com.fenvalio.rest.helper.AuthRequestHelper
import com.fenvalio.utils.AppUtils
import com.squareup.otto.Subscribe
import com.taldaro.components.input.SpindleTextField
import com.taldaro.orc.R

/**
 * Sign in with id and password (POST v2/auth/login). On success the access key, the id, the hashed
 * password and the user are stored (AuthRequestHelper.saveLoginInfo) and the main screen opens.
 * A refusal shows the server's message; when the account already has two devices (470) the device
 * screen opens with the credentials, and its Done signs in again.
 */
class LoginActivity : BaseActivity() {

    override val screenName: String = "Login"

    private lateinit var userId: SpindleTextField
    private lateinit var password: SpindleTextField

    /** True from a sign-in request until its result, so results of other screens' logins are left alone. */
    private var waiting = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        userId = findViewById<SpindleTextField>(R.id.login_id)!!
        password = findViewById<SpindleTextField>(R.id.login_password)!!
        userId.setHint(R.string.login_hint_id)
        password.setHint(R.string.login_hint_password)
        password.setInputType(InputTypes.InputType.PASSWORD.ordinal)
        intent.getStringExtra("id")?.let { userId.setText(it) }
        intent.getStringExtra("password")?.let { password.setText(it) }

        findViewById<View>(R.id.login_submit)!!.setOnClickListener { submit() }
        findViewById<View>(R.id.login_register)!!.setOnClickListener { AppNavigator.openRegister(this) }
        findViewById<View>(R.id.login_find_id)!!.setOnClickListener { AppNavigator.openFindId(this) }
        findViewById<View>(R.id.login_reset_password)!!.setOnClickListener { AppNavigator.openResetPassword(this) }
    }

    private fun submit() {
        val id = userId.trimmedValue
        val pw = password.trimmedValue
        // An empty field is refused before anything is sent.
        if (id.isEmpty()) {
            userId.setError(R.string.login_msg_empty)
            return
        }
        if (pw.isEmpty()) {
            password.setError(R.string.login_msg_empty)
            return
        }
        userId.resetInput()
        password.resetInput()

        waiting = true
        spinner.show()
        AuthRequestHelper.login(this, REQ_CODE, id, AuthRequestHelper.encodePassword(pw), AppUtils.getPushToken(this))
    }

    @Subscribe
    fun onLoginComplete(e: AuthDTO.Login) {
        if (!waiting) return
        waiting = false
        spinner.dismiss()
        val response = e.response
        when {
            e.httpStatus == RestClient.RES_BAD_NETWORK ->
                Toast.makeText(this, R.string.viewer_msg_internetneed, Toast.LENGTH_LONG).show()

            e.isSuccess && response != null -> {
                AuthRequestHelper.saveLoginInfo(this, response, userId.trimmedValue, password.trimmedValue)
                AppNavigator.ActivityNavigator.openMain(this)
                finish()
            }

            response?.code == DEVICE_LIMIT_EXCEEDED -> {
                Toast.makeText(this, R.string.login_device_msg_limit, Toast.LENGTH_LONG).show()
                // The device screen's Done signs in again; its result comes back here.
                waiting = true
                startActivity(Intent().setClassName(this, "com.fenvalio.auth.devices.DeviceManagementActivity")
                    .putExtra("id", userId.trimmedValue)
                    .putExtra("password", AuthRequestHelper.encodePassword(password.trimmedValue)))
            }

            // Wrong password (410), unknown id (402), dormant (450) or left (451) account: the
            // server's own message.
            else -> Toast.makeText(this, response?.message ?: getString(R.string.login_msg_fail), Toast.LENGTH_LONG).show()
        }
    }

    private companion object {
        private const val DEVICE_LIMIT_EXCEEDED = 470
        private val REQ_CODE = LoginActivity::class.java.hashCode()
    }
}
