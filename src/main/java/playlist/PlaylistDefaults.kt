package playlist

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Times stamped on albums when they are made or changed. */
object PlaylistDefaults {
    /** The time a new album is made, in epoch milliseconds. */
    fun currentTime(): Long = System.currentTimeMillis()

    /** The time as the album's createdAt/updatedAt text (ISO 8601, UTC). */
    fun formatTimestamp(time: Long): String {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(Date(time))
    }
}
