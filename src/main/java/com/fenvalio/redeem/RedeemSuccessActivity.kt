/*
 * Shows the result of a successful redeem. onCreate inflates the layout, fills it from the Product
 * parcelable passed under "product", wires the three buttons and posts a screen-opened event on
 * the bus. Each button ends in finish(), and a logout event delivered by Otto also closes the
 * screen.
 */
package com.fenvalio.redeem

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.fenvezo.wrapper.Baskia
import com.fenvezo.wrapper.EventBusHolder
import com.fenvalio.AppNavigator
import com.fenvalio.BaseActivity
import com.fenvalio.rest.response.dao.Product
import com.fenvalio.utils.DateUtils
import com.fenvalio.utils.LocaleTimeFormatter
import com.taldaro.orc.R
import com.taldaro.orc.databinding.RedeemSuccessBinding
import com.taldaro.orc.databinding.RedeemSuccessContentBinding
import com.squareup.otto.Subscribe
import session.SessionCleaner.LogoutOptions
import session.Tracking.ScreenOpenedEvent
import java.util.Locale

class RedeemSuccessActivity : BaseActivity() {

    private lateinit var binding: RedeemSuccessBinding

    /**
     * Formats the expiry date with the pattern from notification_time_format. Under a Spanish
     * default locale, the weekday is added before AM/PM normalisation. The result is written to
     * titleText.
     */
    private fun showExpiryDate(contentBinding: RedeemSuccessContentBinding, product: Product) {
        val format = getString(R.string.notification_time_format)
        val formattedDate = DateUtils.formatDate(product.expiredDate, format)
        val normalizedTime = LocaleTimeFormatter.normalizeAmPm(
            if (Locale.getDefault().language == "es") {
                LocaleTimeFormatter.addDayOfWeek(formattedDate, product.expiredDate)
            } else {
                formattedDate
            }
        )
        contentBinding.titleText.text = normalizedTime
    }

    private fun bindProduct(product: Product) {
        val contentBinding = binding.contentBinding

        contentBinding.footerText.text = product.title
        contentBinding.detailText.text = product.summary

        // The summary is set first, and detailText is hidden only when the summary is null or
        // empty, so no blank line remains.
        if (product.summary.isNullOrEmpty()) contentBinding.detailText.visibility = View.GONE

        // Perpetual products have no expiry, so the title, message and divider are hidden rather
        // than filled with a date.
        if (product.isPerpetual) {
            hidePerpetualViews(contentBinding)
        } else {
            showExpiryDate(contentBinding, product)
        }

        // The icon is loaded only when an image URL exists; otherwise successIcon is left
        // untouched.
        if (!product.image.isNullOrEmpty()) {
            Baskia.loadUrl(this, contentBinding.successIcon, product.image)
        }
    }

    private fun hidePerpetualViews(contentBinding: RedeemSuccessContentBinding) {
        contentBinding.titleText.visibility = View.GONE
        contentBinding.messageText.visibility = View.GONE
        contentBinding.headerDivider.visibility = View.GONE
    }

    private fun setupClickListeners() {
        binding.showBookshelfButton.setOnClickListener { onBackClicked(this, it) }
        binding.appBar.setOnCloseListener { onCloseClicked(this, it) }
        binding.doAnotherButton.setOnClickListener { onHomeClicked(this, it) }
    }

    private fun onBackClicked(activity: RedeemSuccessActivity, view: View?) {
        activity.finish()
    }

    private fun onCloseClicked(activity: RedeemSuccessActivity, v: View?) {
        activity.finish()
    }

    /**
     * Navigation home is started before this screen finishes.
     */
    private fun onHomeClicked(activity: RedeemSuccessActivity, v: View?) {
        AppNavigator.navigateHome(activity)
        activity.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_redeem_success)

        // A missing extra leaves the views with their layout values, but the buttons are still
        // wired.
        intent.getParcelableExtra<Product>("product")?.let { bindProduct(it) }

        setupClickListeners()

        EventBusHolder.post(ScreenOpenedEvent())
    }

    /**
     * Otto calls this only while the activity is registered with the bus.
     */
    @Subscribe
    fun onLogout(@Suppress("UNUSED_PARAMETER") event: LogoutOptions) {
        finish()
    }

    /**
     * Overrides BaseActivity's screen identifier.
     */
    override val screenName: String = "RedeemSuccess"

}
