package session

import android.content.res.Configuration

/**
 * Layout decisions taken from a configuration.
 */
object LayoutUtils {
    /** Wide: laid out in landscape, so the width exceeds the height. */
    fun isWide(configuration: Configuration): Boolean =
        configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}
