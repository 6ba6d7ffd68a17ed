/*
 * Declares suspend Retrofit calls for portal playlists: one fetches all of them, one creates a
 * playlist, and two PUT calls update one or many playlists with JSON bodies.
 */
package com.fenvalio.rest

import com.fenvalio.rest.request.MultiplePlaylistRequest
import com.fenvalio.rest.request.PlaylistRequest
import com.fenvalio.rest.response.AllPlaylistListAlbumResponse
import com.fenvalio.rest.response.BaseResponse
import com.fenvalio.rest.response.InsertAlbumResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

interface PlaylistService {
	@GET("portal/v2/playlists")
	suspend fun getAllPlaylists(): Response<AllPlaylistListAlbumResponse>

	@POST("portal/v2/playlist")
	suspend fun createPlaylist(@Body request: PlaylistRequest): Response<InsertAlbumResponse>

	/**
	 * Because this returns BaseResponse rather than Response, a non-2xx status throws
	 * HttpException instead of being returned.
	 */
	@PUT("portal/v2/playlists")
	suspend fun updatePlaylists(@Body request: MultiplePlaylistRequest): BaseResponse

	@PUT("portal/v2/playlist")
	suspend fun updatePlaylist(@Body request: PlaylistRequest): BaseResponse
}
