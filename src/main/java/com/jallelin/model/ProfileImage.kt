package com.jallelin.model

// Represents an unknown, empty or inexsistent resource id reference
const val RESOURCE_UNSET = -1

/**
 * The picture shown beside a chat message: a remote image or a drawable resource.
 */
data class ProfileImage(
    val imageUrl: String? = null,
    val resourceId: Int = RESOURCE_UNSET,
)
