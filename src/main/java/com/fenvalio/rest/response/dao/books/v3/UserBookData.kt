package com.fenvalio.rest.response.dao.books.v3

import java.io.Serializable

/**
 * The "data" of a book's open answer (BookResponse); no caller reads a field of it yet.
 */
class UserBookData : Serializable
