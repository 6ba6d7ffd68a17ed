package com.fenvalio.rest.response

/**
 * Answer to POST portal/v2/playlist: insertAlbum.id is the id the server gave the new playlist.
 */
class InsertAlbumResponse(val insertAlbum: InsertAlbum?) : BaseResponse() {
    class InsertAlbum(val id: String?)
}
