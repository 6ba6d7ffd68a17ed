package com.fenvalio.bookshelf.datasource

import android.content.Context
import com.fenvalio.model.books.Book
import com.fenvalio.rest.ApiService
import com.fenvalio.rest.RestClient
import session.UserSession

/**
 * The user's shelf from the server (GET v2/books with the session's access key).
 */
class RemoteBookshelfDataSource(
    private val context: Context,
    private val restApi: ApiService
) {

    /** The result of a fetch: the books, or the HTTP/body code that refused them. */
    sealed class Result {
        data class Success(val books: List<Book>) : Result()
        data class Failure(val code: Int) : Result()
    }

    suspend fun fetchBooks(): Result {
        val response = restApi.fetchBooks(UserSession.getString(context, "access_key"))
        val body = response.body()
        return when {
            !response.isSuccessful -> Result.Failure(response.code())
            body == null -> Result.Failure(response.code())
            body.code != RestClient.RES_OK -> Result.Failure(body.code)
            else -> Result.Success(body.booksList?.books.orEmpty())
        }
    }
}
