package com.taldaro.downloader

/**
 * Interval between notification updates.
 */
private const val NOTIFICATION_UPDATE_INTERVAL: Long = 1300
