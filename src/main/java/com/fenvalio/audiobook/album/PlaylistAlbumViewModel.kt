package com.fenvalio.audiobook.album

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.rentador.Album
import app.rentador.Playlist
import com.fenvalio.audiobook.player.handler.AudioBookMediaController
import com.fenvalio.audiobook.repository.AudiobookRepository
import com.fenvalio.audiobook.usecase.BookUseCase
import com.fenvalio.audiobook.usecase.FetchLocalAlbumsUsecase
import com.fenvalio.audiobook.usecase.InsertAlbumUsecase
import com.fenvalio.audiobook.usecase.UpdateAlbumUsecase
import com.fenvalio.audiobook.usecase.UpdateAlbumsUsecase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The album list: shows the albums kept here at once, then the portal's copy; makes, renames and
 * deletes albums, and marks the one the player is on.
 */
@HiltViewModel
class PlaylistAlbumViewModel @Inject constructor(
    private val mediaController: AudioBookMediaController,
    private val repository: AudiobookRepository,
    private val updateAlbum: UpdateAlbumUsecase,
    private val syncAlbums: BookUseCase,
    private val fetchLocalAlbums: FetchLocalAlbumsUsecase,
    private val insertAlbum: InsertAlbumUsecase,
    private val updateAlbums: UpdateAlbumsUsecase,
) : ViewModel() {

    val albums = MutableStateFlow<List<Album>>(emptyList())
    val loading = MutableStateFlow(false)
    val editMode = MutableStateFlow(false)
    val markedIds = MutableStateFlow<Set<String>>(emptySet())
    /** True while there is no album; the list layout shows its empty text then. */
    val empty: StateFlow<Boolean> =
        albums.map { it.isEmpty() }.stateIn(viewModelScope, SharingStarted.Eagerly, true)
    val currentTrack = mediaController.currentTrack

    /** The running load; an album made meanwhile waits for it, so the loaded list cannot drop it. */
    private var loadJob: Job? = null

    fun loadAlbums() {
        loadJob = viewModelScope.launch {
            loading.value = true
            fetchLocalAlbums().onSuccess { albums.value = it.toList() }
            syncAlbums().onSuccess { albums.value = it.toList() }
            loading.value = false
        }
    }

    fun createAlbum(title: String, onCreated: (Album) -> Unit = {}) {
        viewModelScope.launch {
            loadJob?.join()
            val album = insertAlbum(title)
            albums.value = albums.value + album
            onCreated(album)
        }
    }

    fun renameAlbum(album: Album, title: String) {
        viewModelScope.launch {
            val renamed = album.copy(title = title)
            updateAlbum(renamed)
            albums.value = albums.value.map { if (it.id == album.id) renamed else it }
        }
    }

    /** Saves the albums in their shown order (after a drag). */
    fun moveAlbum(from: Int, to: Int) {
        val list = albums.value.toMutableList()
        if (from !in list.indices || to !in list.indices) return
        list.add(to, list.removeAt(from))
        albums.value = list
        viewModelScope.launch {
            updateAlbums(Playlist().apply { addAll(list) })
        }
    }

    fun setEditMode(editing: Boolean) {
        editMode.value = editing
        if (!editing) markedIds.value = emptySet()
    }

    fun setAlbumMarked(id: String, marked: Boolean) {
        markedIds.value = if (marked) markedIds.value + id else markedIds.value - id
    }

    /** Deletes the marked albums; playback stops first when the playing album is among them. */
    fun deleteMarked() {
        val marked = albums.value.filter { it.id in markedIds.value }
        if (marked.isEmpty()) return
        if (marked.any { mediaController.isPlayingAlbum(it.id) }) mediaController.stop()
        viewModelScope.launch {
            repository.deleteAlbums(marked)
            albums.value = albums.value.filter { album -> marked.none { it.id == album.id } }
            setEditMode(false)
        }
    }

    fun isPlayingAlbum(album: Album): Boolean = mediaController.isPlayingAlbum(album.id)

    fun togglePlayPause() = mediaController.togglePlayPause()
}
