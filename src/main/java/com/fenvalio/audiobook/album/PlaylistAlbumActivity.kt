/*
 * Lists the user's albums and hands off to the tracks screen to open, fill or play one. The view
 * model holds the albums, edit mode, marked ids and current track as flows; the activity collects
 * them and rebinds every row when any changes, since each row reads all of them during bind.
 * Albums reload on every resume. Creating an album opens it straight away with the add-track flag
 * set, and a play tap either pauses or resumes the album already playing or opens the album with
 * the play flag.
 */
package com.fenvalio.audiobook.album

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.rentador.Album
import com.fenvalio.audiobook.track.PlaylistTracksActivity
import com.taldaro.orc.R
import com.taldaro.orc.databinding.PlaylistAlbumItemBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The user's albums: opens one to its tracks, makes a new one, renames one, and in edit mode
 * marks albums for deleting.
 */
@AndroidEntryPoint
class PlaylistAlbumActivity : Hilt_PlaylistAlbumActivity() {

    override val screenName: String = "playlist_album"

    private val viewModel: PlaylistAlbumViewModel by viewModels()
    private val adapter = AlbumAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_playlist)

        // These !! asserts fail at once if activity_playlist lacks the view.
        val recycler = findViewById<RecyclerView>(R.id.playlist_album_list)!!
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter

        findViewById<View>(R.id.track_add)!!.setOnClickListener { promptTitle(null) }
        findViewById<View>(R.id.playlist_album_edit)!!.setOnClickListener {
            // Flips edit mode; rows switch between checkbox and play controls on the resulting
            // rebind.
            viewModel.setEditMode(!viewModel.editMode.value)
        }
        findViewById<View>(R.id.playlist_album_delete)!!.setOnClickListener { viewModel.deleteMarked() }

        // The albums flow replaces the adapter's whole list; edit mode and current track only
        // trigger a rebind of all rows.
        lifecycleScope.launch { viewModel.albums.collect { adapter.submit(it) } }
        lifecycleScope.launch { viewModel.editMode.collect { adapter.notifyDataSetChanged() } }
        lifecycleScope.launch { viewModel.currentTrack.collect { adapter.notifyDataSetChanged() } }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume picks up albums changed on the tracks screen.
        viewModel.loadAlbums()
    }

    /** Asks for an album title: a new album when [album] is null, else a new name for it. */
    private fun promptTitle(album: Album?) {
        val input = EditText(this)
        input.setText(album?.title ?: "")
        AlertDialog.Builder(this)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val title = input.text.toString().trim()
                // A blank or whitespace-only title closes the dialog without creating or renaming.
                if (title.isEmpty()) return@setPositiveButton
                if (album == null) {
                    // A new album opens straight into adding tracks via force_add_track.
                    viewModel.createAlbum(title) { openAlbum(it, addTrack = true) }
                } else {
                    viewModel.renameAlbum(album, title)
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun openAlbum(album: Album, addTrack: Boolean = false, play: Boolean = false) {
        // The cast selects the Parcelable putExtra overload for the album.
        startActivity(
            Intent(this, PlaylistTracksActivity::class.java)
                .putExtra("album", album as android.os.Parcelable)
                .putExtra("force_add_track", addTrack)
                .putExtra("force_play", play)
        )
    }

    private inner class AlbumAdapter : RecyclerView.Adapter<AlbumAdapter.Holder>() {
        private var albums: List<Album> = emptyList()

        fun submit(list: List<Album>) {
            albums = list
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = albums.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(PlaylistAlbumItemBinding.inflateLayout(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) = holder.bind(albums[position])

        inner class Holder(private val binding: PlaylistAlbumItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

            // Edit mode is read once here; later changes reach the row only through the rebind
            // from the edit-mode collector.
            fun bind(album: Album) {
                val editing = viewModel.editMode.value
                binding.title.text = album.title
                binding.count.text = album.bookCount.toString()
                // Clearing the listener first keeps the isChecked update for a recycled row from
                // marking or unmarking the album it showed before.
                binding.checked.setOnCheckedChangeListener(null)
                binding.checked.isChecked = album.id in viewModel.markedIds.value
                binding.checked.setOnCheckedChangeListener { _, marked -> viewModel.setAlbumMarked(album.id, marked) }
                binding.checked.visibility = if (editing) View.VISIBLE else View.GONE
                binding.edit.visibility = if (editing) View.VISIBLE else View.GONE
                // The edit and play labels follow their buttons' visibility.
                binding.root.findViewById<View>(R.id.playlist_album_edit_label)!!.visibility = binding.edit.visibility
                binding.play.setImageResource(
                    if (viewModel.isPlayingAlbum(album)) R.drawable.ic_player_handle_pause else R.drawable.ic_player_handle_play
                )
                binding.play.visibility = if (editing) View.GONE else View.VISIBLE
                binding.root.findViewById<View>(R.id.playlist_album_play_label)!!.visibility = binding.play.visibility
                // Tapping the playing album toggles pause; any other album opens its tracks with
                // force_play.
                binding.play.setOnClickListener {
                    if (viewModel.isPlayingAlbum(album)) viewModel.togglePlayPause()
                    else openAlbum(album, play = true)
                }
                binding.edit.setOnClickListener { promptTitle(album) }
                // In edit mode a row tap flips the checkbox, whose listener updates the marked
                // ids; otherwise it opens the album.
                binding.root.setOnClickListener {
                    if (editing) binding.checked.isChecked = !binding.checked.isChecked else openAlbum(album)
                }
            }
        }
    }
}
