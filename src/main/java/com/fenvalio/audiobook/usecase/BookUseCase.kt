package com.fenvalio.audiobook.usecase

import app.rentador.Playlist
import com.fenvalio.audiobook.repository.AudiobookRepository
import javax.inject.Inject
import javax.inject.Singleton

/** Brings the albums up to date with the portal and returns them. */
@Singleton
class BookUseCase
    @Inject
    constructor(
        private val repository: AudiobookRepository,
    ) {
        suspend operator fun invoke(): Result<Playlist> = repository.fetchRemoteAlbums()
    }
