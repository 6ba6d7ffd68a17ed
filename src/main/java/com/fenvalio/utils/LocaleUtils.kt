/*
 * Reads the default locale's language. deviceLocale reports Japanese as "jp".
 * closestSupportedLocale keeps the default locale when its language is supported, so "de" falls
 * back to English.
 */
package com.fenvalio.utils

import java.util.Locale

object LocaleUtils {

    private val SUPPORTED_LOCALES = setOf("en", "ja", "tr", "es", "ko")

    @JvmStatic
    val deviceLocale: String
        get() = Locale.getDefault().language.let {
            if (it.equals("ja", ignoreCase = true)) "jp" else it
        }

    @JvmStatic
    val closestSupportedLocale: Locale
        get() = Locale.getDefault().language.let {
            if (SUPPORTED_LOCALES.contains(it)) Locale.getDefault() else Locale("en")
        }
}
