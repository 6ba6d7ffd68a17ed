package com.fenvalio.auth.usecase

import region.RegionRepository
import javax.inject.Inject

/**
 * The sign-up use case of the registration screen, over the regions the server offers.
 */
class AuthUseCase @Inject constructor(
    private val repository: RegionRepository,
)
