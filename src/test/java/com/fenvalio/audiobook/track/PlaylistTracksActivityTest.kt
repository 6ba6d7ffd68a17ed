package com.fenvalio.audiobook.track

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import app.rentador.Album
import app.rentador.BookItem
import app.rentador.BookList
import com.fenvalio.bookshelf.BookshelfActivity
import com.fenvalio.audiobook.album.PlaylistAlbumActivity
import com.fenvalio.audiobook.player.PlayerSessionService
import com.squareup.picasso.PicassoProvider
import com.taldaro.BookStoragePaths
import com.taldaro.database.BookRecord
import com.taldaro.database.DownloadStore
import com.taldaro.downloader.ZipExtractor
import com.taldaro.orc.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import testing.Backend
import java.io.File
import java.net.URL
import java.time.Duration

/** An album's downloaded books play as tracks, and go on playing in the player's service. */
@RunWith(RobolectricTestRunner::class)
class PlaylistTracksActivityTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer().apply { start(BackendServer.DEFAULT_PORT) }
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun playsPausesAndSkipsAnAlbumsTracks() {
        Backend.signIn()
        val screen = open(album(downloaded("b0001"), downloaded("b0002")))
        val control = ViewModelProvider(screen)[MediaControlViewModel::class.java]

        row(screen, 0).performClick()
        assertTrue(control.isPlaying())
        assertEquals("b0001", control.observeCurrentTrack().value?.bid)
        // A row's Play word goes with its play button: gone on the playing row, shown on the other.
        assertEquals(View.GONE, row(screen, 0).findViewById<View>(R.id.playlist_track_play_label)!!.visibility)
        assertEquals(View.VISIBLE, row(screen, 1).findViewById<View>(R.id.playlist_track_play_label)!!.visibility)
        val handle = screen.findViewById<View>(R.id.playlist_player_handle)!!
        assertEquals(View.VISIBLE, handle.visibility)
        // The mini player's second line is the track's series, as in its row.
        assertEquals("Test Readers", screen.findViewById<TextView>(R.id.playlist_handle_track_series)!!.text.toString())

        screen.findViewById<View>(R.id.playlist_handle_play_control)!!.performClick()
        assertFalse(control.isPlaying())
        screen.findViewById<View>(R.id.playlist_handle_play_control)!!.performClick()
        assertTrue(control.isPlaying())

        screen.findViewById<View>(R.id.playlist_player_next)!!.performClick()
        assertEquals("b0002", control.observeCurrentTrack().value?.bid)
        screen.findViewById<View>(R.id.playlist_player_previous)!!.performClick()
        assertEquals("b0001", control.observeCurrentTrack().value?.bid)
    }

    /** The albums screen's play button opens the album playing; the service keeps it going. */
    @Test
    fun playbackGoesOnInTheServiceWithItsNotification() {
        Backend.signIn()
        val controller = Robolectric.buildActivity(PlaylistTracksActivity::class.java, intentFor(album(downloaded("b0001")), play = true))
            .setup()
        val started = shadowOf(context).nextStartedService
        assertEquals(PlayerSessionService::class.java.name, started.component?.className)
        val service = Robolectric.buildService(PlayerSessionService::class.java, started).create().startCommand(0, 1).get()
        assertTrue(service.player.isPlaying)
        Backend.await("playing in the foreground") { shadowOf(service).lastForegroundNotification != null }
        val notifications = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertTrue(shadowOf(notifications).allNotifications.isNotEmpty())

        // The screen goes; the service keeps playing, and a swipe away of the app does not stop it.
        controller.pause().stop().destroy()
        service.onTaskRemoved(null)
        assertFalse(shadowOf(service).isStoppedBySelf)
        assertTrue(service.player.isPlaying)
    }

    /** The albums screen's play button on another album plays that album, from its first track. */
    @Test
    fun playingAnotherAlbumPlaysItFromItsFirstTrack() {
        Backend.signIn()
        val first = open(album(downloaded("b0001"), downloaded("b0002")))
        row(first, 1).performClick()
        assertEquals("b0002", ViewModelProvider(first)[MediaControlViewModel::class.java].observeCurrentTrack().value?.bid)

        val other = album(downloaded("b0001"))
        val screen = Robolectric.buildActivity(PlaylistTracksActivity::class.java, intentFor(other, play = true)).setup().get()
        val current = ViewModelProvider(screen)[MediaControlViewModel::class.java].observeCurrentTrack().value
        assertEquals(other.id, current?.albumId)
        assertEquals("b0001", current?.bid)
    }

    /** Locked and unavailable tracks are left out of the player; a tap plays the track tapped. */
    @Test
    fun lockedTracksAreSkipped() {
        Backend.signIn()
        val locked = BookItem(bid = "b-expired", title = "An Expired Loan", expired = true, order = 0)
        val screen = open(album(locked, downloaded("b0001").apply { order = 1 }, downloaded("b0002").apply { order = 2 }))
        val control = ViewModelProvider(screen)[MediaControlViewModel::class.java]
        val tracks = ViewModelProvider(screen)[PlaylistTracksViewModel::class.java].tracks

        row(screen, tracks.indexOfBid("b0002")).performClick()
        assertEquals("b0002", control.observeCurrentTrack().value?.bid)
        screen.findViewById<View>(R.id.playlist_player_previous)!!.performClick()
        assertEquals("b0001", control.observeCurrentTrack().value?.bid)
        screen.findViewById<View>(R.id.playlist_player_previous)!!.performClick()
        assertEquals("b0001", control.observeCurrentTrack().value?.bid)
    }

    /** Only a finished download becomes a player item: a track whose download failed (status 5) is not played. */
    @Test
    fun aFailedDownloadIsNoPlayerItem() {
        Backend.signIn()
        val screen = open(album(downloaded("b0001"), downloaded("b0002")))
        DownloadStore.getInstance(context).updateStatus("b0002", 5)
        val control = ViewModelProvider(screen)[MediaControlViewModel::class.java]

        row(screen, 0).performClick()
        screen.findViewById<View>(R.id.playlist_player_next)!!.performClick()
        assertEquals("b0001", control.observeCurrentTrack().value?.bid)
    }

    /** An album made from the book choice keeps its rows' shelf status (7) after the downloads; a tap plays the track tapped. */
    @Test
    fun aTapPlaysTheTappedTrackOfAChosenAlbum() {
        Backend.signIn()
        val screen = open(album(downloaded("b0001").apply { status = 7 }, downloaded("b0002").apply { status = 7 }))

        row(screen, 1).performClick()
        assertEquals("b0002", ViewModelProvider(screen)[MediaControlViewModel::class.java].observeCurrentTrack().value?.bid)
    }

    /** Deleting marked tracks on another album's screen, while a track not in it plays, deletes them. */
    @Test
    fun deletesTracksWhileAnotherAlbumPlays() {
        Backend.signIn()
        val playing = open(album(downloaded("b0001")))
        row(playing, 0).performClick()
        assertEquals("b0001", ViewModelProvider(playing)[MediaControlViewModel::class.java].observeCurrentTrack().value?.bid)

        val screen = open(album(downloaded("b0002")))
        screen.findViewById<View>(R.id.playlist_track_edit)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        row(screen, 0).performClick()
        screen.findViewById<View>(R.id.playlist_track_delete)!!.performClick()
        assertEquals(0, ViewModelProvider(screen)[PlaylistTracksViewModel::class.java].tracks.size)
    }

    /** After a stop (the media session's stop, as from the notification) the play control plays again. */
    @Test
    fun playsAgainAfterAStop() {
        Backend.signIn()
        val screen = open(album(downloaded("b0001")))
        val control = ViewModelProvider(screen)[MediaControlViewModel::class.java]
        row(screen, 0).performClick()
        Robolectric.buildService(PlayerSessionService::class.java).create().get().player.stop()
        assertFalse(control.isPlaying())

        screen.findViewById<View>(R.id.playlist_handle_play_control)!!.performClick()
        assertTrue(control.isPlaying())
    }

    /** The player sheet's repeat and shuffle set the order the tracks follow; its speed buttons set the player's speed. */
    @Test
    fun playerSheetRepeatShuffleAndSpeed() {
        Backend.signIn()
        val screen = open(album(downloaded("b0001"), downloaded("b0002")))
        val control = ViewModelProvider(screen)[MediaControlViewModel::class.java]
        val player = Robolectric.buildService(PlayerSessionService::class.java).create().get().player
        fun click(id: Int) = screen.findViewById<View>(id)!!.performClick()
        fun next(): String? = click(R.id.playlist_player_next).let { control.observeCurrentTrack().value?.bid }
        row(screen, 0).performClick()

        // Repeat off: the last track stays the last; repeat all: after the last comes the first
        assertEquals(listOf("b0002", "b0002"), List(2) { next() })
        click(R.id.playlist_player_repeat)
        assertEquals(listOf("b0001", "b0002", "b0001"), List(3) { next() })
        // Repeat one, then off again
        click(R.id.playlist_player_repeat)
        assertEquals(Player.REPEAT_MODE_ONE, player.repeatMode)
        click(R.id.playlist_player_repeat)
        assertEquals(listOf("b0002", "b0002"), List(2) { next() })
        // Shuffle on (with repeat all): each track once a round, the same round again
        click(R.id.playlist_player_repeat); click(R.id.playlist_player_shuffle)
        assertTrue(player.shuffleModeEnabled)
        val round = List(2) { next() }
        assertEquals(setOf("b0001", "b0002"), round.toSet())
        assertEquals(round, List(2) { next() })
        click(R.id.playlist_player_shuffle)
        assertFalse(player.shuffleModeEnabled)

        assertEquals(1f, player.playbackParameters.speed)
        click(R.id.playlist_player_playback_speed_up)
        assertEquals(1.5f, player.playbackParameters.speed)
        repeat(3) { click(R.id.playlist_player_playback_speed_down) }
        assertEquals(0.55f, player.playbackParameters.speed)
        repeat(2) { click(R.id.playlist_player_playback_speed_down) }
        assertEquals(0.55f, player.playbackParameters.speed)
    }

    /** The player sheet's own play/pause button pauses and resumes; its listening bar follows the position. */
    @Test
    fun playerSheetPlayPauseAndListeningBar() {
        Backend.signIn()
        val screen = open(album(downloaded("b0001")))
        val control = ViewModelProvider(screen)[MediaControlViewModel::class.java]
        val bar = screen.findViewById<SeekBar>(R.id.playlist_player_listening_progress)!!
        // The track is one page at BookMediaSourceFactory's 300 ms placeholder; at 0.7x it still plays when the position is first read (after 300 ms).
        screen.findViewById<View>(R.id.playlist_player_playback_speed_down)!!.performClick()
        row(screen, 0).performClick()
        val handleBar = screen.findViewById<android.widget.ProgressBar>(R.id.player_handle_progress)!!
        assertEquals(0, bar.progress)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // About 220 of 300 ms, in thousandths, on the sheet's bar and the mini player's
        assertEquals(730.0, bar.progress.toDouble(), 60.0)
        assertEquals(bar.progress, handleBar.progress)

        screen.findViewById<View>(R.id.playlist_player_control)!!.performClick()
        assertFalse(control.isPlaying())
        screen.findViewById<View>(R.id.playlist_player_control)!!.performClick()
        assertTrue(control.isPlaying())
    }

    /** Tracks marked and deleted on the tracks screen stay deleted when the album comes back from the server. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "sw600dp") // the drawer is the tablet layout
    fun deletedTracksStayDeletedOnTheServer() {
        val shelf = Robolectric.buildActivity(BookshelfActivity::class.java, shadowOf(Backend.signIn()).nextStartedActivity).setup().get()
        // The drawer's audiobook entry opens the albums; a new album opens its tracks.
        val menu = shelf.findViewById<android.widget.ExpandableListView>(R.id.navigation_menu)!!
        menu.performItemClick(menu.expandableListAdapter.getGroupView(1, false, null, menu), 1, 1)
        val albumsScreen = Robolectric.buildActivity(PlaylistAlbumActivity::class.java, shadowOf(shelf).nextStartedActivity).setup()
        val albums = albumsScreen.get()
        albums.findViewById<View>(R.id.track_add)!!.performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.AlertDialog
        Backend.findEdit(dialog.window!!.decorView)!!.setText("Bedtime")
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        Backend.await("album's tracks opened") { shadowOf(albums).peekNextStartedActivity() != null }
        val opened = shadowOf(albums).nextStartedActivity
        val tracksScreen = Robolectric.buildActivity(PlaylistTracksActivity::class.java, opened).setup()
        // The book choice comes back with two books, as PlaylistSelectActivity sends it.
        val chosen = opened.getParcelableExtra<Album>("album")!!.copy(
            bookList = BookList().apply {
                add(BookItem(bid = "b0001", order = 0)); add(BookItem(bid = "b-zipslip", order = 1)); add(BookItem(bid = "b-expired", order = 2))
            }
        )
        tracksScreen.newIntent(Intent(context, PlaylistTracksActivity::class.java).putExtra("album", chosen as android.os.Parcelable))
        Backend.await("choice on the server") { serverBids() == listOf("b0001", "b-zipslip", "b-expired") }

        val screen = tracksScreen.get()
        screen.findViewById<View>(R.id.playlist_track_edit)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        row(screen, ViewModelProvider(screen)[PlaylistTracksViewModel::class.java].tracks.indexOfBid("b-zipslip")).performClick()
        screen.findViewById<View>(R.id.playlist_track_delete)!!.performClick()
        Backend.await("deletion on the server") { serverBids() == listOf("b0001", "b-expired") }

        // The albums screen, without its own copy, gets the album back from the server without the
        // track; its tracks carry the shelf's book data (title, expiry).
        albums.deleteFile("PlayList_")
        albumsScreen.pause().resume()
        val shown = ViewModelProvider(albums)[com.fenvalio.audiobook.album.PlaylistAlbumViewModel::class.java].albums
        Backend.await("album back from the server") {
            shown.value.singleOrNull()?.bookList?.map { it.bid } == listOf("b0001", "b-expired")
        }
        val tracks = shown.value.single().bookList
        assertEquals("The Little Red Kite", tracks[0].title)
        assertTrue(tracks[1].isLocked)
    }

    /** The demo account's one album's books as the backend replacement keeps them (its store is package-private). */
    private fun serverBids(): List<String>? {
        val account = (Backend.field(server.store(), "accounts") as Map<*, *>)["demo"]!!
        val album = (Backend.field(account, "playlists") as List<*>).singleOrNull() as com.google.gson.JsonObject? ?: return null
        return album.getAsJsonArray("bids").map { it.asString }
    }

    /** The book fetched from the backend and unpacked where the download puts it, with its download record. */
    private fun downloaded(bid: String): BookItem {
        val url = "http://127.0.0.1:${BackendServer.DEFAULT_PORT}/content/$bid/book.zip"
        val record = BookRecord().apply { bookId = bid; title = bid; status = 4; this.url = url }
        // Where DownloadUrlResolver.unpackBook puts it
        val dir = File(BookStoragePaths.getRootDir(record.rootType) + bid).apply { mkdirs() }
        val zip = File(context.cacheDir, "$bid.zip")
        URL(url).openStream().use { input ->
            zip.outputStream().use { input.copyTo(it) }
        }
        assertTrue(ZipExtractor(context, zip.path, dir.path, ZipExtractor.MODE_ARCHIVE).extract())
        DownloadStore.getInstance(context).saveDownload(record)
        // The store outlives a test (saveDownload keeps a record already there): finished again.
        DownloadStore.getInstance(context).updateStatus(bid, 4)
        return BookItem(bid = bid, title = bid, subtitle = "Test Readers").apply { status = 4 }
    }

    private fun album(vararg tracks: BookItem) = Album(title = "Bedtime", bookList = BookList().apply { tracks.forEach { add(it) } })

    /** The Intent the albums screen (PlaylistAlbumActivity.openAlbum) opens an album's tracks with. */
    private fun intentFor(album: Album, play: Boolean = false) = Intent(context, PlaylistTracksActivity::class.java)
        .putExtra("album", album as android.os.Parcelable)
        .putExtra("force_add_track", false)
        .putExtra("force_play", play)

    private fun open(album: Album): PlaylistTracksActivity =
        Robolectric.buildActivity(PlaylistTracksActivity::class.java, intentFor(album)).setup().get()

    private fun row(screen: PlaylistTracksActivity, position: Int): View {
        val list = screen.findViewById<RecyclerView>(R.id.playlist_track_list)!!
        list.measure(exactly(1000), exactly(5000)); list.layout(0, 0, 1000, 5000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
}
