/*
 * Caches a list of Medal objects in private SharedPreferences as one string, formatting each with
 * formatMedal and joining with "!", then splitting and parsing each piece with parseMedal on read.
 * Each public method opens the preference file lazily, so no setup call is needed.
 */
package com.fenvalio.medal

import android.content.Context
import android.content.SharedPreferences
import app.scoring.formatMedal
import app.scoring.parseMedal
import com.fenvalio.rest.response.dao.Medal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CacheMedal {

    private const val PREFERENCE_NAME = "medal"
    private const val CACHE_MEDAL_LIST = "medal_list"
    private const val SEPARATOR = "!"

    private lateinit var sharedPreferences: SharedPreferences

    /**
     * Once set, later calls reuse the first preferences instance and ignore the context passed in.
     */
    private var isSharedPreferenceNull = true

    private fun initPreferences(context: Context) {
        if (isSharedPreferenceNull) {
            sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
            isSharedPreferenceNull = false
        }
    }

    fun clearMedalList (context: Context) {
        initPreferences(context)
        // Stores an empty string, which getMedalList reads back as an empty list.
        sharedPreferences.edit().putString(CACHE_MEDAL_LIST, "").apply()
    }

    /**
     * 列表
     */
    suspend fun getMedalList(context: Context): List<Medal> =
        withContext(Dispatchers.IO) {
            initPreferences(context)
            // With the empty default, a missing key also gives an empty list.
            sharedPreferences.getString(CACHE_MEDAL_LIST, "")!!
                .split(SEPARATOR)
                .filter { it.isNotEmpty() }
                .map { parseMedal(it) }
        }

    /**
     * 缓存列表
     */
    fun saveMedalList(context: Context, medalList: List<Medal>) {
        initPreferences(context)
        // If two medals format as "x" and "y", this builds "x!y!" and then trims it to "x!y".
        val data = medalList
            .map { it.formatMedal() + SEPARATOR }
            .fold("") { acc: String, t: String -> acc + t }
            .removeSuffix(SEPARATOR)
        sharedPreferences.edit().putString(CACHE_MEDAL_LIST, data).apply()
    }
}
