package com.fenvalio.utils

import android.content.Context

/**
 * App-wide helpers around the push (FCM) token kept for the account calls.
 */
object AppUtils {
    private const val PREFS_NAME = "fcm"
    private const val KEY_TOKEN = "fcm_token"

    @JvmStatic
    fun saveFcmToken(context: Context, token: String?) {
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit().putString(KEY_TOKEN, token).apply()
    }

    @JvmStatic
    fun getSavedFcmToken(context: Context): String? =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getString(KEY_TOKEN, null)

    /** The push token sent with a login; empty when none was issued yet. */
    @JvmStatic
    fun getPushToken(context: Context): String = getSavedFcmToken(context).orEmpty()
}
