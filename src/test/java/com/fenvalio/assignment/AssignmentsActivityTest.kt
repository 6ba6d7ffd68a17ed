/*
 * Robolectric tests of the assignments screens in the tablet layout, against a local server. The
 * first test goes from the bookshelf drawer's ASSIGNMENT entry to the list, flips between the
 * ongoing and expired tabs (one assignment each), and opens a card's detail, which shows one book.
 * The second checks the status message of an active assignment that ended three days ago. find
 * walks the view tree depth first and returns the first view of a given type.
 */
package com.fenvalio.assignment

import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.recyclerview.widget.RecyclerView
import com.fenvalio.bookshelf.BookshelfActivity
import com.fenvalio.bookshelf.navigation.NavItem
import com.fenvalio.bookshelf.navigation.NavigationDrawer
import com.squareup.picasso.PicassoProvider
import com.taldaro.orc.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import testing.Backend

/** The drawer's assignments entry lists the ongoing and the expired assignments; a card opens its books. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "sw600dp") // the drawer is the tablet layout
class AssignmentsActivityTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer().apply { start(BackendServer.DEFAULT_PORT) }
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun anAssignmentOpensWithItsBooks() {
        // The intent that sign-in starts is the one the bookshelf is built from.
        val shelf = Robolectric.buildActivity(BookshelfActivity::class.java, shadowOf(Backend.signIn()).nextStartedActivity).setup().get()
        val menu = find<ExpandableListView>(find<NavigationDrawer>(shelf.window.decorView)!!)!!
        val entries = menu.expandableListAdapter
        // The group is found by its NavItem key instead of by a fixed position.
        val assignments = (0 until entries.groupCount).first { (entries.getGroup(it) as NavItem).key() == "ASSIGNMENT" }
        // ListView positions count header views first, so the header count is added to the group
        // index.
        menu.performItemClick(menu, assignments + menu.headerViewsCount, entries.getGroupId(assignments))

        val screen = Robolectric.buildActivity(AssignmentsActivity::class.java, shadowOf(shelf).nextStartedActivity).setup().get()
        val list = find<RecyclerView>(screen.window.decorView)!!
        Backend.await("ongoing assignments") { (list.adapter?.itemCount ?: 0) == 1 }
        screen.findViewById<View>(R.id.assignment_tab_expired)!!.performClick()
        Backend.await("expired assignments") { list.adapter?.itemCount == 1 }
        screen.findViewById<View>(R.id.assignment_tab_ongoing)!!.performClick()
        // The wait also requires a bound view holder, because the click needs the row's view, not
        // just the count.
        Backend.await("ongoing again") { list.adapter?.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val detail = Robolectric.buildActivity(AssignmentDetailActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        val books = find<RecyclerView>(detail.window.decorView)!!
        Backend.await("the assignment's books") { (books.adapter?.itemCount ?: 0) > 0 }
        // The wait only ensures some books have loaded; this line requires exactly one.
        assertEquals(1, books.adapter!!.itemCount)
    }

    @Test
    fun anOngoingAssignmentPastItsDeadlineShowsTheDeadlineDate() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        // Three days in milliseconds: 3 × 24 × 60 × 60 × 1000 = 259,200,000.
        val until = System.currentTimeMillis() - 3 * 24 * 60 * 60 * 1000L
        val shown = com.fenvalio.model.assignment.AssignmentStatus.ACTIVE.getInfoMessage(context, until)
        // The expected date uses the yyyy.MM.dd pattern with the US locale, matching the message's
        // format.
        val date = java.text.SimpleDateFormat("yyyy.MM.dd", java.util.Locale.US).format(java.util.Date(until))
        assertEquals(context.getString(R.string.assignments_text_expired, date), shown)
    }

    private inline fun <reified T : View> find(view: View): T? = find(view, T::class.java)

    /**
     * Returns the view itself if it matches, otherwise the first match among its children,
     * searched depth first; null when none matches.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), type) } }
}
