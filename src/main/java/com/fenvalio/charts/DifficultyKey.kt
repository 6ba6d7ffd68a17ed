/*
 * Sort key: book difficulty, or 0 when level or difficulty is missing.
 */
package com.fenvalio.charts

import com.fenvalio.model.books.Book

object DifficultyKey : (Book) -> Comparable<*>? {
    override fun invoke(book: Book): Comparable<*>? {
        return book.level?.difficult ?: 0
    }
}
