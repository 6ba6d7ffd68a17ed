/*
 * Exposes a use case that loads the locally stored albums by delegating to the repository and
 * returns its Result unchanged, without mapping errors.
 */
package com.fenvalio.audiobook.usecase

import com.fenvalio.audiobook.repository.AudiobookRepository
import javax.inject.Inject
import javax.inject.Singleton
import app.rentador.Playlist

@Singleton
class FetchLocalAlbumsUsecase
    @Inject
    constructor(
        private val repository: AudiobookRepository,
    ) {
        suspend operator fun invoke(): Result<Playlist> = repository.fetchLocalAlbums()
    }
