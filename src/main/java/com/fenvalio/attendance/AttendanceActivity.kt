/*
 * Daily check-in screen: fetches the user's attended days, shows them on a pager of month grids,
 * and offers a check-in dialog when today is missing. The attended set is the shared state:
 * loadState and attend add to it, then force every month page to rebuild so the adapter re-reads
 * it. The pager position is saved in the view model on each page change and read back on creation.
 * Both server calls run the blocking request on the IO dispatcher and show the spinner until the
 * reply.
 */
package com.fenvalio.attendance

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.fenvalio.rest.AttendanceApi
import com.fenvalio.rest.RestClient
import com.taldaro.orc.R
import com.taldaro.orc.databinding.AttendanceBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import session.UserSession
import ui.dialog.ToastHelper
import java.util.Calendar
import java.util.Locale

/**
 * Daily check-in: a month calendar marking the days attended, with the check-in dialog for today
 * when today is not yet attended.
 */
@AndroidEntryPoint
class AttendanceActivity : Hilt_AttendanceActivity() {

    private val viewModel: AttendanceViewModel by viewModels()

    private lateinit var binding: AttendanceBinding

    /**
     * Built on first use, which is the loadState call at the end of onCreate.
     */
    private val api by lazy { RestClient.createRetrofit(this).create(AttendanceApi::class.java) }

    /** Attended days as ISO dates (yyyy-MM-dd). */
    private val attended = mutableSetOf<String>()

    /**
     * Taken once when the activity is created; the months shown and the date checked in both
     * derive from this value for the activity's life.
     */
    private val today: Calendar = Calendar.getInstance()

    override val screenName: String = "Attendance"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_attendance)
        binding.appBar.setOnCloseListener { finish() }

        binding.viewPager.adapter = MonthAdapter()
        // Each page change saves its position in the view model so a recreated activity reopens on
        // the same month.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                viewModel.setPreviousPosition(position)
                showMonthTitle(position)
            }
        })
        // With no saved position the pager opens on the last page, 11, which is the current month.
        val position = if (viewModel.isPreviousPositionUnset()) MONTHS - 1 else viewModel.getPreviousPosition()
        binding.viewPager.currentItem = position
        // Sets the title and button states for the opening page directly.
        showMonthTitle(position)
        // The arrows move one page; showMonthTitle disables them at the first and last pages.
        binding.previousButton.setOnClickListener { binding.viewPager.currentItem = binding.viewPager.currentItem - 1 }
        binding.nextButton.setOnClickListener { binding.viewPager.currentItem = binding.viewPager.currentItem + 1 }

        loadState()
    }

    private fun loadState() {
        spinner.show()
        lifecycleScope.launch {
            val body = withContext(Dispatchers.IO) {
                // runCatching turns a network failure or exception into null, so failures and
                // empty bodies share one branch below.
                runCatching { api.getAttendanceState(accessKey()).execute().body() }.getOrNull()
            }
            spinner.dismiss()
            when {
                body == null -> ToastHelper.ToastMessages.show(this@AttendanceActivity, R.string.attendance_msg_internet1)
                body.code != RestClient.RES_OK -> showMessage(body.message)
                else -> {
                    // A null list counts as empty; the set ignores duplicate dates.
                    attended.addAll(body.attendances.orEmpty())
                    refreshCalendar()
                    // The dialog appears only when today's ISO date is not among the attended
                    // days.
                    if (isoDate(today) !in attended) showCheckInDialog()
                }
            }
        }
    }

    private fun showCheckInDialog() {
        // Calendar months are zero-based, hence the +1 so the dialog gets 1 to 12.
        AttendanceDialog(
            this,
            today.get(Calendar.YEAR),
            today.get(Calendar.MONTH) + 1,
            today.get(Calendar.DAY_OF_MONTH)
        ).apply {
            bindCancelAction { it.dismiss() }
            bindCheckAction {
                it.dismiss()
                attend()
            }
        }.show()
    }

    private fun attend() {
        spinner.show()
        lifecycleScope.launch {
            val body = withContext(Dispatchers.IO) {
                runCatching { api.attend(accessKey()).execute().body() }.getOrNull()
            }
            spinner.dismiss()
            // A null code covers both a failed request and an empty body.
            when (body?.code) {
                null -> ToastHelper.ToastMessages.show(this@AttendanceActivity, R.string.attendance_msg_internet1)
                RestClient.RES_OK -> {
                    attended.add(isoDate(today))
                    refreshCalendar()
                }
                RestClient.RES_ERR_ATTENDANCE_ALREADY -> {
                    // Checked in already (e.g. from another device): today is attended.
                    attended.add(isoDate(today))
                    refreshCalendar()
                    showMessage(body.message)
                }
                else -> showMessage(body.message)
            }
        }
    }

    /**
     * The key may be null; it is passed to the API as is.
     */
    private fun accessKey(): String? = UserSession.get(this, "access_key")

    /**
     * Null or empty server messages show nothing.
     */
    private fun showMessage(message: String?) {
        if (!message.isNullOrEmpty()) Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    private fun refreshCalendar() {
        binding.viewPager.adapter?.notifyDataSetChanged()
    }

    /** The first day of the month shown at [position]; the last position is the current month. */
    private fun monthAt(position: Int): Calendar = (today.clone() as Calendar).apply {
        set(Calendar.DAY_OF_MONTH, 1)
        // Example: position 11 adds 0 months (current month), position 0 goes back 11 months.
        // Setting day 1 first keeps the month shift from clamping a late day such as the 31st.
        add(Calendar.MONTH, position - (MONTHS - 1))
    }

    private fun showMonthTitle(position: Int) {
        val month = monthAt(position)
        val names = resources.getStringArray(R.array.calendar_month_list)
        binding.subtitleText.text = "${names[month.get(Calendar.MONTH)]} ${month.get(Calendar.YEAR)}"
        // Position 0 is the oldest month, so back is off there and forward is off on the current
        // month.
        binding.previousButton.isEnabled = position > 0
        binding.nextButton.isEnabled = position < MONTHS - 1
    }

    private inner class MonthAdapter : PagerAdapter() {
        override fun getCount() = MONTHS

        /**
         * Each page object is its own grid view.
         */
        override fun isViewFromObject(view: View, obj: Any) = view === obj

        // Pages are rebuilt on notifyDataSetChanged so they show the attended days.
        override fun getItemPosition(obj: Any) = POSITION_NONE

        /**
         * Builds a fresh seven-column grid per page; the cloned month calendar is mutated day by
         * day while filling it.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val month = monthAt(position)
            val grid = GridLayout(container.context).apply { columnCount = 7 }
            // Blank cells up to the weekday of the 1st (Sunday first).
            repeat(month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY) { grid.addView(dayCell(null)) }
            // getActualMaximum gives that month's length, 28 to 31.
            for (day in 1..month.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                month.set(Calendar.DAY_OF_MONTH, day)
                val date = isoDate(month)
                grid.addView(dayCell(day).apply {
                    // The ISO date is kept as the cell's tag and decides whether the cell is
                    // marked attended.
                    tag = date
                    if (date in attended) {
                        isSelected = true
                        setBackgroundResource(R.color.attendance_day_checked)
                    }
                })
            }
            container.addView(grid)
            return grid
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        /**
         * A null day gives an empty placeholder cell; the weight of 1 in both specs shares space
         * equally across columns and rows.
         */
        private fun dayCell(day: Int?) = TextView(this@AttendanceActivity).apply {
            gravity = Gravity.CENTER
            text = day?.toString().orEmpty()
            layoutParams = GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED, 1f),
                GridLayout.spec(GridLayout.UNDEFINED, 1f)
            )
        }
    }

    companion object {
        /** Months the calendar pages through, ending with the current one. */
        private const val MONTHS = 12

        /**
         * Locale.US keeps ASCII digits whatever the device locale; month index 0 and day 5 give
         * "-01-05" after the zero-padded four-digit year.
         */
        private fun isoDate(day: Calendar) = String.format(
            Locale.US, "%04d-%02d-%02d",
            day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)
        )
    }
}
