/*
 * Private integer constant for the pen tool's left shadow size.
 */
package com.taldaro.coursebook.pentool

private const val LEFT_SHADOW_SIZE = 48
