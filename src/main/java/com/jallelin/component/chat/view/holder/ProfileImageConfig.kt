/*
 * Defines PROFILE_IMAGE_RADIUS as 200, private to this file.
 */
package com.jallelin.component.chat.view.holder

private const val PROFILE_IMAGE_RADIUS = 200
