/*
 * Declares one package-level constant, NO_ICON_TINT, whose value is -1.
 */
package com.taldaro.components.header

const val NO_ICON_TINT = -1
