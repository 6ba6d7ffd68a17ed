package com.jallelin.utils

/** Default image radius */
private const val DEFAULT_IMAGE_RADIUS = 300
