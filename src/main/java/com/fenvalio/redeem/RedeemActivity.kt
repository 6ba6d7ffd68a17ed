/*
 * Screen where the user enters a code to redeem: the submit button checks the network, then redeem
 * shows the spinner and passes the trimmed code to RedeemViewModel. Results come back through
 * three view-model flows collected in subscribeObservables, and each one dismisses the spinner
 * first. An error shows a message, a same-collection expiry timestamp opens a dated dialog, and a
 * redeemed product opens the product screen and closes this one. Event-bus handlers close the
 * screen on logout and handle access-key renewals tagged with this screen's request code.
 */
package com.fenvalio.redeem

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.fenvalio.AppNavigator
import com.fenvalio.rest.delivery.AuthDTO
import com.fenvalio.utils.DateUtils
import com.fenvalio.utils.collectWithLifecycle
import com.fenvezo.wrapper.EventBusHolder
import com.taldaro.components.dialog.BaseSpindleDialog
import com.taldaro.components.dialog.MessageDialog
import com.taldaro.orc.R
import com.taldaro.orc.databinding.ActivityRedeemBinding
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import session.SessionCleaner
import ui.dialog.ToastHelper
import util.KeyboardUtil
import network.NetworkUtil

@AndroidEntryPoint
class RedeemActivity : Hilt_RedeemActivity() {

    companion object {
        /**
         * Compared with AccessKeyRenewed.requestCode so that only renewals carrying this tag are
         * handled; it is the class's hash code, so it can differ between process runs.
         */
        private val REQ_CODE = RedeemActivity::class.java.hashCode()
    }

    /**
     * Inflating also sets the activity's content view, so the first access must come after
     * super.onCreate, as it does in onCreate.
     */
    private val binding: ActivityRedeemBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_redeem)
    }
    private val viewModel: RedeemViewModel by viewModels()

    override val screenName = "Redeem"

    private fun showExpiryDialog(expiryTimestamp: Long) {
        val dateFormat = resources.getString(R.string.default_yyyy_mm_dd_date_format)
        // The expiry timestamp is rendered with the app's default year-month-day pattern and
        // inserted into the dialog message.
        val date = DateUtils.formatDate(expiryTimestamp, dateFormat)
        val expiryDialog = MessageDialog.MessageDialogBuilder()
            .setTitleResource(R.string.code_msg_title_redeem_samecollection)
            .setMessage(resources.getString(R.string.code_msg_redeem_samecollection, date))
            .setButtonStyle(BaseSpindleDialog.BUTTON_STYLE_DEFAULT)
            .setIconResource(R.drawable.ic_inform_large)
            .setIconTint(R.color.info_color_primary)
            .setFirstButtonTextRes(R.string.common_button_ok)
            .setFirstButtonBackground(R.drawable.orc_button_primary_bg)
            .build(this)
        expiryDialog.show()
    }

    private fun redeem(code: String) {
        // Input that is empty after trimming does nothing: no spinner is shown and no request is
        // sent.
        if (code.isNotEmpty()) {
            spinner.show()
            viewModel.redeem(code)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cancel button is not present in every layout variant.
        binding.redeemCancel?.setOnClickListener { finish() }
        binding.redeemAppBar.setOnCloseListener { finish() }
        binding.redeemSubmit.setOnClickListener {
            if (NetworkUtil.isNetworkAvailable(this)) {
                redeem(binding.redeemInput.trimmedValue.toString())
            } else {
                ToastHelper.ToastMessages.show(this, R.string.viewer_msg_internetneed)
            }
        }
        subscribeObservables()
    }

    private fun subscribeObservables() {
        viewModel.run {
            errorMessages().collectWithLifecycle(this@RedeemActivity) {
                spinner.dismiss()
                binding.errorMessage.visibility = View.VISIBLE
                // The flow emits a string resource id, which is resolved to text here.
                binding.errorMessage.text = getString(it)
            }
            sameCollectionExpiry().collectWithLifecycle(this@RedeemActivity) {
                spinner.dismiss()
                showExpiryDialog(it)
            }
            redeemedProduct().collectWithLifecycle(this@RedeemActivity) {
                spinner.dismiss()
                AppNavigator.navigateToProduct(this@RedeemActivity, it)
                // Finishing after navigating takes this screen off the back stack once the code is
                // redeemed.
                finish()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtil.hideKeyboard(this, binding.redeemInput)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The spinner is dismissed here in case a request is still pending when the screen is
        // destroyed.
        spinner.dismiss()
    }

    @Subscribe
    fun onLogout(event: SessionCleaner.LogoutOptions) {
        finish()
    }

    // Retries the redeem after a successful key renewal, otherwise logs out.
    @Subscribe
    fun onAccessKeyRenewed(event: AuthDTO.AccessKeyRenewed) {
        // Renewals for other request codes are ignored.
        if (event.requestCode != REQ_CODE) return
        if (event.isSuccess) {
            // The retry re-reads the input field, so it uses whatever text the field holds now.
            redeem(binding.redeemInput.trimmedValue.toString())
        } else {
            spinner.dismiss()
            EventBusHolder.post(SessionCleaner.LogoutOptions(true))
        }
    }
}
