package com.jallelin.security.dto

/**
 * Answer of the AI tutor security service: the bearer token for its activity and chat calls.
 */
data class IssueAccessTokenResponse(val token: String)
