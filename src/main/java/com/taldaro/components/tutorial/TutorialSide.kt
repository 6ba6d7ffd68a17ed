/*
 * Extension that returns the opposite Side, swapping TOP and BOTTOM.
 */
package com.taldaro.components.tutorial

internal fun Side.opposite() = when (this) {
    Side.BOTTOM -> Side.TOP
    Side.TOP -> Side.BOTTOM
}
