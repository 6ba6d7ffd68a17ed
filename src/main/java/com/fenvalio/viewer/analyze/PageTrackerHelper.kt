package com.fenvalio.viewer.analyze

/**
 * Preference name for the stored reading data.
 */
private const val READ_ANALYZER_PREFERENCE = "ReadAnalyzer"

/**
 * Same name as the ReadPages.readingLog property.
 */
private const val READ_PAGES_FIELD_NAME = "readingLog"

/**
 * Keeps each user's page reading record of a book and stage in the ReadAnalyzer preferences.
 */
object PageTrackerHelper {

    private fun key(stage: Int, bid: String?, userId: String?) = "${userId}_${bid}_$stage"

    /** Forgets the pages [userId] read of book [bid] at [stage]. */
    @JvmStatic
    fun removeReadingLog(context: android.content.Context, stage: Int, bid: String?, userId: String?) {
        context.getSharedPreferences(READ_ANALYZER_PREFERENCE, android.content.Context.MODE_PRIVATE)
            .edit().remove(key(stage, bid, userId)).apply()
    }
}
