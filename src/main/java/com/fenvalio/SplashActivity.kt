/*
 * Splash screen that checks for root. If any path in the configured list exists, it shows a
 * blocking dialog whose only button closes the app's task. Otherwise it opens the main screen
 * after two seconds.
 */
package com.fenvalio

import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.fenvalio.AppNavigator.ActivityNavigator
import com.taldaro.orc.R
import java.io.File

class SplashActivity : BaseActivity() {
    override val screenName = "Splash"

    private val handler = Handler(Looper.getMainLooper())
    private val openMainRunnable = Runnable { navigateToMain(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        if (hasRootFiles()) {
            showJailbreakDialog()
        } else {
            handler.postDelayed(openMainRunnable, 2_000L)
        }
    }

    override fun onDestroy() {
        // Removing the pending runnable here stops the main screen from opening after the splash
        // has already been closed.
        handler.removeCallbacks(openMainRunnable)
        super.onDestroy()
    }

    /**
     * map runs eagerly, so every path is checked. An empty list gives false, and the main screen
     * opens.
     */
    private fun hasRootFiles(): Boolean =
        resources.getStringArray(R.array.root_path_list)
            .map(::File)
            .map(File::exists)
            .fold(false) { result, check ->
                result or check
            }

    /**
     * The dialog can't be cancelled, so back or a tap outside can't get past it; its button is the
     * only way out.
     */
    private fun showJailbreakDialog() {
        AlertDialog.Builder(this)
            .setMessage(R.string.splash_msg_jailbreak)
            .setPositiveButton(R.string.splash_button_jailbreak) { _, _ ->
                exitOnJailbreakConfirm(this)
            }
            .setCancelable(false)
            .show()
    }

    private fun navigateToMain(activity: SplashActivity) {
        ActivityNavigator.openMain(this)
        activity.finish()
        // Passing 0 for both animations switches to the main screen with no transition.
        activity.overridePendingTransition(0, 0)
    }

    private fun exitOnJailbreakConfirm(activity: SplashActivity) {
        activity.finishAffinity()
        activity.finish()
    }
}
