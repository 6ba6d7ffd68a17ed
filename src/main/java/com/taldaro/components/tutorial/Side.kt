package com.taldaro.components.tutorial

/** Side of the anchor a tutorial bubble is shown on. */
enum class Side {
    TOP, BOTTOM
}
