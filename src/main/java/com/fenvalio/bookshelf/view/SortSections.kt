package com.fenvalio.bookshelf.view

/**
 * The sort menu's nine rows in three sections: a header row, then its two options
 * (layout 1-2, grouping 4-5, sort order 7-8).
 */
internal object SortSections {
    val headerPositions: Set<Int> = setOf(0, 3, 6)
}
