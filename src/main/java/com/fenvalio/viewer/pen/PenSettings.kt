/*
 * Holds the pen color and thickness in memory. Each value is loaded from the "palette" preferences
 * on its first read, and every change is written back. After the first read, the getters return
 * the cached values, while the setters update the cache and save asynchronously with apply. Color
 * and thickness share one SharedPreferences handle, which is created lazily. The other helpers map
 * a color or thickness to its icon or view id, and set an Activity's requested orientation.
 */
package com.fenvalio.viewer.pen

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import com.taldaro.orc.R

object PenSettings {

    private const val PREFERENCE_NAME = "palette"
    private const val PREF_THICKNESS = "thickness"
    private const val PREF_COLOR = "color"

    /**
     * These are ARGB values with full alpha. Truncating the Long to Int keeps the bit pattern, so
     * each constant is a negative Int.
     */
    const val COLOR_RED = 0xFFED6140.toInt()
    const val COLOR_ORANGE = 0xFFFFB254.toInt()
    const val COLOR_YELLOW = 0xFFFFF464.toInt()
    const val COLOR_GREEN = 0xFFA7FF69.toInt()
    const val COLOR_BLUE = 0xFF69A7FF.toInt()
    const val COLOR_DARK_BLUE = 0xFF5C6699.toInt()
    const val COLOR_PURPLE = 0xFF964FC9.toInt()
    /**
     * Unlike the other colors, this value has zero alpha. It is matched as an exact Int.
     */
    const val COLOR_ERASER = 0xffffff

    // 25f: Bold Pen
    const val THICKNESS_BOLD = 25f
    // 13f: Regular Pen
    const val THICKNESS_REGULAR = 13f
    // 5f: Thin Pen
    const val THICKNESS_THIN = 5f

    /**
     * Created by whichever accessor runs first and reused by all the others.
     */
    private var sharedPreference: SharedPreferences? = null

    private var currentColor = COLOR_RED
    /**
     * Once true, getColor returns currentColor without reading preferences again.
     */
    private var colorLoaded = false
    fun getColor(context: Context): Int {
        if (!colorLoaded) {
            if (sharedPreference == null) {
                sharedPreference = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
            }
            currentColor = sharedPreference!!.getInt(PREF_COLOR, COLOR_RED)
            colorLoaded = true
        }
        return currentColor
    }
    fun setColor(context: Context, color: Int) {
        currentColor = color
        val preferences = sharedPreference ?: context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).apply { sharedPreference = this }
        preferences.edit().putInt(PREF_COLOR, color).apply()
    }

    /**
     * An unknown color falls back to the red icon, which matches the default color.
     */
    fun getColorIconId(color: Int): Int {
        return when (color) {
            COLOR_RED -> R.drawable.pen_color_icon_red
            COLOR_ORANGE -> R.drawable.pen_color_icon_orange
            COLOR_YELLOW -> R.drawable.pen_color_icon_yellow
            COLOR_GREEN -> R.drawable.pen_color_icon_green
            COLOR_BLUE -> R.drawable.pen_color_icon_blue
            COLOR_PURPLE -> R.drawable.pen_color_icon_purple
            COLOR_DARK_BLUE -> R.drawable.pen_color_icon_dark_blue
            COLOR_ERASER -> R.drawable.pen_color_icon_eraser
            else -> R.drawable.pen_color_icon_red
        }
    }

    /**
     * An unmatched color requests View.NO_ID, for which findViewById yields null, so the !!
     * throws. Callers must pass a palette color whose view exists in the parent.
     */
    fun findColorView(parent: ViewGroup, color: Int): View {
        return parent.findViewById<View>(
            when (color) {
                COLOR_RED -> R.id.pen_color_red
                COLOR_ORANGE -> R.id.pen_color_orange
                COLOR_YELLOW -> R.id.pen_color_yellow
                COLOR_GREEN -> R.id.pen_color_green
                COLOR_BLUE -> R.id.pen_color_light_blue
                COLOR_PURPLE -> R.id.pen_color_purple
                COLOR_DARK_BLUE -> R.id.pen_color_navy
                COLOR_ERASER -> R.id.pen_color_transparent
                else -> View.NO_ID
            }
        )!!
    }

    /**
     * Matching uses exact float equality: 25f selects the thick view, 5f the thin view, and any
     * other value, including 13f, the medium view.
     */
    fun findThicknessView(parent: ViewGroup, thickness: Float): View {
        return parent.findViewById<View>(
            when (thickness) {
                THICKNESS_BOLD -> R.id.pen_thickness_thick
                THICKNESS_THIN -> R.id.pen_thickness_thin
                else -> R.id.pen_thickness_medium
            }
        )!!
    }

    /**
     * ROTATION_180 requests reverse portrait and any other rotation requests plain portrait, so an
     * upside-down device stays upside-down. Contexts that are not an Activity are ignored.
     */
    fun setPortraitOrientation(context: Context?) {
        if (context is Activity) {
            val activity: Activity = context
            val rotation = activity.windowManager.defaultDisplay
                .rotation
            if (rotation == Surface.ROTATION_180) {
                activity.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
            } else {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    /**
     * SCREEN_ORIENTATION_USER lets the user's rotation setting decide rather than forcing
     * landscape.
     */
    fun setLandscapeOrientation(context: Context?) {
        if (context is Activity) {
            context.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
        }
    }

    private var currentThickness = THICKNESS_REGULAR
    private var thicknessLoaded = false
    fun getThickness(context: Context): Float {
        if (!thicknessLoaded) {
            if (sharedPreference == null) {
                sharedPreference = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
            }
            // Falls back to the regular 13f width when nothing is stored.
            currentThickness = sharedPreference!!.getFloat(PREF_THICKNESS, THICKNESS_REGULAR)
            thicknessLoaded = true
        }
        return currentThickness
    }

    /**
     * The cache changes at once, while apply writes to disk in the background.
     */
    fun setThickness(context: Context, thickness: Float) {
        currentThickness = thickness
        val preferences = sharedPreference ?: context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).apply { sharedPreference = this }
        preferences.edit().putFloat(PREF_THICKNESS, thickness).apply()
    }
}
