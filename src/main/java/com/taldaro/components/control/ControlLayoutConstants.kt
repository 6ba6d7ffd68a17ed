/*
 * Declares file-private integer constants for drawable position, top and center.
 */
package com.taldaro.components.control

private const val LEFT_DRAWABLE = 0
private const val TOP = 1
private const val CENTER = 0
