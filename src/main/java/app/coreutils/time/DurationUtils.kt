/*
 * Converts time values: seconds to rounded minutes, milliseconds to clock text, and nine-character
 * strings to an integer.
 */
package app.coreutils.time

import java.util.Locale

object DurationUtils {

    /**
     * Converts seconds to minutes by performing rounding to nearest minute
     *
     * @param second converted seconds
     * @return converted seconds into minutes
     */
    @JvmStatic
    fun secondsToMinutes(second: Int): Int {
        // Adding 30 before integer division rounds half up, so 89 gives 1 and 90 gives 2.
        return (second + 30) / 60
    }

    @JvmStatic
    fun formatDuration(duration: Long): String {
        val seconds = if (duration > 0) duration / 1000 else 0L
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val secs = seconds % 60

        // Hours appear only when nonzero, so 3725000 ms gives 1:02:05, while non-positive
        // durations give 00:00.
        return if (hours > 0) {
            String.format(Locale.ENGLISH, "%d:%02d:%02d", hours, minutes, secs)
        } else {
            String.format(Locale.ENGLISH, "%02d:%02d", minutes, secs)
        }
    }

    @JvmStatic
    fun parseDurationMillis(time: String): Int {
        var position: Int = 0

        // Any other length returns 0. Indices 2 and 5 are skipped as separators, and the last
        // field has three digits.
        if (time.length == 9) {
            val hours = time.substring(0, 2).toInt()
            val minutes = time.substring(3, 5).toInt()
            val seconds = time.substring(6, 9).toInt()
            position = (hours * 60 * 1000) + (minutes * 1000) + seconds
        }

        return position
    }
}
