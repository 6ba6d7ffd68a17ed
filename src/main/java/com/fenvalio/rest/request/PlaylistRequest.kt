package com.fenvalio.rest.request

/**
 * One audiobook playlist as sent to the portal: its id (null when the server is to create it), its
 * title and the books in play order.
 */
data class PlaylistRequest(
    val id: String?,
    val title: String,
    val bids: List<String>
)
