/*
 * Accumulates reading time per page and counts pages whose total time reaches a threshold.
 * Equality and hashing compare only the page-to-time map.
 */
package com.fenvalio.viewer.analyze

import util.collections.getOrDefaultCompat
import java.util.HashMap
import java.util.Objects

class ReadPages {
    val readingLog: HashMap<Int, Double> = HashMap()

    fun add(page: Int, duration: Double) {
        val previousDuration = readingLog.getOrDefaultCompat(page, 0.0)
        readingLog[page] = previousDuration + duration
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ReadPages

        return readingLog == other.readingLog
    }

    /**
     * Counts pages whose summed duration is at least the threshold. A threshold of 0 counts every
     * page ever added, which is how openedPageCount uses it.
     */
    fun getCompletedPages(minimumTimeForCompletion: Int): Int {
        return this.readingLog.filterValues { progress -> progress >= minimumTimeForCompletion }.size
    }

    val openedPageCount: Int
        get() = getCompletedPages(0)

    override fun hashCode(): Int {
        return Objects.hash(readingLog)
    }
}
