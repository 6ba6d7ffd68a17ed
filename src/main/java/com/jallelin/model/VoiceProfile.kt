/*
 * Value type for the synthesis voice, with a builder whose setters each return the builder so
 * calls chain. build copies the four current fields into a new profile.
 */
package com.jallelin.model

import com.jallelin.annotation.voice.Accents
import com.jallelin.annotation.voice.AgeGroup
import com.jallelin.annotation.voice.AgeGroups
import com.jallelin.annotation.voice.Gender
import com.jallelin.annotation.voice.Genders
import com.jallelin.annotation.voice.VoiceAccent
import com.jallelin.annotation.voice.VoiceType
import com.jallelin.annotation.voice.VoiceTypes

/**
 * The voice a synthesized message is spoken with; sent as is in SynthesizeVoiceRequest.
 */
data class VoiceProfile(
    @VoiceAccent val accent: String,
    @Gender val gender: String,
    @AgeGroup val ageGroup: String,
    @VoiceType val voiceType: String,
) {
    /**
     * Fields that are not set keep the defaults below, so Builder().accent(x).build() differs from
     * the default only in its accent.
     */
    class Builder {
        private var accent: String = Accents.US
        private var gender: String = Genders.FEMALE
        private var ageGroup: String = AgeGroups.ADULT
        private var voiceType: String = VoiceTypes.HUMAN

        fun accent(@VoiceAccent accent: String) = apply { this.accent = accent }
        fun gender(@Gender gender: String) = apply { this.gender = gender }
        fun ageGroup(@AgeGroup ageGroup: String) = apply { this.ageGroup = ageGroup }
        fun voiceType(@VoiceType voiceType: String) = apply { this.voiceType = voiceType }

        fun build() = VoiceProfile(accent, gender, ageGroup, voiceType)

        /**
         * Built once, when the companion is first used; every access returns that same instance.
         */
        companion object {
            /** An adult female human voice with a US accent. */
            val default: VoiceProfile = Builder().build()
        }
    }
}
