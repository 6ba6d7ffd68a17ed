package com.fenvalio.bookshelf

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.core.view.GravityCompat
import org.robolectric.annotation.Config
import com.fenvalio.AppNavigator
import com.fenvalio.auth.LoginActivity
import com.squareup.picasso.PicassoProvider
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.ListView
import com.fenvalio.bookshelf.adapter.BookshelfAdapter
import com.google.gson.JsonObject
import com.taldaro.orc.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import server.BackendServer
import testing.Backend

/** After sign-in the program opens the bookshelf (its Hilt screen), which shows the user's books from the server. */
@RunWith(RobolectricTestRunner::class)
class BookshelfActivityTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer().apply { start(BackendServer.DEFAULT_PORT) }
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    /** The shelves opened: destroyed after each test, so none stays on the app-wide event bus for the next. */
    private val opened = mutableListOf<ActivityController<BookshelfActivity>>()

    private fun open(intent: android.content.Intent?) =
        Robolectric.buildActivity(BookshelfActivity::class.java, intent).setup().also { opened += it }.get()

    @After
    fun tearDown() {
        opened.forEach { it.pause().stop().destroy() }
        server.stop()
    }

    @Test
    fun signingInOpensTheShelfWithTheUsersBooks() {
        val next = shadowOf(Backend.signIn()).nextStartedActivity
        assertEquals(BookshelfActivity::class.java.name, next.component?.className)
        val shelf = open(next)
        val list = Backend.findList(shelf.window.decorView)!!
        Backend.await("books") { (list.adapter?.itemCount ?: 0) > 0 }

        AppNavigator.logout(shelf)
        assertEquals(LoginActivity::class.java.name, shadowOf(shelf).nextStartedActivity.component?.className)
        assertTrue(shelf.isFinishing)
    }

    @Test
    fun aVersionBelowTheMinimumMustBeUpdated() {
        val next = shadowOf(Backend.signIn()).nextStartedActivity
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "0.8.0"
        open(next)
        Backend.await("update dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).visibility)
    }

    /** The series popup (its groups) and a foldable series' levels (its children) filter the shelf. */
    @Test
    fun aPickedSeriesOrLevelFiltersTheShelf() {
        // The seed's one series made foldable, and one of the user's books moved to Level 2.
        @Suppress("UNCHECKED_CAST")
        val catalog = Backend.field(server.store(), "catalog") as Map<String, JsonObject>
        catalog.values.forEach { it.getAsJsonObject("series").addProperty("folderble", true) }
        catalog["b-zipslip"]!!.add("level", catalog["b0002"]!!.getAsJsonObject("level").deepCopy())

        val shelf = open(shadowOf(Backend.signIn()).nextStartedActivity)
        val adapter = Backend.findList(shelf.window.decorView)!!.adapter as BookshelfAdapter
        Backend.await("books") { adapter.itemCount == 3 }

        // "Test Readers" unfolds; its second level, Level 2, is picked.
        var series = pickFrom(shelf)
        series.performItemClick(series, 1, 0)
        series.performItemClick(series, series.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 1)), 0)
        Backend.await("level 2") { adapter.books.map { it.bid } == listOf("b-zipslip") }
        assertEquals("Test Readers", shelf.findViewById<android.widget.TextView>(R.id.series_label)!!.text.toString())

        // The "Expired Book" series (the popup opens with the picked series unfolded): the expired book only; "All": every book again.
        series = pickFrom(shelf)
        series.performItemClick(series, series.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(2)), 0)
        Backend.await("expired") { adapter.books.map { it.bid } == listOf("b-expired") }
        series = pickFrom(shelf)
        series.performItemClick(series, 0, 0)
        Backend.await("all") { adapter.books.size == 3 }
    }

    private fun pickFrom(shelf: BookshelfActivity): ExpandableListView {
        shelf.findViewById<View>(R.id.series_label)!!.performClick()
        return shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ExpandableListView
    }

    /** On a phone the footer stands under the shelf; its entries open the parts the drawer opens. */
    @Test
    fun theFooterLeadsToTheOtherParts() {
        val shelf = open(shadowOf(Backend.signIn()).nextStartedActivity)
        assertTrue(shelf.findViewById<View>(R.id.navigation_menu) == null)
        shelf.findViewById<View>(R.id.footer_assignment)!!.performClick()
        assertEquals("com.fenvalio.assignment.AssignmentsActivity", shadowOf(shelf).nextStartedActivity.component?.className)
        shelf.findViewById<View>(R.id.footer_words)!!.performClick()
        assertEquals("com.fenvalio.words.WordActivity", shadowOf(shelf).nextStartedActivity.component?.className)

        // My progress: its popup's third option is the attendance check-in.
        shelf.findViewById<View>(R.id.footer_progress)!!.performClick()
        val options = listView(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView)!!
        options.performItemClick(options, 2, 2)
        assertEquals("com.fenvalio.attendance.AttendanceActivity", shadowOf(shelf).nextStartedActivity.component?.className)

        // More: its rows in the order the popup reads them; the third redeems a code.
        shelf.findViewById<View>(R.id.footer_more)!!.performClick()
        val more = listView(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView)!!
        assertEquals(listOf("Customer service", "Notifications", "Redeem code"), (0 until more.count).map { more.adapter.getItem(it).toString() })
        more.performItemClick(more, 2, 2)
        assertEquals("com.fenvalio.redeem.RedeemActivity", shadowOf(shelf).nextStartedActivity.component?.className)
    }

    /** The arrange button's menu shows its rows; "List" lays the shelf out as a list. */
    @Test
    fun theArrangeMenuLaysTheShelfOutAsAList() {
        val shelf = open(shadowOf(Backend.signIn()).nextStartedActivity)
        shelf.findViewById<View>(R.id.header_filter)!!.performClick()
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as RecyclerView
        Backend.await("menu rows") { menu.findViewHolderForAdapterPosition(2) != null }
        menu.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        Backend.await("list layout") { Backend.findList(shelf.window.decorView)!!.layoutManager !is GridLayoutManager }
    }

    /** On a tablet the toolbar's button opens the drawer. */
    @Test
    @Config(qualifiers = "sw600dp")
    fun onATabletTheToolbarOpensTheDrawer() {
        val shelf = open(shadowOf(Backend.signIn()).nextStartedActivity)
        val toolbar = shelf.findViewById<View>(R.id.bookshelf_toolbar)!!
        val drawer = generateSequence(toolbar.parent) { it.parent }.filterIsInstance<DrawerLayout>().first()
        ArrayList<View>().also {
            toolbar.findViewsWithText(it, shelf.getString(R.string.bookshelf_drawer_open), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        }.single().performClick()
        // Robolectric draws no frames: each round runs the frame's scroll step (computeScroll) of the drawer's slide.
        Backend.await("open drawer") {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)); drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.START)
        }
    }

    private fun listView(view: View): ListView? = view as? ListView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { listView(group.getChildAt(it)) } }

    @Test
    fun signedOutTheShelfOpensSignIn() {
        val shelf = open(null)
        assertEquals(LoginActivity::class.java.name, shadowOf(shelf).nextStartedActivity.component?.className)
        assertTrue(shelf.isFinishing)
    }
}
