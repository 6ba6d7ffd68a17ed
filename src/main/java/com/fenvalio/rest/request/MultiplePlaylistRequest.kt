package com.fenvalio.rest.request

/**
 * Several playlists updated in one call.
 */
data class MultiplePlaylistRequest(
    val playlists: List<PlaylistRequest>
)
