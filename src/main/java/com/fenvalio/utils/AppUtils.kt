package com.fenvalio.utils

import android.content.Context
import session.UserSession

/**
 * App-wide state that is not the user's session: the push (FCM) token registered with the server.
 */
object AppUtils {

    private const val PREFS_NAME = "app_utils"
    private const val KEY_FCM_TOKEN = "fcm_token"

    private fun prefs(context: Context) =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** Stores the token the server has accepted, so it is not registered again. */
    @JvmStatic
    fun saveFcmToken(context: Context, token: String?) {
        prefs(context).edit().putString(KEY_FCM_TOKEN, token).apply()
    }

    /** The token last accepted by the server, or null. */
    @JvmStatic
    fun getSavedFcmToken(context: Context): String? = prefs(context).getString(KEY_FCM_TOKEN, null)

    /** The push token sent with logins: the saved FCM token, empty when none is saved yet. */
    @JvmStatic
    fun getPushToken(context: Context): String = getSavedFcmToken(context).orEmpty()

    @JvmStatic
    fun isSignedIn(context: Context): Boolean = UserSession.isSignedIn()

    /**
     * Forgets what this object keeps and empties the app's cache directory; used on logout, before
     * the session and stores are cleared.
     */
    @JvmStatic
    fun clearAppData(context: Context) {
        prefs(context).edit().clear().apply()
        context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
