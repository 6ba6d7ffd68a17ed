/*
 * Robolectric tests of choosing books for an album, against a local server. The first test creates
 * an album from the albums screen and follows it into its tracks, which open the choice. It picks
 * both shelf books, confirms, and hands the result to the tracks screen. It then polls the albums
 * screen until the server's copy holds both books. The other tests open the choice straight from
 * an intent built like the tracks screen's. They check the 30-book limit, refused expired books,
 * the series sheet's expired group and the filter sheet. open waits for the list and lays it out,
 * and rows reads the laid-out CheckedTextView rows.
 */
package com.fenvalio.audiobook.select

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.rentador.Album
import app.rentador.BookItem
import app.rentador.BookList
import com.fenvalio.audiobook.album.PlaylistAlbumActivity
import com.fenvalio.audiobook.select.modal.category.PlaylistSeriesListView
import com.fenvalio.audiobook.track.PlaylistTracksActivity
import com.fenvalio.bookshelf.BookshelfActivity
import com.squareup.picasso.PicassoProvider
import com.taldaro.components.list.SpindleSelectableListItem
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
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import testing.Backend

/** A new album opens its tracks, which open the book choice; the chosen books go back to the tracks. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "sw600dp") // the drawer is the tablet layout
class PlaylistSelectActivityTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer().apply { start(BackendServer.DEFAULT_PORT) }
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun choosesBooksForANewAlbum() {
        val shelf = Robolectric.buildActivity(BookshelfActivity::class.java, shadowOf(Backend.signIn()).nextStartedActivity)
            .setup().get()
        val menu = shelf.findViewById<ExpandableListView>(R.id.navigation_menu)!!
        menu.performItemClick(menu.expandableListAdapter.getGroupView(1, false, null, menu), 1, 1)
        // The controller is kept so the albums screen can be paused and resumed later.
        val albumsScreen = Robolectric.buildActivity(PlaylistAlbumActivity::class.java, shadowOf(shelf).nextStartedActivity).setup()
        val albums = albumsScreen.get()
        albums.findViewById<View>(R.id.track_add)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        findEdit(dialog.window!!.decorView)!!.setText("Bedtime")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The tracks screen starts only once the new album is created, which happens
        // asynchronously.
        Backend.await("album's tracks opened") { shadowOf(albums).peekNextStartedActivity() != null }
        val tracksScreen = Robolectric.buildActivity(PlaylistTracksActivity::class.java, shadowOf(albums).nextStartedActivity).setup()
        val tracks = tracksScreen.get()
        // After setup alone, the tracks screen of the new, empty album has already started the
        // choice.
        val opened = shadowOf(tracks).nextStartedActivity
        assertEquals(PlaylistSelectActivity::class.java.name, opened.component?.className)

        val select = open(opened)
        // Sorted, because only the set of offered books is asserted, not their order.
        assertEquals(listOf("Hostile Archive", "The Little Red Kite"), rows(select).map { it.text.toString() }.sorted())
        rows(select).forEach { it.performClick() }
        select.findViewById<View>(R.id.playlist_select_confirm)!!.performClick()
        val back = shadowOf(select).nextStartedActivity
        assertEquals(PlaylistTracksActivity::class.java.name, back.component?.className)
        // Confirming starts the tracks screen again, with the album, its title and both chosen
        // bids.
        val album = back.getParcelableExtra<Album>("album")!!
        assertEquals("Bedtime", album.title)
        assertEquals(listOf("b-zipslip", "b0001"), album.bookList.map { it.bid }.sorted())

        // The tracks screen takes the choice and saves it; the albums screen, back in front on a
        // device without its own copy, gets it from the server and opens the album with it.
        tracksScreen.newIntent(back)
        assertEquals(2, tracks.findViewById<RecyclerView>(R.id.playlist_track_list)!!.adapter!!.itemCount)
        Backend.await("choice saved on the server") {
            // Each poll deletes the local copy and resumes the screen, so the album list must be
            // reloaded from the server.
            albums.deleteFile("PlayList_")
            albumsScreen.pause().resume()
            val list = albums.findViewById<RecyclerView>(R.id.playlist_album_list)!!
            list.measure(0, 0); list.layout(0, 0, 1000, 2000)
            list.findViewHolderForAdapterPosition(0)?.itemView?.performClick()
            // Safe calls keep a poll false instead of throwing while the list or the started
            // activity is not there yet.
            val reopened = shadowOf(albums).nextStartedActivity?.getParcelableExtra<Album>("album")
            reopened?.bookList?.map { it.bid }?.sorted() == listOf("b-zipslip", "b0001")
        }
    }

    /** Books already in the album count toward the 30; the 30th book may be chosen, a 31st not; an expired one never. */
    @Test
    fun thirtyBooksAtMostAndNoExpiredOne() {
        // Sign-in sets up the session; the choice screen is opened straight from an intent.
        Backend.signIn()
        // 28 held plus 2 shelf books makes 30, exactly the limit, so both rows can be checked.
        val select = open(choice(albumOf(28)))
        rows(select).forEach { it.performClick() }
        assertEquals(listOf(true, true), rows(select).map { it.isChecked })
        val viewModel = androidx.lifecycle.ViewModelProvider(select)[PlaylistSelectViewModel::class.java]
        // Books already held and newly chosen count together: 28 + 2 = 30 for both values.
        assertEquals(30, viewModel.album.value!!.bookCount)
        assertEquals(30, viewModel.selectedCount.value)

        // 29 held leaves room for one, so the second click is refused.
        val full = open(choice(albumOf(29)))
        rows(full).forEach { it.performClick() }
        assertEquals(1, rows(full).count { it.isChecked })
        val fullModel = androidx.lifecycle.ViewModelProvider(full)[PlaylistSelectViewModel::class.java]
        assertEquals(30, fullModel.album.value!!.bookCount)
        // An expired book is refused: the toggle returns null and the count stays 30.
        assertEquals(null, fullModel.toggleBookSelection("b-expired"))
        assertEquals(30, fullModel.album.value!!.bookCount)
    }

    /** The series button's "Expired Book" lists the expired book; the filter button's sheet sorts by series and shows downloaded books only. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp") // a phone: both open as bottom sheets
    fun seriesAndFilterButtons() {
        Backend.signIn()
        // An empty album, so no limit interferes with the listing.
        val select = open(choice(Album(title = "Bedtime")))
        select.findViewById<View>(R.id.playlist_select_series)!!.performClick()
        val series = views<PlaylistSeriesListView>(ShadowDialog.getLatestDialog().window!!.decorView).single()
        // The expired group is the series list's last group.
        val expired = series.expandableListAdapter.groupCount - 1
        series.performItemClick(series.expandableListAdapter.getGroupView(expired, false, null, series), expired, expired.toLong())
        assertEquals(listOf("An Expired Loan"), shown(select))

        val filter = select.findViewById<TextView>(R.id.playlist_select_filter)!!
        filter.performClick()
        // By recent, by series; every book, downloaded books
        val options = views<SpindleSelectableListItem>(ShadowDialog.getLatestDialog().window!!.decorView)
        // Index 1 is the by-series sort.
        options[1].performClick()
        // Idling lets the sheet's choice reach the filter label before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("By series", filter.text.toString())
        assertTrue(options[1].isSelected)
        // Index 3 shows downloaded books only; no book is downloaded here, so the list becomes
        // empty.
        options[3].performClick()
        assertEquals(emptyList<String>(), shown(select))
    }

    /** The titles of the rows the list shows. */
    private fun shown(screen: PlaylistSelectActivity): List<String> {
        // Idling and laying out first make the rows reflect the latest filter.
        shadowOf(Looper.getMainLooper()).idle()
        val list = screen.findViewById<RecyclerView>(R.id.playlist_select_list)!!
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return rows(screen).map { it.text.toString() }
    }

    private inline fun <reified T : View> views(view: View): List<T> = all(view).filterIsInstance<T>()

    /**
     * The view followed by all its descendants, depth first.
     */
    private fun all(view: View): List<View> = listOf(view) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** An album already holding [count] books that are not on this shelf. */
    private fun albumOf(count: Int) = Album(title = "Long", bookList = BookList().apply {
        // Bids other-0 upward are not on the shelf, so they add to the count without appearing as
        // rows.
        repeat(count) { add(BookItem(bid = "other-$it", title = "Other $it", order = it)) }
    })

    /** The choice as the tracks screen opens it. */
    private fun choice(album: Album) = Intent(org.robolectric.RuntimeEnvironment.getApplication(), PlaylistSelectActivity::class.java)
        .putExtra("album", album as android.os.Parcelable).putExtra("force_add_track", true)

    private fun open(intent: Intent): PlaylistSelectActivity {
        val screen = Robolectric.buildActivity(PlaylistSelectActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.playlist_select_list)!!
        // Books load asynchronously; the list is laid out once they arrive so rows has children.
        Backend.await("books to choose") { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return screen
    }

    private fun rows(screen: PlaylistSelectActivity): List<CheckedTextView> {
        val list = screen.findViewById<RecyclerView>(R.id.playlist_select_list)!!
        // Only laid-out children are read, not every adapter item, and each is expected to be a
        // CheckedTextView.
        return (0 until list.childCount).map { list.getChildAt(it) as CheckedTextView }
    }

    /**
     * Returns the view if it is an EditText, otherwise the first one among its descendants, depth
     * first.
     */
    private fun findEdit(view: View): EditText? = view as? EditText
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findEdit(g.getChildAt(it)) } }
}
