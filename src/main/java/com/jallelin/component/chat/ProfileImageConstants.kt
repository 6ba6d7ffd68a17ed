/*
 * Holds one constant, zero, named for an unset profile image.
 */
package com.jallelin.component.chat

const val PROFILE_IMAGE_UNSET = 0
