package com.fenvalio.certificate

import android.content.Context
import androidx.lifecycle.ViewModel
import com.fenvalio.rest.response.dao.User
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import session.UserSession
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * The period of the monthly report: year and month (1-based) picked by the user. A report can be
 * asked for a picked month that is not after the current one.
 */
@HiltViewModel
class CertificateViewModel @Inject constructor(
    @ApplicationContext private val context: Context
) : ViewModel() {

    private val year = MutableStateFlow<Int?>(null)
    private val month = MutableStateFlow<Int?>(null)
    private var dateSelected = false

    fun yearFlow(): StateFlow<Int?> = year

    fun monthFlow(): StateFlow<Int?> = month

    fun setYear(value: Int) {
        year.value = value
    }

    /** [value] is the month as a DatePicker gives it (0 = January); kept 1-based. */
    fun setMonth(value: Int) {
        month.value = value + 1
    }

    fun setDateSelected(selected: Boolean) {
        dateSelected = selected
    }

    fun isPeriodValid(): Boolean {
        val y = year.value ?: return false
        val m = month.value ?: return false
        if (!dateSelected || m !in 1..12) return false
        val now = Calendar.getInstance()
        val currentYear = now.get(Calendar.YEAR)
        val currentMonth = now.get(Calendar.MONTH) + 1
        return y < currentYear || (y == currentYear && m <= currentMonth)
    }

    /** The signed-in user's name, part of the PDF's file name. */
    fun getUserName(): String = User.get(context).name ?: UserSession.getUserId(context) ?: ""

    fun getYearParam(): String = year.value?.toString() ?: ""

    fun getMonthParam(): String = month.value?.let { String.format(Locale.US, "%02d", it) } ?: ""

    /** Without a signed-in user there is no report to ask for. */
    fun shouldSkipSetup(): Boolean = UserSession.get(context, "access_key").isNullOrEmpty()
}
