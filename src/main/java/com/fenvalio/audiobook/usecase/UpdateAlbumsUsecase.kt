/*
 * Hands a whole playlist to the repository unchanged, calling createAlbums before updateAlbums,
 * with no timestamp refresh.
 */
package com.fenvalio.audiobook.usecase

import com.fenvalio.audiobook.repository.AudiobookRepository
import javax.inject.Inject
import javax.inject.Singleton
import app.rentador.Playlist

@Singleton
class UpdateAlbumsUsecase
    @Inject
    constructor(
        private val playlistRepository: AudiobookRepository,
    ) {
        suspend operator fun invoke(playlistAlbums: Playlist) {
            // Same create-then-update order as the single-album use case.
            playlistRepository.createAlbums(playlistAlbums)
            playlistRepository.updateAlbums(playlistAlbums)
        }
    }
