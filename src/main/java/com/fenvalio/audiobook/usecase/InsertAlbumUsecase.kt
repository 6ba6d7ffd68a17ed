/*
 * Creates an album by asking the repository to insert it, taking the returned id or a default one,
 * then building the album locally with one timestamp, saving it and returning it.
 */
package com.fenvalio.audiobook.usecase

import com.fenvalio.audiobook.repository.AudiobookRepository
import javax.inject.Inject
import javax.inject.Singleton
import app.rentador.Album
import playlist.PlaylistDefaults

@Singleton
class InsertAlbumUsecase
    @Inject
    constructor(
        private val repository: AudiobookRepository,
    ) {
        suspend operator fun invoke(title: String): Album {
            // Read once so the insert request, createdAt and updatedAt all share the same instant.
            val currentTime = PlaylistDefaults.currentTime()
            val inserted = repository.insertAlbum(currentTime, title, emptyList())
            // Fall back to the default id when the server returned no usable id
            val albumId =
                inserted
                    .getOrNull()
                    ?.insertAlbum
                    ?.id
                    ?.takeIf { it.isNotEmpty() }
                    ?: Album.defaultId()
            val album =
                Album.create(
                    createdAt = PlaylistDefaults.formatTimestamp(currentTime),
                    title = title,
                    id = albumId,
                    updatedAt = PlaylistDefaults.formatTimestamp(currentTime),
                )
            // Runs even when the insert failed, so a local copy is still saved under the default
            // id.
            repository.saveAlbum(album)
            return album
        }
    }
