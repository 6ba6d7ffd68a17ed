/*
 * Keeps a playlist of albums in one app-private file under the fixed name CACHE_PREFIX. It
 * restores by trying JSON first and falling back to Java deserialization when that gives nothing.
 * It stores by rewriting the file as JSON. Each album edit restores the whole playlist, changes it
 * in memory, stores it again and returns the store's Result.
 */
package com.fenvalio.audiobook.datasource

import android.content.Context
import app.rentador.Album
import app.rentador.Playlist
import org.apache.commons.io.IOUtils
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.FileOutputStream
import java.io.ObjectInputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlaylistLocalDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
) {

    companion object {
        private const val CACHE_PREFIX = "PlayList_"
        /**
         * Opening the file in MODE_PRIVATE truncates it to zero bytes, so this empties the cache;
         * any failure is returned as Result.failure, not thrown.
         */
        fun clearCache(context: Context): Result<Unit> {
            return try {
                val ofs: FileOutputStream =
                    context.openFileOutput(CACHE_PREFIX, Context.MODE_PRIVATE)
                ofs.flush()
                ofs.close()
                Result.success(Unit)
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }
    }

    /**
     * Any read or parse error, or a decoded playlist with no entries, leaves the fresh empty
     * Playlist as the result.
     */
    private fun readPlaylistFromFile(): Playlist {
        val playlist = Playlist()
        try {
            val inputStream = context.openFileInput(CACHE_PREFIX)
            val decoded: Playlist? = inputStream.use { Gson().fromJson(IOUtils.toString(it), Playlist::class.java) }
            if (decoded != null && decoded.size > 0) {
                playlist.copyFrom(decoded)
            }
        } catch (e: Throwable) {
            // nop
        }
        return playlist
    }

    /**
     * Reads the same file as a Java-serialized object; a non-Playlist object makes the cast yield
     * null, and any exception yields an empty Playlist.
     */
    private suspend fun readSerializedPlaylist(): Playlist = withContext(Dispatchers.IO) {
        val playlist = Playlist()
        try {
            val inputStream = context.openFileInput(CACHE_PREFIX)
            inputStream.use {
                val objectInputStream = ObjectInputStream(inputStream)
                val stored = objectInputStream.readObject()
                playlist.copyFrom(stored as? Playlist)
                objectInputStream.close()
                inputStream.close()
            }
        } catch (e: Throwable) {
            // nop
        }
        playlist
    }

    /**
     * The serialized read is tried only when the JSON read gave an empty playlist. Both paths end
     * with bindContext and refresh on the returned instance.
     */
    suspend fun restorePlaylist(): Playlist = withContext(Dispatchers.IO) {
        var playlist: Playlist = readPlaylistFromFile()
        if (playlist.isEmpty()) {
            playlist = readSerializedPlaylist()
        }
        playlist.bindContext(context)
        playlist.refresh()
        playlist
    }

    /**
     * The file is truncated before the new JSON is written. A null playlist is written by Gson as
     * the text null, which a later JSON read treats as empty.
     */
    suspend fun storePlaylist(playlist: Playlist?): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            clearCache(context)
            val plJson = Gson().toJson(playlist)
            val ofs: FileOutputStream =
                context.openFileOutput(CACHE_PREFIX, Context.MODE_PRIVATE)
            ofs.write(plJson.toByteArray())
            ofs.close()
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    suspend fun addAlbum(album: Album): Result<Unit> = withContext(Dispatchers.IO) {
        val playlist = restorePlaylist()
        playlist.add(album)
        storePlaylist(playlist)
    }

    suspend fun addAlbums(albums: List<Album>): Result<Unit> = withContext(Dispatchers.IO) {
        val playlist = restorePlaylist()
        playlist.addAll(albums)
        storePlaylist(playlist)
    }

    suspend fun updatePlaylist(album: Album): Result<Unit> = withContext(Dispatchers.IO) {
        val playlist = restorePlaylist()
        // Albums are matched by id; with no match the playlist is stored unchanged.
        val existing = playlist.find { it.id == album.id }
        if (existing != null) {
            val index = playlist.indexOf(existing)
            playlist[index] = album
        }
        storePlaylist(playlist)
    }

    suspend fun removeSuffixLocal(album: Album): Result<Unit> = withContext(Dispatchers.IO) {
        val playlist = restorePlaylist()
        val existing = playlist.find {it.id == album.id}
        if (existing != null) {
            val index = playlist.indexOf(existing)
            // Takes the passed album's fields with the id stripped of a trailing "local", e.g.
            // "a7local" becomes "a7"; an id without that suffix stays as it is.
            val update = album.copy(id = existing.id.removeSuffix("local"))
            playlist[index] = update
        }
        storePlaylist(playlist)
    }

    suspend fun removePlaylist(album: Album): Result<Unit> = withContext(Dispatchers.IO) {
        val playlist = restorePlaylist()
        val existing = playlist.find {it.id == album.id}
        if (existing != null) {
            // Only the first entry with a matching id is removed.
            playlist.remove(existing)
        }
        storePlaylist(playlist)
    }

}
