/*
 * Wraps PlaylistService calls in suspend functions for injection as a single instance. Each call
 * reports failure differently: a nullable body, a raw Response, or a Result.
 */
package com.fenvalio.audiobook.datasource

import com.fenvalio.rest.PlaylistService
import com.fenvalio.rest.request.MultiplePlaylistRequest
import com.fenvalio.rest.request.PlaylistRequest
import com.fenvalio.rest.response.AllPlaylistListAlbumResponse
import com.fenvalio.rest.response.BaseResponse
import com.fenvalio.rest.response.InsertAlbumResponse
import retrofit2.Response

@javax.inject.Singleton
class PlaylistRemoteDataSource @javax.inject.Inject constructor(
    private val service: PlaylistService
) {

    /**
     * Retrofit's body() is null for a non-2xx response, so null covers HTTP errors, while network
     * exceptions still propagate.
     */
    suspend fun fetchAllPlaylist(): AllPlaylistListAlbumResponse? =
        service.getAllPlaylists().body()

    /**
     * The caller must check the Response status itself, and thrown exceptions propagate.
     */
    suspend fun createPlaylist(createPlaylistRequest: PlaylistRequest): Response<InsertAlbumResponse> =
        service.createPlaylist(createPlaylistRequest)

    /**
     * runCatching turns any thrown exception, including coroutine cancellation, into a failed
     * Result.
     */
    suspend fun updatePlaylist(updatePlaylistRequest: PlaylistRequest): Result<BaseResponse> = runCatching {
        service.updatePlaylist(updatePlaylistRequest)
    }

    suspend fun updatePlaylists(updatePlaylistRequest: MultiplePlaylistRequest): Result<BaseResponse> = runCatching {
        service.updatePlaylists(updatePlaylistRequest)
    }
}
