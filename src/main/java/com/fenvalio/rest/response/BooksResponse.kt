/*
 * Holds a book-list reply whose JSON "data" object Gson maps into BooksList.
 */
package com.fenvalio.rest.response

import com.google.gson.annotations.SerializedName
import com.fenvalio.rest.response.dao.books.v3.BooksList

data class BooksResponse(@SerializedName("data")
                            val booksList: BooksList) : AbsResponse()
