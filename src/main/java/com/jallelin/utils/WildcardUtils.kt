package com.jallelin.utils

/**
 * Utility for detecting wildcard usage in text.
 * A wildcard is defined as any occurrence of "**" in the text.
 */
object WildcardUtils {
    /**
     * Runs of three or more asterisks also match, since "***" contains "**".
     */
    fun String.containsWildcard(): Boolean {
        return this.contains("**")
    }
}
