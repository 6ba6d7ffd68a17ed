/*
 * Turns a server book into the app's Book, and parses ISO local date-time strings as UTC into
 * epoch milliseconds or seconds. For a book with units, each Unit becomes an ActivityUnit whose
 * subunits start with all stages false. The list then goes through updateUniqueUnits, and the
 * result is wrapped in an Activity together with a StudyRecord built from the book's completed
 * stage.
 */
package com.fenvalio.rest.response.mdl

import com.fenvalio.model.books.Book
import com.fenvalio.model.books.Download
import com.fenvalio.model.books.Stage
import com.fenvalio.rest.response.dao.Level
import com.fenvalio.rest.response.dao.Series
import java.io.Serializable
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * "1970-01-01T00:00:01" gives 1000; text that is not an ISO local date-time makes parse throw.
 */
fun String.convertMillisecond(): Long {
    val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
    val dateTime = LocalDateTime.parse(this, formatter)
    return dateTime.toInstant(ZoneOffset.UTC).toEpochMilli()
}

fun String.convertSecond(): Long {
    val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
    val dateTime = LocalDateTime.parse(this, formatter)
    // Fractions of a second are dropped, so "1970-01-01T00:00:01.5" gives 1.
    return dateTime.toInstant(ZoneOffset.UTC).epochSecond
}

/**
 * Counters start at 0, 0 and no stage is set, whatever the server sent for this unit.
 */
private fun Unit.toActivityUnit() = ActivityUnit(
    this.unitTitle,
    this.subunits.map { it.toSubUnit() },
    ActivityUnit.ActivityCompleted(0, 0)
)

private fun Subunit.toSubUnit() = ActivityUnit.SubUnit(
    this.subunitId,
    ActivityUnit.ActivityRecord(
        ActivityUnit.MDLCompleted(
            MDLCompleted(
                false,
                false,
                false
            )
        )
    )
)

// Keeps units that have a not yet seen, completed subunit, merges the subunits of units with the same
// title into them, appends units whose title was not kept and sorts the result by title.
private fun MutableList<ActivityUnit?>.updateUniqueUnits(): MutableList<ActivityUnit?> {
    val uniqueSet = mutableSetOf<String>()

    // uniqueSet fills as the filter runs, so an id already seen in an earlier unit never keeps a
    // later unit, even when it is completed there. Because any stops at the first completed new
    // id, ids after it in that unit are not recorded.
    val updatedMutableList = this.filter { unit ->
        unit?.subunits?.any { subUnit ->
            val uniqueId = subUnit.subunitId.takeIf { !uniqueSet.contains(it) }
            if (uniqueId != null) {
                uniqueSet.add(uniqueId)
                subUnit.activityRecord.isAnyCompleted()
            } else false
        } ?: false
    }.toMutableList()

    updatedMutableList.forEach { unit ->
        val correspondingUnits = this.filter { it?.unitTitle == unit?.unitTitle }
        // Gathers subunits from every unit with this title, dropped ones included, and keeps the
        // first of each id.
        unit?.subunits = correspondingUnits
            .filterNotNull()
            .mapNotNull { it.subunits }
            .flatten()
            .distinctBy { it.subunitId }
    }

    // Appends only units whose title matches no kept unit; a dropped unit that shares a title with
    // a kept one is left out, since its subunits were merged above.
    updatedMutableList.addAll(this.filter { !updatedMutableList.map { it?.unitTitle }.contains(it?.unitTitle) })
    // sortedBy places units with a null title first.
    return updatedMutableList.sortedBy { it?.unitTitle }.toMutableList()
}

/**
 * A book as the server lists it inside an assignment (the bookshelf's book fields, plus the units
 * of a course book); toDomainBook turns it into the app's Book.
 */
data class UserBook(
    val bid: String?,
    val title: String?,
    val author: String?,
    val description: String?,
    val coverImage: String?,
    val type: Int,
    val status: Int,
    val level: Level?,
    val series: Series?,
    val download: Download?,
    val supported: Stage?,
    val completed: Stage?,
    val startPage: Int,
    val endPage: Int,
    val totalPages: Int,
    val wordCount: Int,
    val expired: Boolean,
    val expireTime: Long,
    val latestTime: Long,
    val units: List<Unit>?
) : Serializable {

    /** Course books (with units) get an Activity whose units start with nothing completed. */
    fun toDomainBook(): Book {
        val book = Book()
        book.bid = bid
        book.title = title
        book.author = author
        book.description = description
        book.coverImage = coverImage
        book.type = type
        book.status = status
        book.level = level
        book.series = series
        book.download = download
        // Null stages become a default Stage, so StudyRecord below always gets a value.
        book.supported = supported ?: Stage()
        book.completed = completed ?: Stage()
        book.startPage = startPage
        book.endPage = endPage
        book.totalPages = totalPages
        book.wordCount = wordCount
        book.expired = expired
        book.expireTime = expireTime
        book.latestTime = latestTime
        book.units = units
        if (units != null) {
            val activityUnits: MutableList<ActivityUnit?> = units.map { it.toActivityUnit() }.toMutableList()
            book.activity = Activity(bid ?: "", StudyRecord(book.completed), activityUnits.updateUniqueUnits())
        }
        return book
    }
}
