/*
 * A Robolectric test of the album list in the tablet layout, against a local server. The test
 * opens the albums from the drawer's second entry and adds an album through a name dialog. It
 * renames the album through the row's edit button, then uses edit mode to select the row and
 * delete it. Each change is checked on screen, and create and rename are also checked in the
 * server's store. answer fills and confirms the latest dialog; serverAlbums reads the store's
 * album names by reflection.
 */
package com.fenvalio.audiobook.album

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvalio.bookshelf.BookshelfActivity
import com.google.gson.JsonObject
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
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import testing.Backend

/** The bookshelf drawer opens the albums; the user makes an album, renames it and deletes it. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "sw600dp") // the drawer is the tablet layout
class PlaylistAlbumActivityTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer().apply { start(BackendServer.DEFAULT_PORT) }
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun makesRenamesAndDeletesAnAlbum() {
        val shelf = Robolectric.buildActivity(BookshelfActivity::class.java, shadowOf(Backend.signIn()).nextStartedActivity)
            .setup().get()
        // The drawer's second entry (NavigationMenu.AUDIOBOOK)
        val menu = shelf.findViewById<ExpandableListView>(R.id.navigation_menu)!!
        // The group view at index 1 is passed as the clicked view, with position and id both 1.
        menu.performItemClick(menu.expandableListAdapter.getGroupView(1, false, null, menu), 1, 1)
        val opened = shadowOf(shelf).nextStartedActivity
        assertEquals(PlaylistAlbumActivity::class.java.name, opened.component?.className)
        val screen = Robolectric.buildActivity(PlaylistAlbumActivity::class.java, opened).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.playlist_album_list)!!

        // track_add opens the name dialog that answer fills.
        screen.findViewById<View>(R.id.track_add)!!.performClick()
        answer("Bedtime")
        Backend.await("new album") { list.adapter?.itemCount == 1 }
        // The screen can update before the server has the album, so the store is polled
        // separately.
        Backend.await("album on the server") { serverAlbums() == listOf("Bedtime") }

        // Laying out creates the row views that row reads.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        row(list).findViewById<View>(R.id.edit)!!.performClick()
        answer("Morning")
        Backend.await("renamed on the server") { serverAlbums() == listOf("Morning") }
        // The row shows the new title.
        Backend.await("renamed on screen") {
            list.measure(0, 0); list.layout(0, 0, 1000, 2000)
            row(list).findViewById<TextView>(R.id.title)!!.text.toString() == "Morning"
        }

        // This turns on edit mode; laying out again makes the rows redraw in it.
        screen.findViewById<View>(R.id.playlist_album_edit)!!.performClick()
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // While editing, the row shows its Rename word in place of its Play / pause word.
        assertEquals(View.VISIBLE, row(list).findViewById<View>(R.id.playlist_album_edit_label)!!.visibility)
        assertEquals(View.GONE, row(list).findViewById<View>(R.id.playlist_album_play_label)!!.visibility)
        // In edit mode a row click selects the album, and the delete button removes the selection.
        row(list).performClick()
        screen.findViewById<View>(R.id.playlist_album_delete)!!.performClick()
        Backend.await("album gone") { list.adapter?.itemCount == 0 }
    }

    /**
     * The first row's view; this throws if the list has not been laid out.
     */
    private fun row(list: RecyclerView): View = list.findViewHolderForAdapterPosition(0)!!.itemView

    private fun answer(title: String) {
        // The latest dialog must be an AlertDialog holding an EditText; the text is set before the
        // positive button is clicked.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        Backend.findEdit(dialog.window!!.decorView)!!.setText(title)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }


    /** The albums' names as the backend replacement keeps them (its store is package-private). */
    private fun serverAlbums(): List<String> {
        // Flattens the playlists of every account in the store into their names.
        return (Backend.field(server.store(), "accounts") as Map<*, *>).values.flatMap { account ->
            (Backend.field(account!!, "playlists") as List<*>).map { (it as JsonObject).get("name").asString }
        }
    }
}
