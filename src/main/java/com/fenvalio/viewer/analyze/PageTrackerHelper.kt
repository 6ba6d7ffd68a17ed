package com.fenvalio.viewer.analyze

/**
 * Preference name for the stored reading data.
 */
private const val READ_ANALYZER_PREFERENCE = "ReadAnalyzer"

/**
 * Same name as the ReadPages.readingLog property.
 */
private const val READ_PAGES_FIELD_NAME = "readingLog"
