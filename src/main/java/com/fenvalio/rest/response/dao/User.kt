package com.fenvalio.rest.response.dao

import android.content.Context
import com.google.gson.Gson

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
    /** When this copy was read from the server (epoch ms); set before it is stored. */
    @JvmField var timestamp: Long = 0

    /** Stores this user as the signed-in user. */
    fun set(context: Context) {
        prefs(context).edit().putString(KEY_USER, Gson().toJson(this)).apply()
    }

    val isFromJapan: Boolean
        get() = COUNTRY_JAPAN.equals(region, ignoreCase = true)

    val isFromTurkey: Boolean
        get() = COUNTRY_TURKEY.equals(region, ignoreCase = true)

    fun isLMSAccount(): Boolean = lms

    companion object {
        private const val PREFS_NAME = "user"
        private const val KEY_USER = "user"

        private fun prefs(context: Context) =
            context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

        /** The stored signed-in user; an empty User when none is stored. */
        @JvmStatic
        fun get(context: Context): User =
            prefs(context).getString(KEY_USER, null)?.let { Gson().fromJson(it, User::class.java) } ?: User()

        @JvmStatic
        fun clear(context: Context) {
            prefs(context).edit().remove(KEY_USER).apply()
        }
    }
}
