/*
 * Formats epoch milliseconds with SimpleDateFormat, using LocaleUtils.closestSupportedLocale
 * unless the caller passes a locale. formatNotificationTime takes its pattern from a string
 * resource, formats it through formatDate, shortens the weekday name when the device language is
 * Spanish, and then rewrites am/pm markers as AM/PM.
 */
package com.fenvalio.utils

import android.content.Context
import com.taldaro.orc.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formatting helpers; locale-aware ones use LocaleUtils.closestSupportedLocale unless a
 * locale is passed.
 */
object DateUtils {

    private const val defaultDateFormat = "yyyy-MM-dd"

    private const val millisPerSecond = 1000
    private const val secondsPerMinute = 60
    private const val minutesPerHour = 60
    private const val hoursPerDay = 24

    @JvmStatic
    @JvmOverloads
    fun formatDate(millis: Long, format: String? = defaultDateFormat): String =
        SimpleDateFormat(format, LocaleUtils.closestSupportedLocale).format(Date(millis))

    @JvmStatic
    fun formatDateWithLocale(millis: Long, format: String?, locale: Locale?): String =
        SimpleDateFormat(format, locale).format(Date(millis))

    @JvmStatic
    fun formatNotificationTime(context: Context, millis: Long): String =
        context.getString(R.string.notification_time_format)
            .let { formatDate(millis, it) }
            .let {
                // This checks the device default locale, not the closest supported locale that
                // formatted the text.
                if (Locale.getDefault().language == "es") LocaleTimeFormatter.addDayOfWeek(it, millis) else it
            }
            .let(LocaleTimeFormatter::normalizeAmPm)

    /**
     * Integer division truncates, so 172,799,999 ms becomes 172799 s, then 2879 min, then 47 h,
     * then 1 day.
     */
    @JvmStatic
    fun millisToDays(millis: Long): Long = millis / millisPerSecond / secondsPerMinute / minutesPerHour / hoursPerDay

    /**
     * The formatted text must split on "-" into at least three parts, or indexing it[1] or it[2]
     * throws.
     */
    fun splitDate(millis: Long, format: String? = defaultDateFormat): Triple<String, String, String> =
        SimpleDateFormat(format, LocaleUtils.closestSupportedLocale).format(Date(millis))
            .let { it.split("-") }
            .let { Triple(it.first(), it[1], it[2]) }
}
