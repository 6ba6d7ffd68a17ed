/*
 * Keeps a list of albums in a private app file, stored as Gson JSON. Each mutating method runs on
 * the IO dispatcher. It reads the whole playlist through restorePlaylist, changes it in memory,
 * and rewrites the file through storePlaylist. Reading tries JSON first and falls back to Java
 * object deserialization when that yields an empty playlist.
 */
package com.fenvalio.audiobook.datasource

import android.content.Context
import app.rentador.Album
import app.rentador.Playlist
import org.apache.commons.io.IOUtils
import com.google.gson.Gson
import java.io.ObjectInputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlaylistDeleteLocalDatasource @Inject constructor(private val context: Context) {
    /**
     * Always returns a fresh Playlist. A missing file, unreadable JSON or a null or empty parse
     * result leaves it empty, because every Throwable is swallowed.
     */
    private fun readPlaylistFromFile(): Playlist {
        val playlist = Playlist()
        try {
            val result = Gson().fromJson(
                context.openFileInput(PLAYLIST_DELETE_FILE).use { inputStream ->
                    IOUtils.toString(inputStream)
                }, Playlist::class.java
            )
            if (result != null && result.size > 0) {
                playlist.copyFrom(result)
            }
        } catch (ignored: Throwable) {
        }
        return playlist
    }

    /**
     * Reads the same file as a Java-serialized object. Any failure is swallowed, so the result is
     * an empty Playlist rather than an exception.
     */
    private suspend fun getPlaylistAsSerializable(): Playlist = withContext(Dispatchers.IO) {
        val playlist: Playlist = Playlist()
        try {
            context.openFileInput(PLAYLIST_DELETE_FILE).use { inputStream ->
                ObjectInputStream(inputStream).let { objectInputStream ->
                    (objectInputStream.readObject() as? Playlist).let { result ->
                        playlist.copyFrom(result)
                    }
                    objectInputStream.close()
                }
                inputStream.close()
            }
        } catch (ignored: Throwable) {
        }
        playlist
    }

    suspend fun addAlbum(album: Album) = withContext(Dispatchers.IO) {
        restorePlaylist().also {
            it.add(album)
        }.let { playlist ->
            storePlaylist(playlist)
        }
    }

    suspend fun addAlbums(albums: List<Album>) = withContext(Dispatchers.IO) {
        restorePlaylist().also {
            it.addAll(albums)
        }.let { playlist ->
            storePlaylist(playlist)
        }
    }

    suspend fun removePlaylist(albums: List<Album>) = withContext(Dispatchers.IO) {
        restorePlaylist().also {
            // Converting to a set removes every entry equal to any given album, not just one
            // occurrence.
            it.removeAll(albums.toSet())
        }.let { playlist ->
            storePlaylist(playlist)
        }
    }

    /**
     * Finds the first entry with the album's id and replaces it with the given album, minus a
     * trailing "local" on the id. For example, "42local" becomes "42". With no match, the
     * unchanged playlist is still rewritten.
     */
    suspend fun removeSuffixLocal(album: Album) = withContext(Dispatchers.IO) {
        restorePlaylist().also { playlist ->
            playlist.firstOrNull { it.id == album.id }?.let {
                playlist[playlist.indexOf(it)] = album.copy(id = it.id.removeSuffix("local"))
            }
        }.let { playlist ->
            storePlaylist(playlist)
        }
    }


    // Falls back to the Java-serialized form when the JSON content yields nothing.
    suspend fun restorePlaylist(): Playlist = withContext(Dispatchers.IO) {
        var playlist = readPlaylistFromFile()
        if (playlist.isEmpty()) {
            playlist = getPlaylistAsSerializable()
        }
        // Binding and refreshing happen whichever source produced the playlist, including when
        // both reads came back empty.
        playlist.bindContext(context)
        playlist.refresh()
        return@withContext playlist
    }

    /**
     * Errors are returned in the Result, not thrown. If writing fails after the file was cleared,
     * the file stays truncated. A null playlist is written as the JSON text null, which later
     * reads back as an empty playlist.
     */
    suspend fun storePlaylist(playlist: Playlist?): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            clearPlaylistFile(context)
            val jsonContent = Gson().toJson(playlist)
            val fos = context.openFileOutput(
                PLAYLIST_DELETE_FILE, Context.MODE_PRIVATE
            )
            fos.write(
                jsonContent.toByteArray(Charsets.UTF_8)
            )
            fos.close()
        }
    }

    /**
     * Each album replaces the first stored entry with the same id. Albums with no stored match are
     * ignored.
     */
    suspend fun updatePlaylist(albums: List<Album>) = withContext(Dispatchers.IO) {
        restorePlaylist().also { playlist ->
            albums.forEach { album ->
                playlist.firstOrNull { it.id == album.id }?.let {
                    playlist[playlist.indexOf(it)] = album
                }
            }
        }.let { playlist ->
            storePlaylist(playlist)
        }
    }

    suspend fun updatePlaylist(album: Album) = withContext(Dispatchers.IO) {
        restorePlaylist().also { playlist ->
            playlist.firstOrNull { it.id == album.id }?.let {
                playlist[playlist.indexOf(it)] = album
            }
        }.let { playlist ->
            storePlaylist(playlist)
        }
    }

    companion object {
        /**
         * Opening with MODE_PRIVATE truncates any existing file to zero length, so this empties
         * it. It sits on the companion so it can be called without an instance.
         */
        fun clearPlaylistFile(context: Context): Result<Unit> {
            return kotlin.runCatching {
                context.openFileOutput(
                    PLAYLIST_DELETE_FILE,
                    Context.MODE_PRIVATE
                ).let { fileOutputStream ->
                    fileOutputStream.flush()
                    fileOutputStream.close()
                }
            }
        }

        private const val PLAYLIST_DELETE_FILE = "PlayList_Delete_"
    }
}
