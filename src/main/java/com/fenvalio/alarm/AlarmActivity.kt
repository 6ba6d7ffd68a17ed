/*
 * Notifications screen. On create it shows the spinner and asks AlarmHelper for the list. The
 * result comes back later as an AlarmDTO.List event on the bus, which hides the spinner and either
 * fills the list or shows an error toast. The screen also closes on its close button and when
 * LogoutOptions is posted, which ORCApplication does after a session ends.
 */
package com.fenvalio.alarm

import android.os.Bundle
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import session.SessionCleaner.LogoutOptions
import com.fenvalio.BaseActivity
import com.fenvalio.rest.RestClient
import com.fenvalio.rest.delivery.AlarmDTO
import com.fenvalio.rest.helper.AlarmHelper
import com.fenvalio.util.makeToastFromResource
import com.taldaro.orc.R
import com.taldaro.orc.databinding.ActivityAlarmBinding
import com.squareup.otto.Subscribe

class AlarmActivity : BaseActivity() {
    override val screenName = "Notifications"

    /**
     * The first access sets the content view; that happens in setupCloseListener during onCreate.
     */
    val binding: ActivityAlarmBinding by lazy {
        DataBindingUtil.setContentView<ActivityAlarmBinding>(this, R.layout.activity_alarm)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        spinner.show()
        setupCloseListener()
        setupRecyclerView()
        AlarmHelper.requestAlarms(this, AlarmActivity::class.java.hashCode())
    }

    private fun setupCloseListener() {
        binding.appBar.setOnCloseListener { finish() }
    }

    private fun setupRecyclerView() {
        LinearLayoutManager(this).let {
            binding.alarms.layoutManager = it
        }
    }

    @Subscribe
    fun onLogout(event: LogoutOptions) {
        finish()
    }

    @Subscribe
    fun onNotificationsLoaded(event: AlarmDTO.List) {
        spinner.dismiss()

        when {
            // On failure, RES_BAD_NETWORK shows the no-network message and any other status shows
            // the generic failure message. The list is left as it was.
            !event.isSuccess -> makeToastFromResource(
                when (event.httpStatus) {
                    RestClient.RES_BAD_NETWORK -> R.string.viewer_msg_internetneed
                    else -> R.string.notifi_msg_fail
                },
                Toast.LENGTH_LONG
            )

            else -> event.response?.notifications?.let {
                // If a success carries no response or no notifications, nothing changes beyond
                // hiding the spinner. An empty list shows the empty view and still sets an empty
                // adapter.
                binding.emptyView.isVisible = it.isEmpty()
                NotificationAdapter(it).let { adapter ->
                    binding.alarms.adapter = adapter
                }
            }
        }
    }
}
