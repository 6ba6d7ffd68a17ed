/*
 * Sort key: book title, with a missing title sorted as empty.
 */
package com.fenvalio.charts

import com.fenvalio.model.books.Book

object TitleKey : (Book) -> Comparable<*>? {
    override fun invoke(book: Book): Comparable<*>? = book.title ?: ""
}
