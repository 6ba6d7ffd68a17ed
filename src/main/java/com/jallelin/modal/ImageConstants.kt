/*
 * Defines a file-private integer constant, so it is visible only inside this file.
 */
package com.jallelin.modal

private const val IMAGE_RADIUS = 250
