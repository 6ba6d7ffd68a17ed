/*
 * Shows the password-reset confirmation screen, whose return button just closes it. It reports the
 * same screen name as the reset request screen.
 */
package com.fenvalio.auth

import android.os.Bundle
import android.view.View
import com.fenvalio.BaseActivity
import com.taldaro.orc.R

class ResetPasswordConfirmActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_reset_password_confirm)

        findViewById<View>(R.id.auth_reset_password_return)!!.setOnClickListener(::onReturnClicked)
    }

    override val screenName: String get() {
        return "Find Password"
    }

    private fun onReturnClicked(view: View) {
        finish()
    }
}
