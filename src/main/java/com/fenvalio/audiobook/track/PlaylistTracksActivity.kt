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
import com.taldaro.orc.databinding.PlaylistTrackItemBinding
import dagger.hilt.android.AndroidEntryPoint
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
    private val adapter = TrackAdapter()
    private var shuffle = false
    private var repeatMode = Player.REPEAT_MODE_OFF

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
            viewModel.editMode.value = !viewModel.editMode.value
        }
        findViewById<View>(R.id.playlist_track_delete)!!.setOnClickListener {
            when (val action = viewModel.resolveCurrentTrack(mediaControl.observeCurrentTrack().value)) {
                is TrackAction.Next -> mediaControl.seekToTrackByBid(action.bid)
                else -> Unit
            }
            viewModel.deleteMarked()
            viewModel.album.value?.let { mediaControl.loadAlbum(it) }
        }
        findViewById<View>(R.id.playlist_track_shuffle)!!.setOnClickListener {
            shuffle = !shuffle
            mediaControl.setShuffleEnabled(shuffle)
        }
        findViewById<View>(R.id.playlist_track_repeat)!!.setOnClickListener {
            repeatMode = when (repeatMode) {
                Player.REPEAT_MODE_OFF -> Player.REPEAT_MODE_ALL
                Player.REPEAT_MODE_ALL -> Player.REPEAT_MODE_ONE
                else -> Player.REPEAT_MODE_OFF
            }
            mediaControl.setRepeatMode(repeatMode)
        }
        findViewById<View>(R.id.playlist_track_download)!!.setOnClickListener { viewModel.downloadTracks(this) }

        val handle = findViewById<PlayerHandleView>(R.id.playlist_player_handle)!!
        handle.onTogglePlayStatus = { mediaControl.togglePlayPause() }
        findViewById<View>(R.id.playlist_player_next)!!.setOnClickListener { mediaControl.skipToNext() }
        findViewById<View>(R.id.playlist_player_previous)!!.setOnClickListener { mediaControl.skipToPrevious() }

        lifecycleScope.launch { viewModel.editMode.collect { adapter.notifyDataSetChanged() } }
        lifecycleScope.launch {
            mediaControl.observeCurrentTrack().collect { track ->
                handle.visibility = if (track == null) View.GONE else View.VISIBLE
                track?.let { handle.setTrack(it) }
                adapter.notifyDataSetChanged()
            }
        }
        lifecycleScope.launch {
            mediaControl.observePlaybackInfo().collect { handle.updateProgress(it.position, it.duration) }
        }
        lifecycleScope.launch {
            mediaControl.observePlaybackEvents().collect { handle.updatePlayIcon(it == PlaybackEvent.Playing) }
        }

        val album = viewModel.album.value
        if (viewModel.forceAddTrack) {
            openSelect()
        } else if (album != null) {
            if (viewModel.forceDownload) viewModel.downloadTracks(this)
            if (viewModel.forcePlay) mediaControl.playAlbum(album).also { mediaControl.play() } else mediaControl.loadAlbum(album)
        }
    }

    private fun openSelect() {
        startActivity(
            android.content.Intent(this, PlaylistSelectActivity::class.java)
                .putExtra("album", viewModel.album.value as android.os.Parcelable?)
                .putExtra("force_add_track", true)
        )
    }

    private fun onChangePlayStatus(track: BookItem, status: Int) {
        val album = viewModel.album.value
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
            val playing = album != null && mediaControl.isCurrentTrack(album.id, track.id) && mediaControl.isPlaying()
            holder.bind(track, viewModel.editMode.value, playing)
        }
    }
}
