package com.jallelin.voicechat

/** Called once a synthesized voice file is ready, before it plays. */
fun interface SynthesizeVoicePreparedCallback {
    fun onSynthesizeVoiceSpeakPrepared()
}

/** Called when a synthesized voice has finished playing. */
fun interface SynthesizeVoiceCompleteCallback {
    fun onSynthesizeVoiceSpeakComplete()
}

/** A synthesized voice file waiting for the one playing to finish. */
internal data class SynthesizeVoiceJob(
    val filepath: String,
    val onSpeakPrepared: SynthesizeVoicePreparedCallback,
    val onSpeakComplete: SynthesizeVoiceCompleteCallback,
)
