package com.fenvalio.rest.response.dao.books.v3

import com.fenvalio.model.books.Book
import java.io.Serializable

/**
 * The "data" of the bookshelf answer (GET v2/books): the user's books with their status,
 * progress, series and level.
 */
data class BooksList(
    val books: List<Book>?
) : Serializable
