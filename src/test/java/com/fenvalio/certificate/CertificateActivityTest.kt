/*
 * Opens the report screen through the navigator after sign-in. A PDF viewer is registered in the
 * shadow package manager so that a view intent for a PDF can resolve. Checking with no month
 * picked only shows the period toast. Picking last month in the date picker puts that month's name
 * in the month field. Checking again then starts a view intent whose data names a file in the
 * certificate folder under external files, and that file must begin with the PDF header.
 */
package com.fenvalio.certificate

import android.app.DatePickerDialog
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import androidx.fragment.app.DialogFragment
import com.fenvalio.AppNavigator
import com.taldaro.orc.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import testing.Backend
import java.io.File
import java.util.Calendar

/**
 * The monthly report, from the drawer's progress entry: without a picked month nothing is asked; a
 * picked past month downloads the report's PDF and opens it in the device's PDF viewer.
 */
@RunWith(RobolectricTestRunner::class)
class CertificateActivityTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = Backend.startServer()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aPickedMonthDownloadsTheReportAndOpensIt() {
        val login = Backend.signIn()
        // The shelf intent started by signing in is taken off the queue, so the next one read from
        // the login screen is the report's.
        shadowOf(login).nextStartedActivity
        // A PDF viewer is installed.
        val viewer = ComponentName("pdf.viewer", "pdf.viewer.ViewActivity")
        val packages = shadowOf(login.packageManager)
        packages.addActivityIfNotPresent(viewer)
        packages.addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataType("application/pdf")
        })

        AppNavigator.openViewer(login)
        val next = shadowOf(login).nextStartedActivity
        assertEquals(CertificateActivity::class.java.name, next.component?.className)
        val screen = Robolectric.buildActivity(CertificateActivity::class.java, next).setup().get()

        screen.binding.checkButton.performClick()
        assertEquals(screen.getString(R.string.report_msg_period), ShadowToast.getTextOfLatestToast())

        // One month back is always in the past. In January it rolls to December of the previous
        // year, because Calendar carries the year. Day 1 is used because only the month is
        // checked.
        val lastMonth = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
        screen.binding.monthText.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Found by its fragment tag once the looper has shown the picker.
        val picker = (screen.supportFragmentManager.findFragmentByTag("datePicker") as DialogFragment).dialog as DatePickerDialog
        picker.updateDate(lastMonth.get(Calendar.YEAR), lastMonth.get(Calendar.MONTH), 1)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Calendar.MONTH counts from 0, so it indexes the month names directly: 0 gives the first
        // entry.
        assertEquals(screen.resources.getStringArray(R.array.calendar_month_list)[lastMonth.get(Calendar.MONTH)],
            screen.binding.monthText.text.toString())

        screen.binding.checkButton.performClick()
        Backend.await("report opened") { shadowOf(screen).peekNextStartedActivity() != null }
        val open = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("application/pdf", open.type)
        val pdf = File(screen.getExternalFilesDir(null), "certificate/" + open.data!!.lastPathSegment)
        // ISO-8859-1 maps each byte to one char, so binary content reads without decoding errors
        // and the first four chars are the file's first four bytes.
        assertTrue(pdf.readText(Charsets.ISO_8859_1).startsWith("%PDF"))
    }
}
