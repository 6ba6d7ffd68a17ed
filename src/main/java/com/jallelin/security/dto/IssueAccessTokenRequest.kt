package com.jallelin.security.dto

/**
 * Private, so this value is visible only within this file.
 */
private const val PLATFORM_PLAYGROUND = "PLAYGROUND"

/**
 * Body of POST /api/v1/security/access-token: the platform the token is asked for.
 */
data class IssueAccessTokenRequest(val platform: String = PLATFORM_PLAYGROUND)
