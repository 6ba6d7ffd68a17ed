package com.jallelin.speech.dto

import com.jallelin.model.VoiceProfile

/**
 * Body of POST /api/v1/audio/text-to-speech. [reservedWord], when set, is a word to speak as
 * written.
 */
data class SynthesizeVoiceRequest(
    val text: String,
    val voiceProfile: VoiceProfile,
    val speechRate: Float,
    val reservedWord: String? = null,
)
