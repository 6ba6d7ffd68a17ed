/*
 * Round-trips a Medal through a comma-joined string of type, level, next and image URL.
 */
package app.scoring

import com.fenvalio.rest.response.dao.Medal

private const val DELIMITER = ","

/**
 * Fewer than four fields, or a non-integer number, throws.
 */
fun parseMedal(medalString: String): Medal {
    val medalSplitStringArray = medalString.split(DELIMITER)
    return Medal(
        type = medalSplitStringArray[0].toInt(),
        level = medalSplitStringArray[1].toInt(),
        next = medalSplitStringArray[2].toInt(),
        imageUrl = medalSplitStringArray[3],
    )
}

fun Medal.formatMedal() = "$type$DELIMITER$level$DELIMITER$next$DELIMITER$imageUrl"
