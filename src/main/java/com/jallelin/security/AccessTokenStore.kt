/*
 * Keeps the access token in private SharedPreferences and mirrors it in an in-memory cache. Reads
 * go to preferences only while the cache is empty.
 */
package com.jallelin.security

import android.content.Context

private const val SECURITY_PREFERENCE = "laura_security"

private const val ACCESS_TOKEN = "access_token"

object AccessTokenStore {

    private fun Context.getPreferences() =
            getSharedPreferences(SECURITY_PREFERENCE, Context.MODE_PRIVATE)

    fun clearAccessToken(context: Context) {
        // clear() wipes every key in this preference file, not only the token.
        context.getPreferences()
                .edit().clear().apply()

        cachedAccessKey = ""
    }

    private var cachedAccessKey: String = ""

    fun getAccessToken(context: Context): String {
        // An empty token counts as not cached, so if the stored token is empty, every call reads
        // preferences again.
        if (cachedAccessKey.isEmpty()) {
            cachedAccessKey = context.getPreferences()
                    .getString(ACCESS_TOKEN, "") ?: ""
        }

        return cachedAccessKey
    }

    fun saveAccessToken(context: Context, accessToken: String) {
        context.getPreferences()
                .edit().putString(ACCESS_TOKEN, accessToken).apply()

        cachedAccessKey = accessToken
    }
}
