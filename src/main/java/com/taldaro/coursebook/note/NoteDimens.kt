/*
 * Holds one integer constant that only code inside this file can see.
 */
package com.taldaro.coursebook.note

private const val LEFT_SHADOW_SIZE = 48
