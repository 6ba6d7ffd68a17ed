package com.jallelin.security.dto

/**
 * Private, so this value is visible only within this file.
 */
private const val PLATFORM_PLAYGROUND = "PLAYGROUND"
