/*
 * Shows a support screen filled with the app version name and the device model and Android
 * release, and wires three controls. The help button opens the support page, the app bar's close
 * button finishes the screen, and the inquiry button logs the user out before finishing.
 */
package com.fenvalio.auth

import android.os.Build
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.fenvalio.AppNavigator
import com.fenvalio.BaseActivity
import com.fenvalio.util.VersionChecker
import com.taldaro.orc.R
import com.taldaro.orc.databinding.ActivityCsBinding

class CSActivity : BaseActivity() {

    override val screenName: String = "CSCenter"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ActivityCsBinding>(this, R.layout.activity_cs)

        binding.csContent.versionContentText.text = VersionChecker.getAppVersionName(this)
        binding.csContent.deviceContentText.text = getString(R.string.cs_device_content, Build.MODEL,
                "android ${Build.VERSION.RELEASE}")

        binding.helpAndSupport.setOnClickListener { HelpLinkLauncher.openSupportPage(this) }

        binding.appBar.setOnCloseListener { finish() }

        binding.inquiry.setOnClickListener {
            // Logout is requested with this activity as context before finish() runs, so it starts
            // while the screen is still alive.
            AppNavigator.logout(this)
            finish()
        }
    }
}
