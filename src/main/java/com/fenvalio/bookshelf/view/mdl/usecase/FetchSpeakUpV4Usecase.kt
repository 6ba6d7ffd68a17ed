/*
 * Fetches a book's speak-up data with the stored access key and, on success only, stores it on
 * that same Book, so callers get a Result and a changed book.
 */
package com.fenvalio.bookshelf.view.mdl.usecase

import android.content.Context
import com.fenvalio.model.books.Book
import com.fenvalio.rest.BookService
import com.fenvalio.rest.response.dao.speakupv4.SpeakUpV4Response
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import session.UserSession

@Singleton
class FetchSpeakUpV4Usecase @Inject constructor(
    private val bookService: BookService,
    @ApplicationContext private val context : Context
) {
    suspend fun fetchSpeakUpV4(
        book: Book,
        contentId: String? = null
    ) : Result<SpeakUpV4Response>{
        // The access key is read before the request; failures here are not wrapped in the Result.
        val accessKey = UserSession.get(context, "access_key")
        return runCatching {
            // A null body makes !! throw, which runCatching turns into a failed Result, so
            // setSpeakUpResponse is then skipped.
            bookService.fetchSpeakUpV4(book.bid, accessKey, contentId).body()!!
        }.onSuccess {
            book.setSpeakUpResponse(it.speakUpV4Data)
        }
    }
}
