/*
 * Stamps an album's updatedAt with the current time, then passes that same copy to the
 * repository's createAlbum followed by updateAlbum.
 */
package com.fenvalio.audiobook.usecase

import com.fenvalio.audiobook.repository.AudiobookRepository
import javax.inject.Inject
import javax.inject.Singleton
import app.rentador.Album
import playlist.PlaylistDefaults

@Singleton
class UpdateAlbumUsecase
    @Inject
    constructor(
        private val playlistRepository: AudiobookRepository,
    ) {
        suspend operator fun invoke(playlistAlbum: Album) {
            // copy keeps every other field as given, so only the timestamp changes.
            val updatedAlbum =
                playlistAlbum.copy(
                    updatedAt = PlaylistDefaults.formatTimestamp(PlaylistDefaults.currentTime()),
                )
            playlistRepository.createAlbum(updatedAlbum)
            playlistRepository.updateAlbum(updatedAlbum)
        }
    }
