/*
 * Lets the user choose a year and month and download a certificate for that period. Tapping the
 * year or month text opens a date picker, and the picked date is written into the view model. The
 * view model's flows then refresh both labels. Download checks the period, shows a spinner and
 * starts a task with the session key, user name, year and month. The result returns as an Otto
 * event that closes the spinner and opens the file when a viewer exists.
 */
package com.fenvalio.certificate

import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.fenvalio.rest.delivery.CertificateDTO
import com.fenvalio.util.makeToastFromResource
import com.taldaro.orc.R
import com.taldaro.orc.databinding.CertificateDialogBinding
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import session.UserSession
import app.coreutils2.FileOpener

@AndroidEntryPoint
class CertificateActivity : Hilt_CertificateActivity() {
    private val viewModel: CertificateViewModel by viewModels()
    /**
     * The first access calls setContentView, so the layout is inflated only when binding is first
     * read.
     */
    val binding by lazy {
        DataBindingUtil.setContentView<CertificateDialogBinding>(this, R.layout.dialog_certificate)
    }

    /**
     * Year and month share one picker, because a single pick sets both values.
     */
    private fun onYearClick(ignored: View) {
        showDatePicker()
    }

    private fun onMonthClick(ignored: View) {
        showDatePicker()
    }

    private fun onDownloadClick(ignored: View) {
        if (viewModel.isPeriodValid()) {
            spinner.show()
            requestCertificate()
        } else {
            // An invalid period starts no request and shows no spinner.
            makeToastFromResource(R.string.report_msg_period, Toast.LENGTH_LONG)
        }
    }

    private fun showDatePicker() {
        val picker = DatePickerDialogFragment()
        val args = Bundle()
        args.putLong("today", Calendar.getInstance().timeInMillis)
        picker.arguments = args
        picker.setOnDateSetListener(::onDatePicked)
        picker.show(supportFragmentManager, "datePicker")
    }

    /**
     * The day of month is discarded, and only year, month and the selected flag reach the view
     * model.
     */
    private fun onDatePicked(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        viewModel.setYear(year)
        viewModel.setMonth(month)
        viewModel.setDateSelected(true)
    }

    private fun requestCertificate() {
        val accessKey = UserSession.get(this, "access_key")
        val userName = viewModel.getUserName()
        val year = viewModel.getYearParam()
        val month = viewModel.getMonthParam()
        CertificateDownloadTask(this, accessKey, userName, year, month).execute()
    }

    private fun subscribeObservables() {
        lifecycleScope.launch {
            // The filter skips nulls, so the label stays unchanged until a year exists.
            viewModel.yearFlow().filterNotNull().collect {
                binding.yearText.text = getString(R.string.auth_year, it)
            }
        }
        lifecycleScope.launch {
            viewModel.monthFlow().filterNotNull().collect {
                val monthList = resources.getStringArray(R.array.calendar_month_list)
                // The value is treated as one-based, so month 1 selects the array's first entry.
                binding.monthText.text = monthList[it - 1]
            }
        }
    }

    @Subscribe
    fun onCertificateReady(event: CertificateDTO.GetCertificate) {
        // Dismissing first closes the spinner on every path: failure, no viewer, or success.
        spinner.dismiss()
        if (!event.status) {
            makeToastFromResource(R.string.report_msg_download)
            return
        }
        if (!FileOpener.canOpen(this, event.path)) {
            makeToastFromResource(R.string.report_msg_viewer)
            return
        }
        FileOpener.open(this, event.path)
    }

    override val screenName: String = "Certificate"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is left unset up when the view model says so
        if (viewModel.shouldSkipSetup()) return
        // Collectors run on lifecycleScope, so they stop when the activity is destroyed.
        subscribeObservables()
        binding.yearText.setOnClickListener(::onYearClick)
        binding.monthText.setOnClickListener(::onMonthClick)
        binding.checkButton.setOnClickListener(::onDownloadClick)
    }
}
