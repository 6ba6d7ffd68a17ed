/*
 * Picks the US or GB pronunciation and finds the matching audio for the page or page pair on
 * screen. getPronounce is the shared step that getSpeechPair, hasAudio and findPronunciationFile
 * all call. When read-to-me and a language setting are both on, getPronounce reads the stored
 * choice from SharedPreferences once and then reuses the cached value. Otherwise it recomputes the
 * default from ViewerConfig on each call. setPronounce updates the cached value and writes it to
 * preferences, and queueNextPage posts a page change that moves forward by one view.
 */
package com.fenvalio.viewer.read

import android.content.Context
import android.content.SharedPreferences
import app.event.LayerEvents
import com.fenvezo.wrapper.EventBusHolder
import com.taldaro.viewer.ViewerConfig
import com.taldaro.viewer.util.BookContentCache
import com.taldaro.viewer.util.VideoLauncher
import lib.xmlparser.LObject

/**
 * - Helps to get audio path for the shown page(s) with current pronunciation
 * - Save and retrieve current selected pronunciation
 * - Book can be one or double page screen
 */
object PronunciationHelper {
    private const val PREFERENCE_NAME = "read_to_me"
    private const val PREFERENCE_PRONOUNCE = "pronounce"
    const val PRONOUNCE_US = "US"
    const val PRONOUNCE_UK = "GB"
    private const val LANGUAGE = "Language"
    private var sharedPreferences: SharedPreferences? = null

    private var pronounce = PRONOUNCE_US

    /**
     * With a language setting, US is chosen only when that setting equals "US". Without one, US is
     * chosen when read-to-me is enabled, so a disabled read-to-me gives GB.
     */
    private fun defaultPronunciation(): String {
        val preferUs = if (ViewerConfig.readToMeEnabled && ViewerConfig.hasLanguageSetting) {
            ViewerConfig.languageSetting == PRONOUNCE_US
        } else {
            ViewerConfig.readToMeEnabled
        }
        return if (preferUs) PRONOUNCE_US else PRONOUNCE_UK
    }

    /**
     * The lookup gets page + 1, so page 4 in a two-page view asks for pages 5 and 6. Any
     * pagePerView other than 1 takes the two-page branch.
     */
    fun getSpeechPair(context: Context, pagePerView: Int, page: Int): PronunciationPair {
        // The content names the audio relative to the book's resource folder; the player is
        // given the file's full path.
        return if (pagePerView == 1) {
            PronunciationPair(VideoLauncher.resolveResourcePath(BookContentCache.getAutoplayAudioPath(page + 1, getPronounce(context))))
        } else {
            PronunciationPair(
                VideoLauncher.resolveResourcePath(BookContentCache.getAutoplayAudioPath(page + 1, getPronounce(context))),
                VideoLauncher.resolveResourcePath(BookContentCache.getAutoplayAudioPath(page + 2, getPronounce(context)))
            )
        }
    }

    /**
     * This checks the unresolved content paths, and the result is true if either side of the pair
     * has audio.
     */
    fun hasAudio(context: Context, pagePerView: Int, page: Int): Boolean {
        val audioPair = if (pagePerView == 1) {
            PronunciationPair(BookContentCache.getAutoplayAudioPath(page + 1, getPronounce(context)))
        } else {
            PronunciationPair(
                BookContentCache.getAutoplayAudioPath(page + 1, getPronounce(context)),
                BookContentCache.getAutoplayAudioPath(page + 2, getPronounce(context))
            )
        }
        return audioPair.hasFirst() || audioPair.hasSecond()
    }

    /**
     * The event is posted only if the next view's first page is below pageCount. For example, with
     * pageCount 10, two pages per view and page 8, the next page is 10, so nothing is posted. A
     * pagePerView other than 1 or 2 posts nothing.
     */
    fun queueNextPage(pagePerView: Int, page: Int) {
        when (pagePerView) {
            1 -> if (page + 1 < ViewerConfig.pageCount)
                EventBusHolder.post(LayerEvents.PageChanged(page + 1, -1))
            2 -> if (page + 2 < ViewerConfig.pageCount)
                EventBusHolder.post(LayerEvents.PageChanged(page + 2, -1))
        }
    }

    fun getPronounce(context: Context): String {
        if (ViewerConfig.readToMeEnabled && ViewerConfig.hasLanguageSetting) {
            // Preferences are read only the first time. After that the cached pronounce is
            // returned, so setPronounce must keep it in step.
            if (sharedPreferences == null) {
                sharedPreferences =
                    context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
                pronounce = sharedPreferences!!.getString(
                    PREFERENCE_PRONOUNCE,
                    defaultPronunciation()
                )!!
            }
        } else {
            // In this branch any stored choice is ignored.
            pronounce = defaultPronunciation()
        }
        return pronounce
    }

    fun setPronounce(context: Context, pronunciation: String) {
        pronounce = pronunciation
        if (sharedPreferences == null)
            sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        // apply() writes asynchronously, and the cached value is already updated.
        sharedPreferences!!.edit().putString(PREFERENCE_PRONOUNCE, pronunciation).apply()
    }

    /**
     * This returns the first file whose Language value matches case-insensitively, so "gb" matches
     * "GB". It returns null when nothing matches or the list is empty.
     */
    fun findPronunciationFile(context: Context, files: List<LObject>): LObject? {
        val pronunciation = getPronounce(context)
        for (audioFile in files) {
            val language = audioFile.getValue(LANGUAGE)
            if (language != null && language.equals(pronunciation, ignoreCase = true)) {
                return audioFile
            }
        }
        return null
    }
}
