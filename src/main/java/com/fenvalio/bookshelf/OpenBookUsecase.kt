/*
 * Opens a book on the server by sending the user's stored access key together with the book id and
 * stage. It returns the successful body, or the parsed error body if there is none. Any thrown
 * failure yields null.
 */
package com.fenvalio.bookshelf

import android.content.Context
import com.fenvalio.rest.BookService
import com.fenvalio.rest.request.BookRequest
import com.fenvalio.rest.response.BaseResponse
import com.fenvalio.rest.util.parseErrorBody
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import session.UserSession

@Singleton
class OpenBookUsecase @Inject constructor(
    private val service: BookService,
    @ApplicationContext private val context: Context,
) {

    suspend fun openBook(bid: String, stage: Int): BaseResponse? = runCatching {
        val key = UserSession.getValue(context, "access_key")
        val response = service.fetchBook(BookRequest(key, bid, stage))
        response.body() ?: response.parseErrorBody()
    }.getOrNull()
}
