package com.fenvalio.rest.helper

import android.content.Context
import com.fenvalio.bookshelf.OpenBookUsecase
import com.fenvalio.rest.BookService
import com.fenvalio.rest.RestClient
import com.fenvalio.network.request.AccessKeyRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.NetworkUtil

/**
 * Tells the server the stage of a book the user starts studying: the book is opened at that stage
 * (v2/book/open), which marks nothing completed; the paths that finish a stage complete it.
 */
object StageRecorder {

    /** Offline nothing is sent. */
    @JvmStatic
    fun record(context: Context, bid: String?, stage: Int) {
        if (!NetworkUtil.isConnected(context)) {
            return
        }
        val service = RestClient.instance(context).create(BookService::class.java)
        CoroutineScope(Dispatchers.IO).launch { OpenBookUsecase(service, context.applicationContext).openBook(bid.orEmpty(), stage) }
    }

    /**
     * Asks for the book's speaking sentences with the stored access key and posts the answer as
     * BookDTO.Detail (the book detail request). On 401 the key is renewed first, and the renewal is answered with
     * requestCode so the caller can ask again.
     */
    @JvmStatic
    fun requestAccessKey(context: Context, requestCode: Int, bid: String?) =
        AccessKeyRequester.request(context, requestCode, bid.orEmpty())
}
