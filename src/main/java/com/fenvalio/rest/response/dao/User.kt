package com.fenvalio.rest.response.dao

private const val COUNTRY_JAPAN = "JAPAN"
private const val COUNTRY_TURKEY = "TURKEY"

/**
 * The signed-in user as the server sends it and the profile screens edit it. region holds the
 * code of the user's service region; an LMS account belongs to a school that hands out
 * assignments.
 */
class User : java.io.Serializable {
    @JvmField var id: String? = null
    @JvmField var name: String? = null
    @JvmField var email: String? = null
    @JvmField var phonetic_name: String? = null
    @JvmField var school: String? = null
    @JvmField var region: String? = null
    @JvmField var profile_img: String? = null
    @JvmField var role: String? = null
    @JvmField var marketingReception: Boolean = false
    @JvmField var tncUrl: String? = null
    @JvmField var lms: Boolean = false

    val isFromJapan: Boolean
        get() = COUNTRY_JAPAN.equals(region, ignoreCase = true)

    val isFromTurkey: Boolean
        get() = COUNTRY_TURKEY.equals(region, ignoreCase = true)

    fun isLMSAccount(): Boolean = lms
}
