/*
 * BCP 47 language tags for US and British English, as compile-time constants.
 */
package com.jallelin.annotation.voice

object Accents {
    const val US = "en-US"
    const val UK = "en-GB"
}
