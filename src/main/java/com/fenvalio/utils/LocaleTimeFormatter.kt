/*
 * Post-processes formatted time strings. normalizeAmPm replaces each lowercase marker variant,
 * including forms with a non-breaking space, with AM and then PM. The addDayOfWeek functions
 * format the same millis with pattern "E" and swap that day name in the message for a two-letter
 * form followed by a dot.
 */
package com.fenvalio.utils

import java.util.Locale

object LocaleTimeFormatter {

    private val amNotations = arrayOf("a. m.", "a.\u00A0m.", "am")
    private val pmNotations = arrayOf("p. m.", "p.\u00A0m.", "pm")

    @JvmStatic
    fun normalizeAmPm(message: String) =
        message.let { msg -> amNotations.fold(msg) { currentMsg, amVariant -> currentMsg.replace(amVariant, "AM") } }
            .let { msg ->
                pmNotations.fold(msg) { currentMsg, pmVariant -> currentMsg.replace(pmVariant, "PM") }
            }

    @JvmStatic
    fun addDayOfWeek(message: String, millis: Long) =
        DateUtils.formatDate(millis, "E")
            .run { replaceDayName(message, this) }

    fun addDayOfWeekForLocale(message: String, millis: Long, locale: Locale?) =
        DateUtils.formatDateWithLocale(millis, "E", locale)
            .run { replaceDayName(message, this) }

    // Replaces the day name with its first two letters (first one capitalized) followed by a dot
    private fun replaceDayName(message: String, dayOfTheWeek: String) =
        dayOfTheWeek.run {
            // For example, "abc" becomes "Ab" and the message gets "Ab.". A name shorter than
            // three characters is kept as it is and still gets a dot.
            if (length >= 3) {
                "${this[0].uppercaseChar()}${this.substring(1, 2)}"
            } else {
                this
            }
        }.let {
            // Every occurrence of the full day name is replaced; a message without it is returned
            // unchanged.
            message.replace(dayOfTheWeek, "$it.")
        }

}
