package com.fenvalio.rest.response

import com.fenvalio.rest.request.PlaylistRequest

/**
 * Answer to GET portal/v2/playlists: every playlist of the user, in the shape they are sent.
 */
class AllPlaylistListAlbumResponse(val playlists: List<PlaylistRequest>?) : BaseResponse()
