/*
 * Keeps the app-wide album list and a nullable book list in StateFlows that observers collect.
 * Each album change copies the current list, edits the copy and assigns it back, so a change is
 * published as a new list value.
 */
package com.fenvalio.audiobook.track

import app.rentador.Album
import app.rentador.BookList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

object TrackManager {
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    val albums = MutableStateFlow<List<Album>>(listOf())

    val tracks = MutableStateFlow<BookList?>(null)

    fun addAlbum(album: Album) {
        val list = albums.value.toMutableList()
        list.add(album)
        albums.value = list
    }

    fun findAlbum(id: String): Album? {
        return albums.value.firstOrNull { album ->
            album.id == id
        }
    }

    fun updateAlbum(album: Album) {
        val list = albums.value.toMutableList()
        val index = list
            .indexOfFirst { it.id == album.id }
        // With no matching id, the list stays as it was, and assigning an equal list causes no new
        // emission.
        if (index != -1) {
            list[index] = album
        }
        albums.value = list
    }

    fun setAlbums(albums: List<Album>) {
        // The assignment runs later on the main dispatcher, so a read right after this call may
        // still see the old list.
        scope.launch {
            this@TrackManager.albums.value = albums
        }
    }
}
