/*
 * Confirmation screen for the find-ID flow; its confirm button just finishes it, returning to
 * whichever activity is below it.
 */
package com.fenvalio.auth

import android.os.Bundle
import com.fenvalio.BaseActivity
import com.taldaro.components.button.SpindleButton
import com.taldaro.orc.R

class FindIdConfirmActivity : BaseActivity() {

    override val screenName: String = "Find ID Confirm"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_find_id_confirm)

        findViewById<SpindleButton>(R.id.auth_find_id_confirm_submit)!!.setOnClickListener { finish() }
    }
}
