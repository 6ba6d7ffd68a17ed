/*
 * Holds the state of a screen that lists an album's tracks, seeded from navigation arguments in
 * SavedStateHandle. The album StateFlow is the single store: tracks reads and writes its bookList.
 * After each change the methods republish emptyTrack, selectedCount, allSelected and editMode.
 * Selection methods change marks on the list first, then publish the counts that the UI observes.
 */
package com.fenvalio.audiobook.track

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvalio.bookshelf.BookDownloader
import com.fenvalio.bookshelf.repository.BookshelfRepository
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import model.AudioTrack
import app.rentador.Album
import app.rentador.BookList

@HiltViewModel
class PlaylistTracksViewModel @Inject constructor(
    private val bookRepository: BookshelfRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * This argument is required: the !! throws a NullPointerException while the ViewModel is being
     * built if it is missing.
     */
    val forceAddTrack: Boolean = savedStateHandle["force_add_track"]!!

    val forceDownload: Boolean = savedStateHandle["force_download"] ?: false

    val forcePlay: Boolean = savedStateHandle["force_play"] ?: false

    val album = MutableStateFlow(savedStateHandle.get<Album>("album"))

    /**
     * A null album yields null != false, which is true, so a missing album counts as empty.
     */
    val emptyTrack = MutableStateFlow(album.value?.isEmpty() != false)

    val editMode = MutableStateFlow(false)

    val selectedCount = MutableStateFlow(0)
    val allSelected = MutableLiveData(false)

    var bottomSheetState: Int = BottomSheetBehavior.STATE_COLLAPSED

    var tracks: BookList
        get() = album.value?.bookList ?: BookList()
        set(tracks) {
            // When the album is null the setter does nothing.
            album.value?.apply {
                this.bookList = tracks
                refresh()
                this.bookList.reorderByDownloaded()
                emptyTrack.value = isEmpty()
            }
        }

    fun indexOfTrack(bid: String): Int {
        return album.value?.bookList?.indexOfBid(bid) ?: -1
    }

    fun setTrackMarked(trackId: String, marked: Boolean) {
        tracks.firstOrNull { it.id == trackId }?.marked = marked
        selectedCount.value = deleteMarkedCount
        // An empty list gives 0 == 0, so allSelected becomes true.
        allSelected.value = tracks.size == deleteMarkedCount
    }

    fun toggleSelectAll() {
        val selected = deleteMarkedCount
        val total = tracks.size
        // Marks everything unless everything is already marked. For example, 3 of 5 marked gives
        // true, so all 5 are marked and the count becomes 5.
        val newValue = selected != total
        tracks.setAllMarked(newValue)
        allSelected.value = newValue
        selectedCount.value = if (newValue) total else 0
    }

    fun clearSelection() {
        tracks.clearMarks()
        tracks.reorderByDownloaded()
        selectedCount.value = 0
        editMode.value = false
    }

    fun deleteMarked() {
        // Marked entries are collected first so the list is not changed while it is being
        // iterated.
        val selected = tracks.filter { it.marked }
        selected.forEach { tracks.remove(it) }
        tracks.reorderByDownloaded()
        selectedCount.value = 0
        allSelected.value = false
        editMode.value = false
        // Unlike the initial value, a null album gives false here.
        emptyTrack.value = album.value?.isEmpty() == true
    }

    fun downloadTracks(context: Context, tracks: BookList = album.value?.bookList ?: BookList()) {
        viewModelScope.launch {
            // The list of books to download is filtered against the repository's books. Because
            // this runs in viewModelScope, the work is cancelled when the ViewModel is cleared.
            val booksToDownload = tracks.filterAvailableBooks(bookRepository.loadBooks().books)
            BookDownloader.downloadBooks(context, booksToDownload)
        }
    }

    fun resolveCurrentTrack(currentTrack: AudioTrack?): TrackAction {
        val bid = currentTrack?.bid ?: return TrackAction.NoTrack
        val index = tracks.indexOfBid(bid)
        // A marked current track moves to the next unmarked one. An unknown bid or an unmarked
        // track leaves playback unchanged.
        return if (index >= 0 && tracks[index].marked) {
            TrackAction.Next(tracks.nextUnmarkedBid(bid))
        } else {
            TrackAction.Unchanged
        }
    }

    private val deleteMarkedCount: Int
        get() = tracks.countMarked()

    fun setAlbumTitle(title: String) {
        // This changes the album in place without setting a new value, so collectors of album are
        // not notified.
        album.value?.title = title
    }

    val albumTitle: String
        get() = album.value?.title.orEmpty()

    val albumId: String
        get() = album.value?.id.orEmpty()
}
