package app.coreutils.time

import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.math.floor

object DateChecks {

    // One hour (milliseconds).
    const val HOUR: Int = 60 * 60 * 1000

    // One day (milliseconds).
    const val DAY: Int = 24 * HOUR


    const val YYYY_MM_DD_DATE_PATTERN: String = "yyyy-MM-dd"

    const val ISO8601_DATE_PATTERN: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    const val ISO8601_DATE_PATTERN_IN_OUP: String = "yyyy-MM-dd HH:mm:ss.SSS"

    const val ISO8601_DATE_PATTERN_IN_OUP_ALTERNATE: String = "yyyy-MM-dd HH:mm:ss.SS"

    /**
     * Returns the current UTC time in milliseconds.
     *
     * @return Current UTC time in milliseconds
     */
    @JvmStatic
    fun getCurrentUtcMillis(): Long {
        return Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis
    }

    // Picks the date pattern that matches the length of the date string.
    private fun getDateFormat(dateString: String?): String {
        // The string length alone picks the pattern. 23 chars means three fraction digits and 22
        // means two. Null and any other length use yyyy-MM-dd.
        return when (dateString?.length) {
            24 -> "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            23 -> "yyyy-MM-dd HH:mm:ss.SSS"
            22 -> "yyyy-MM-dd HH:mm:ss.SS"
            else -> YYYY_MM_DD_DATE_PATTERN
        }
    }

    /**
     * Checks if a given date string is in the past.
     *
     * @param dateString the date string to check
     * @return true if the date is in the past, false otherwise
     */
    @JvmStatic
    fun isDateStringInPast(dateString: String?): Boolean {
        // A 10-char date-only string is parsed as yyyy-MM-dd, which is midnight UTC of that day.
        val format = getDateFormat(dateString)
        return isPastDate(dateString, format)
    }

    /**
     * Checks if the date represented by `dateString` is in the past compared to the current system time.
     *
     * @param dateString The date string to check.
     * @param format     The date format pattern.
     * @return `true` if [dateString] represents a past date, `false` otherwise.
     */
    @JvmStatic
    fun isPastDate(dateString: String?, format: String): Boolean {
        val date = DateFormatter.parseDate(format, dateString)
        val currentDate: Date = Date()
        return currentDate.time > date.time
    }

    /**
     * Checks if the date represented by `dateString` is in the future compared to the current system time.
     *
     * @param dateString The date string to check.
     * @return `true` if [dateString] represents a future date, `false` otherwise.
     */
    @JvmStatic
    fun isPastDateAuto(dateString: String?): Boolean {
        val format = getDateFormat(dateString)
        val date = DateFormatter.parseDate(format, dateString)
        val currentDate: Date = Date()
        return date.time > currentDate.time
    }

    /**
     * Checks if the first date is after the compared time.
     *
     * @param dateString  The date string to check.
     * @param compareTime The time to compare against.
     * @return `true` if the first date is after the compared time, `false` otherwise.
     */
    @JvmStatic
    fun isFirstBeforeSecond(dateString: String?, compareTime: String?): Boolean {
        // Both strings are parsed with the format chosen from dateString, so compareTime must
        // share its layout.
        val format = getDateFormat(dateString)
        return isFirstBeforeSecondWithFormat(dateString, compareTime, format)
    }

    /**
     * Checks if the first date is after the compared time.
     *
     * @param dateString  The date string to check.
     * @param compareTime The time to compare against.
     * @return `true` if the first date is after the compared time, `false` otherwise.
     */
    @JvmStatic
    fun isFirstBeforeSecondWithFormat(dateString: String?, compareTime: String?, format: String): Boolean {
        val date = DateFormatter.parseDate(format, dateString)
        val compareDate = DateFormatter.parseDate(format, compareTime)
        // Strictly later, so equal instants return false.
        return date.time > compareDate.time
    }

    /**
     * Checks if the given timestamp is in the past compared to the current system time.
     *
     * @param timestamp in epoch millis
     * @return true if [timestamp] is in the past, false if it is now or in the future
     */
    @JvmStatic
    fun isPastTimestamp(timestamp: Long): Boolean {
        // A timestamp equal to now counts as not past.
        val current: Long = System.currentTimeMillis()
        return timestamp < current
    }

    /**
     * Checks if the given timestamp is in the same day as the current system time.
     *
     * @param timestamp in epoch millis
     * @return true if [timestamp] is in the same day as now, false otherwise
     */
    @JvmStatic
    fun isToday(timestamp: Long): Boolean {
        return ((floor(((timestamp - System.currentTimeMillis()).toDouble()) / DAY).toLong() == 0L))
    }

    /**
     * Checks if the given timestamp falls on the day after the current system time.
     *
     * @param timestamp in epoch millis
     * @return true if [timestamp] is one day ahead of now, false otherwise
     */
    @JvmStatic
    fun isTomorrow(timestamp: Long): Boolean {
        // True only for 24 up to just under 48 hours after now, e.g. now + 30h.
        return ((floor(((timestamp - System.currentTimeMillis()).toDouble()) / DAY).toLong() == 1L))
    }
}
