package app.coreutils.time

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateFormatter {

    @JvmStatic
    fun convertDateFormat(
        dateString: String,
        originalFormat: String,
        newFormat: String,
    ): String {
        // Only ParseException is caught, and it yields an empty string. An invalid pattern's
        // IllegalArgumentException still propagates.
        return try {
            // Neither formatter sets a zone, so both use the default zone and the wall-clock
            // fields carry over unchanged.
            val oldSimpleDateFormat = SimpleDateFormat(originalFormat, Locale.ENGLISH)
            val newSimpleDateFormat = SimpleDateFormat(newFormat, Locale.ENGLISH)
            newSimpleDateFormat.format(oldSimpleDateFormat.parse(dateString))
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }


    /**
     * Parses a date string using the given [format].
     *
     * @param format The date format pattern.
     * @param dateString The date string to parse or `null`.
     * @return A [Date] instance parsed from the date string or the current date if parsing fails.
     */
    @JvmStatic
    fun parseDate(format: String, dateString: String?): Date {
        // Null or unparseable input returns this current time, so bad input reads as now.
        val date = Date()

        if (dateString != null) {
            try {
                val formatter = SimpleDateFormat(format, Locale.US)
                // Input without zone information is read as UTC, not device time.
                formatter.timeZone = TimeZone.getTimeZone("UTC")
                return formatter.parse(dateString) ?: date
            } catch (e: ParseException) {
                //supressing exception
            } catch (e: NullPointerException) {
                //supressing exception
            }
        }

        return date
    }

    /**
     * Returns the current UTC date and time in ISO 8601 format.
     *
     * @return A formatted string representing the current UTC date and time.
     */
    @JvmStatic
    fun getCurrentUtcDateTime(): String {
        return formatNow(DateChecks.ISO8601_DATE_PATTERN)
    }


    /**
     * Formats the current date and time using the [format] pattern in the UTC timezone.
     *
     * @param format The date format pattern.
     * @return A formatted string representing the current UTC date and time.
     */
    @JvmStatic
    fun formatNow(format: String?): String {
        // A null format makes the SimpleDateFormat constructor throw, and nothing here catches it.
        val dateFormat = SimpleDateFormat(format, Locale.US)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return dateFormat.format(Date())
    }

    /**
     * Formats a timestamp (epoch milliseconds) into a date-time string using the given [format] and UTC timezone.
     *
     * @param timestamp The time in epoch milliseconds (UTC).
     * @param format The date format pattern.
     * @return A formatted date-time string.
     */
    @JvmStatic
    fun formatTimestamp(timestamp: Long, format: String): String {
        val dateFormat = SimpleDateFormat(format, Locale.US)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        // Timestamp 0 formats as midnight at the epoch start, because the zone is UTC.
        return dateFormat.format(Date(timestamp))
    }

    /**
     * Formats a date.
     *
     * @param date   Date.
     * @param format Date format.
     * @return The date represented as string or `null`.
     */
    @JvmStatic
    fun formatDate(date: Date, format: String): String? {
        val dateFormat = SimpleDateFormat(format, Locale.US)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return dateFormat.format(date)
    }
}
