/*
 * A Robolectric test of attendance, run in the tablet layout against a local server. The test
 * expands the drawer's progress group and clicks its third child, then checks in through the
 * dialog and waits for today's calendar cell to become selected. It then opens a second screen
 * from the same intent and expects today marked without another dialog. Calendar cells are found
 * by their date tag.
 */
package com.fenvalio.attendance

import android.view.View
import android.widget.ExpandableListView
import androidx.viewpager.widget.ViewPager
import com.fenvalio.bookshelf.BookshelfActivity
import com.squareup.picasso.PicassoProvider
import com.taldaro.orc.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import testing.Backend
import java.time.LocalDate

/** The day's check-in, from the bookshelf drawer's progress entry: sent to the server and marked on the calendar. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "sw600dp") // the drawer is the tablet layout
class AttendanceActivityTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = Backend.startServer()
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun checkingInMarksTodayAndTheServerKeepsIt() {
        val shelf = Robolectric.buildActivity(BookshelfActivity::class.java, shadowOf(Backend.signIn()).nextStartedActivity).setup().get()
        // The drawer's progress entry, expanded, and its third option: attendance.
        val menu = shelf.findViewById<ExpandableListView>(R.id.navigation_menu)!!
        // The progress entry is taken as the first group that has children.
        val progress = (0 until menu.expandableListAdapter.groupCount).first { menu.expandableListAdapter.getChildrenCount(it) > 0 }
        menu.expandGroup(progress)
        // performItemClick takes a flat list position, which counts expanded children, so the
        // packed child position is converted first.
        val attendance = menu.getFlatListPosition(ExpandableListView.getPackedPositionForChild(progress, 2))
        menu.performItemClick(menu, attendance, 2)
        val opened = shadowOf(shelf).nextStartedActivity
        assertEquals(AttendanceActivity::class.java.name, opened.component?.className)

        // LocalDate.toString gives yyyy-MM-dd, the form the cells are tagged with.
        val today = LocalDate.now().toString()
        val screen = Robolectric.buildActivity(AttendanceActivity::class.java, opened).setup().get()
        // The check-in dialog appears after the screen has loaded today's state, so the test waits
        // for it.
        Backend.await("check-in dialog") { ShadowDialog.getLatestDialog() is AttendanceDialog }
        val dialog = ShadowDialog.getLatestDialog()
        assertFalse(dayCell(screen, today)!!.isSelected)
        dialog.findViewById<View>(R.id.attend_check)!!.performClick()
        Backend.await("today marked") { dayCell(screen, today)?.isSelected == true }

        // Opened again, the server's state shows today attended and asks nothing.
        val again = Robolectric.buildActivity(AttendanceActivity::class.java, opened).setup().get()
        // This screen learns today's state only from the server, so the cell turns selected once
        // the response arrives.
        Backend.await("today marked again") { dayCell(again, today)?.isSelected == true }
        // Across both screens there is a single AttendanceDialog, so the second screen did not ask
        // again.
        assertEquals(1, ShadowDialog.getShownDialogs().filterIsInstance<AttendanceDialog>().size)
    }

    /**
     * Gives null when no child of the pager carries that date tag.
     */
    private fun dayCell(screen: AttendanceActivity, date: String): View? =
        screen.findViewById<ViewPager>(R.id.calendar_view_pager)!!.findViewWithTag(date)
}
