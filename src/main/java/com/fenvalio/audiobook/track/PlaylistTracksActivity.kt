/*
 * Builds an album's track screen: the track list with its edit, delete, shuffle, repeat and
 * download buttons, and a player sheet whose controls all go through MediaControlViewModel. The
 * shuffle, repeat and speed choices are written to preferences first and then pushed to the
 * player. Collected flows keep the mini player handle, the listening bar and both play icons in
 * step with the player. The list itself is PlaylistTracksViewModel.tracks, read on each bind, so a
 * change to it shows only after notifyDataSetChanged.
 */
package com.fenvalio.audiobook.track

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.rentador.BookItem
import com.fenvalio.audiobook.player.handler.PlaybackEvent
import com.fenvalio.audiobook.select.PlaylistSelectActivity
import com.fenvalio.audiobook.track.view.PlayerHandleView
import com.taldaro.orc.R
import com.taldaro.viewer.read.ReadPanel
import com.taldaro.orc.databinding.PlaylistTrackItemBinding
import com.fenvalio.audiobook.usecase.UpdateAlbumUsecase
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import event.Events.TrackEvents
import javax.inject.Inject
import preference.BooleanPreference
import preference.FloatPreference
import preference.IntPreference
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * An album's tracks: plays, shuffles and repeats them, downloads the missing ones, and in edit
 * mode marks tracks for removal; the mini player shows the track playing.
 */
@AndroidEntryPoint
class PlaylistTracksActivity : Hilt_PlaylistTracksActivity() {

    override val screenName: String = "playlist_tracks"

    private val viewModel: PlaylistTracksViewModel by viewModels()
    private val mediaControl: MediaControlViewModel by viewModels()
    /**
     * An inner adapter with no list of its own: it reads the view model's tracks and edit mode,
     * and the player's state, each time a row is bound.
     */
    private val adapter = TrackAdapter()

    @Inject
    lateinit var updateAlbum: UpdateAlbumUsecase

    // The player (PlayerModule) starts with these saved choices.
    private val shuffle by lazy { BooleanPreference(this, "default", "play_shuffle", false) }
    /**
     * Held as a Player repeat constant and cycled by the repeat buttons below.
     */
    private val repeatMode by lazy { IntPreference(this, "default", "play_repeat", Player.REPEAT_MODE_OFF) }
    /**
     * Expected to be one of SPEED_STEPS; any other saved value puts the speed bar at the 1f step.
     */
    private val speed by lazy { FloatPreference(this, "default", "playback_speed", 1f) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_playlist_tracks)
        // The player's session service keeps playback going when this screen is gone.
        startService(android.content.Intent(this, com.fenvalio.audiobook.player.PlayerSessionService::class.java))

        val recycler = findViewById<RecyclerView>(R.id.playlist_track_list)!!
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter
        findViewById<TextView>(R.id.album_title)!!.text = viewModel.albumTitle

        findViewById<View>(R.id.empty_add_track)!!.setOnClickListener { openSelect() }
        findViewById<View>(R.id.playlist_track_edit)!!.setOnClickListener {
            // Only the flag flips here; the editMode collector further down redraws every row.
            viewModel.editMode.value = !viewModel.editMode.value
        }
        findViewById<View>(R.id.playlist_track_delete)!!.setOnClickListener {
            // The playing track is resolved before deleteMarked runs, while the marks still stand;
            // NoTrack and Unchanged leave the player where it is.
            when (val action = viewModel.resolveCurrentTrack(mediaControl.observeCurrentTrack().value)) {
                is TrackAction.Next -> mediaControl.seekToTrackByBid(action.bid)
                else -> Unit
            }
            viewModel.deleteMarked()
            // The album without the deleted tracks is saved as the book choice is (onNewIntent).
            viewModel.album.value?.let { mediaControl.loadAlbum(it); lifecycleScope.launch { updateAlbum(it) } }
        }
        // The list's and the player sheet's shuffle and repeat buttons change the same modes.
        for (id in intArrayOf(R.id.playlist_track_shuffle, R.id.playlist_player_shuffle)) {
            findViewById<View>(id)!!.setOnClickListener {
                // The new value is stored first and read back, so the preference and the player
                // hold the same setting.
                shuffle.set(!shuffle.get())
                mediaControl.setShuffleEnabled(shuffle.get())
            }
        }
        for (id in intArrayOf(R.id.playlist_track_repeat, R.id.playlist_player_repeat)) {
            findViewById<View>(id)!!.setOnClickListener {
                // OFF goes to ALL, ALL to ONE, and ONE, or any other stored value, back to OFF.
                repeatMode.set(when (repeatMode.get()) {
                    Player.REPEAT_MODE_OFF -> Player.REPEAT_MODE_ALL
                    Player.REPEAT_MODE_ALL -> Player.REPEAT_MODE_ONE
                    else -> Player.REPEAT_MODE_OFF
                })
                mediaControl.setRepeatMode(repeatMode.get())
            }
        }
        // As the read-to-me panel's speed bar (ReadPanel): the bar's position indexes the speed
        // steps, and the down and up buttons move the bar one step.
        val speedBar = findViewById<android.widget.SeekBar>(R.id.playlist_player_playback_speed_slider)!!
        // Positions run from 0 to size - 1, so each position is a valid index into SPEED_STEPS.
        speedBar.max = SPEED_STEPS.size - 1
        speedBar.progress = SPEED_STEPS.indexOf(speed.get()).takeIf { it >= 0 } ?: SPEED_STEPS.indexOf(1f)
        // The listener is set after the saved position is restored, so restoring does not write
        // the speed back or call the player.
        speedBar.setOnSeekBarChangeListener(object : android.widget.SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: android.widget.SeekBar, progress: Int, fromUser: Boolean) {
                // This also runs when the down and up buttons set the progress, so they save and
                // apply the speed too.
                speed.set(SPEED_STEPS[progress])
                mediaControl.setPlaybackSpeed(SPEED_STEPS[progress])
            }
            override fun onStartTrackingTouch(bar: android.widget.SeekBar) = Unit
            override fun onStopTrackingTouch(bar: android.widget.SeekBar) = Unit
        })
        // SeekBar clamps progress to 0..max, so down at the first step and up at the last step do
        // nothing.
        findViewById<View>(R.id.playlist_player_playback_speed_down)!!.setOnClickListener { speedBar.progress -= 1 }
        findViewById<View>(R.id.playlist_player_playback_speed_up)!!.setOnClickListener { speedBar.progress += 1 }
        findViewById<View>(R.id.playlist_track_download)!!.setOnClickListener { viewModel.downloadTracks(this) }

        val handle = findViewById<PlayerHandleView>(R.id.playlist_player_handle)!!
        handle.onTogglePlayStatus = { mediaControl.togglePlayPause() }
        // The sheet's own play/pause and listening bar (thousandths of the track, as the handle's bar).
        val sheetControl = findViewById<android.widget.ImageButton>(R.id.playlist_player_control)!!
        sheetControl.setOnClickListener { mediaControl.togglePlayPause() }
        val listening = findViewById<android.widget.SeekBar>(R.id.playlist_player_listening_progress)!!
        listening.setOnSeekBarChangeListener(object : android.widget.SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: android.widget.SeekBar, progress: Int, fromUser: Boolean) {
                // Only the user's drags seek; the progress set from playback info arrives with
                // fromUser false and is not sent back to the player.
                if (fromUser) mediaControl.seekToProgress(progress)
            }
            override fun onStartTrackingTouch(bar: android.widget.SeekBar) = Unit
            override fun onStopTrackingTouch(bar: android.widget.SeekBar) = Unit
        })
        findViewById<View>(R.id.playlist_player_next)!!.setOnClickListener { mediaControl.skipToNext() }
        findViewById<View>(R.id.playlist_player_previous)!!.setOnClickListener { mediaControl.skipToPrevious() }

        // Each edit-mode change redraws all rows, since bind reads editMode.value.
        lifecycleScope.launch { viewModel.editMode.collect { adapter.notifyDataSetChanged() } }
        lifecycleScope.launch {
            mediaControl.observeCurrentTrack().collect { track ->
                handle.visibility = if (track == null) View.GONE else View.VISIBLE
                track?.let { handle.setTrack(it) }
                // Redrawn so the playing mark moves to the new current track.
                adapter.notifyDataSetChanged()
            }
        }
        lifecycleScope.launch {
            mediaControl.observePlaybackInfo().collect {
                handle.updateProgress(it.position, it.duration)
                // Thousandths of the track, e.g. position 30000 and duration 120000 give 1000 *
                // 30000 / 120000 = 250; a zero duration is skipped, which avoids dividing by zero.
                if (it.duration > 0) listening.progress = (1000 * it.position / it.duration).toInt()
            }
        }
        lifecycleScope.launch {
            mediaControl.observePlaybackEvents().collect {
                // Any event other than Playing shows the play icon on both controls.
                handle.updatePlayIcon(it == PlaybackEvent.Playing)
                sheetControl.setImageResource(if (it == PlaybackEvent.Playing) R.drawable.ic_player_pause else R.drawable.ic_player_play)
            }
        }

        val album = viewModel.album.value
        // A forced add opens the book choice without loading anything; the album comes back
        // through onNewIntent.
        if (viewModel.forceAddTrack) {
            openSelect()
        } else if (album != null) {
            if (viewModel.forceDownload) viewModel.downloadTracks(this)
            // Without forcePlay the album is only loaded, with no play call.
            if (viewModel.forcePlay) mediaControl.playAlbum(album).also { mediaControl.play() } else mediaControl.loadAlbum(album)
        }
    }

    /** The book choice comes back here (single top) with the album holding the chosen books; they are shown and saved. */
    override fun onNewIntent(intent: android.content.Intent) {
        super.onNewIntent(intent)
        // An intent without an album extra changes nothing.
        val album = intent.getParcelableExtra<app.rentador.Album>("album") ?: return
        viewModel.album.value = album
        // The list is swapped before the redraw, because the adapter reads tracks directly.
        viewModel.tracks = album.bookList
        adapter.notifyDataSetChanged()
        // Runs in lifecycleScope, so it is cancelled if the activity is destroyed first.
        lifecycleScope.launch { updateAlbum(album) }
        if (intent.getBooleanExtra("force_download", false)) viewModel.downloadTracks(this)
    }

    /** A row's tap on a track (TrackViewHolder) plays it. */
    @Subscribe
    fun onPlayRequest(event: TrackEvents.PlayRequest) {
        // Nothing is played until the view model holds an album.
        viewModel.album.value?.let { mediaControl.loadAlbumAt(it, event.trackId) }
    }

    private fun openSelect() {
        // The current album, possibly null, goes along so the choice starts from its books.
        startActivity(
            android.content.Intent(this, PlaylistSelectActivity::class.java)
                .putExtra("album", viewModel.album.value as android.os.Parcelable?)
                .putExtra("force_add_track", true)
        )
    }

    private fun onChangePlayStatus(track: BookItem, status: Int) {
        val album = viewModel.album.value
        // Only status 4 with an album plays the track; every other case downloads just that track,
        // as a one-item BookList.
        if (status == 4 && album != null) mediaControl.loadAlbumAt(album, track.bid)
        else viewModel.downloadTracks(this, app.rentador.BookList().apply { add(track) })
    }

    private inner class TrackAdapter : RecyclerView.Adapter<TrackViewHolder>() {
        override fun getItemCount(): Int = viewModel.tracks.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackViewHolder =
            TrackViewHolder(
                PlaylistTrackItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                ::onChangePlayStatus,
                { id, marked -> viewModel.setTrackMarked(id, marked) }
            )

        override fun onBindViewHolder(holder: TrackViewHolder, position: Int) {
            val track = viewModel.tracks[position]
            val album = viewModel.album.value
            // A row is marked as playing only when it is the current track of this album and the
            // player is playing; a paused current track is not marked.
            val playing = album != null && mediaControl.isCurrentTrack(album.id, track.id) && mediaControl.isPlaying()
            holder.bind(track, viewModel.editMode.value, playing)
        }
    }
}

/** The read-to-me panel's speed steps, as a list (a FloatArray has no indexOf). */
private val SPEED_STEPS = ReadPanel.SPEED_STEPS.toList()
