package com.jallelin.service.dto.record

/**
 * Private, so only this file can read it.
 */
private const val PLATFORM_PLAYGROUND = "PLAYGROUND"
