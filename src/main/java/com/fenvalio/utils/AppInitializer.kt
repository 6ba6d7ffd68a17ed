package com.fenvalio.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * App-wide settings (sort, grouping and layout choices, last-update timestamps), kept in
 * SharedPreferences opened once by init at application start.
 */
object AppInitializer {

    private const val PREFS_NAME = "app_settings"

    // Keys of the bookshelf arrange menu: sort order, grouping and layout (view type).
    private const val KEY_SORT = "sort_type"
    private const val KEY_GROUP = "group_type"
    private const val KEY_VIEW_TYPE = "view_type"

    private lateinit var prefs: SharedPreferences

    @JvmStatic
    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /** Drops every stored setting, so each reads its default again. */
    @JvmStatic
    fun initialize() {
        prefs.edit().clear().apply()
    }

    @JvmStatic
    fun getInt(key: String, defValue: Int = 0): Int = prefs.getInt(key, defValue)

    @JvmStatic
    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    @JvmStatic
    fun getLong(key: String, defValue: Long = 0L): Long = prefs.getLong(key, defValue)

    @JvmStatic
    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    @JvmStatic
    fun getString(key: String, defValue: String): String = prefs.getString(key, defValue) ?: defValue

    @JvmStatic
    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    /** The chosen sort order (0 or 1). */
    @JvmStatic
    fun sortType(): Int = getInt(KEY_SORT, 0)

    /** The chosen grouping (2 or 3). */
    @JvmStatic
    fun groupType(): Int = getInt(KEY_GROUP, 2)

    /** The chosen layout (1 list, 2 grid). */
    @JvmStatic
    fun viewType(): Int = getInt(KEY_VIEW_TYPE, 2)
}
