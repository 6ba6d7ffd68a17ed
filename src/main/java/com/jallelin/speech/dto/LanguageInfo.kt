package com.jallelin.speech.dto

/**
 * The language a transcript was recognised as (e.g. "en") and how sure the recogniser is (0..1).
 */
data class LanguageInfo(
    val language: String,
    val probability: Double,
)
