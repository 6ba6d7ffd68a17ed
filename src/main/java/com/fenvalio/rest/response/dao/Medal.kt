package com.fenvalio.rest.response.dao

/**
 * One medal as cached by CacheMedal (type, level, next goal and image), see app.scoring.MedalCodec.
 */
data class Medal(
    val type: Int,
    val level: Int,
    val next: Int,
    val imageUrl: String
)
