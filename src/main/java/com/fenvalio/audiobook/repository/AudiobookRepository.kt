package com.fenvalio.audiobook.repository

import android.content.Context
import app.rentador.Album
import app.rentador.BookItem
import app.rentador.BookList
import app.rentador.Playlist
import com.fenvalio.audiobook.datasource.PlaylistDeleteLocalDatasource
import com.fenvalio.audiobook.datasource.PlaylistLocalDataSource
import com.fenvalio.audiobook.datasource.PlaylistRemoteDataSource
import com.fenvalio.bookshelf.repository.BookshelfRepository
import com.fenvalio.model.books.Book
import com.fenvalio.rest.request.MultiplePlaylistRequest
import com.fenvalio.rest.request.PlaylistRequest
import com.fenvalio.rest.response.InsertAlbumResponse
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The user's albums: kept on the device (file "PlayList_") and on the portal. Albums made while
 * the portal could not be reached carry a local id until [createAlbum] gets them a server id;
 * deleted albums are remembered (file "PlayList_Delete_") so a server copy does not bring them back.
 */
@Singleton
class AudiobookRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val remote: PlaylistRemoteDataSource,
    private val local: PlaylistLocalDataSource,
    private val deleteLocal: PlaylistDeleteLocalDatasource,
    private val bookshelf: BookshelfRepository,
) {

    suspend fun fetchLocalAlbums(): Result<Playlist> = runCatching { local.restorePlaylist() }

    /** Creates the album on the portal; the answer carries the id the portal gave it. */
    suspend fun insertAlbum(createdAt: Long, title: String, bids: List<String>): Result<InsertAlbumResponse> =
        runCatching {
            val response = remote.createPlaylist(PlaylistRequest(null, title, bids))
            val body = response.body()
            if (!response.isSuccessful || body == null) {
                error("createPlaylist failed: HTTP ${response.code()} at $createdAt")
            }
            body
        }

    suspend fun saveAlbum(album: Album): Result<Unit> = local.addAlbum(album)

    /** An album with a local id is created on the portal and takes the id it gives. */
    suspend fun createAlbum(album: Album): Album {
        if (!album.isLocal) return album
        val serverId = insertAlbum(System.currentTimeMillis(), album.title, album.bookList.map { it.bid })
            .getOrNull()?.insertAlbum?.id?.takeIf { it.isNotEmpty() } ?: return album
        val created = album.copy(id = serverId)
        val playlist = local.restorePlaylist()
        val index = playlist.indexOfFirst { it.id == album.id }
        if (index >= 0) {
            playlist[index] = created
            local.storePlaylist(playlist)
        }
        album.id = serverId
        return created
    }

    /** Saves the album here and, once it has a server id, on the portal. */
    suspend fun updateAlbum(album: Album): Result<Unit> {
        val stored = local.updatePlaylist(album)
        if (album.isLocal) return stored
        val sent = remote.updatePlaylist(album.toRequest()).map { }
        return if (stored.isFailure) stored else sent
    }

    suspend fun createAlbums(playlist: Playlist) {
        playlist.filter { it.isLocal }.forEach { createAlbum(it) }
    }

    /** Stores the whole list here and sends the albums that have server ids to the portal. */
    suspend fun updateAlbums(playlist: Playlist): Result<Unit> {
        val stored = local.storePlaylist(playlist)
        val onServer = playlist.filter { !it.isLocal }.map { it.toRequest() }
        if (onServer.isEmpty()) return stored
        val sent = remote.updatePlaylists(MultiplePlaylistRequest(onServer)).map { }
        return if (stored.isFailure) stored else sent
    }

    /** Removes the albums here and remembers them as deleted. */
    suspend fun deleteAlbums(albums: List<Album>): Result<Unit> {
        val playlist = local.restorePlaylist()
        val ids = albums.map { it.id }.toSet()
        playlist.removeAll { it.id in ids }
        deleteLocal.addAlbums(albums.filter { !it.isLocal })
        return local.storePlaylist(playlist)
    }

    /**
     * Reads the portal's albums and merges them into the ones kept here: the portal's copy wins
     * for albums it knows, albums still waiting for a server id stay, albums deleted here stay
     * deleted. The result is stored and returned; without an answer the local list is returned.
     */
    suspend fun fetchRemoteAlbums(): Result<Playlist> = runCatching {
        val localList = local.restorePlaylist()
        val remoteList = remote.fetchAllPlaylist()?.playlists ?: return@runCatching localList
        val deletedIds = deleteLocal.restorePlaylist().map { it.id }.toSet()
        val merged = Playlist()
        val shelf = bookshelf.cachedBooks()
        remoteList.filter { it.id != null && it.id !in deletedIds }.forEach { request ->
            val known = localList.firstOrNull { it.id == request.id }
            merged.add(albumFrom(request, known, shelf))
        }
        merged.addAll(localList.filter { it.isLocal })
        local.storePlaylist(merged)
        merged.bindContext(context)
        merged.refresh()
        merged
    }

    /** The portal's album; its tracks carry the shelf's book data (title, series, cover, expiry). */
    private fun albumFrom(request: PlaylistRequest, known: Album?, shelf: List<Book>): Album {
        val books = BookList()
        request.bids.forEachIndexed { index, bid ->
            val item = shelf.firstOrNull { it.bid == bid }?.let { BookItem.create(it, index) }
                ?: known?.bookList?.firstOrNull { it.bid == bid } ?: BookItem(bid = bid)
            item.order = index
            books.add(item)
        }
        return Album(
            id = request.id.orEmpty(),
            title = request.title,
            bookList = books,
            createdAt = known?.createdAt.orEmpty(),
            updatedAt = known?.updatedAt.orEmpty(),
        )
    }

    private fun Album.toRequest() = PlaylistRequest(id, title, bookList.map { it.bid })
}
