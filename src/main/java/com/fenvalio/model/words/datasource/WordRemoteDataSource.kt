/*
 * Fetches a book's saved words through Retrofit with the access key kept in UserSession, and
 * reports back through LoadWordCallback. It calls onWordsLoaded with the list kept for this book,
 * or onWordsNotAvailable when the call fails or the answer is unusable. The request is enqueued,
 * so getWords returns at once and the callback runs later.
 */
package com.fenvalio.model.words.datasource

import android.content.Context
import com.fenvalio.rest.RestClient
import com.fenvalio.rest.WordService
import com.fenvalio.rest.response.WordListResponse
import com.fenvalio.rest.response.dao.Word
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.UserSession
import javax.inject.Inject

/**
 * Loads the user's saved words of a book from the server.
 */
class WordRemoteDataSource @Inject constructor(private val context: Context) : WordDataSource {

    /**
     * bid is both sent to the server and used to filter the answer locally. An empty bid keeps
     * every word.
     */
    override fun getWords(callback: WordDataSource.LoadWordCallback, bid: String) {
        // The key is read on each call, so a key stored between two calls is the one sent.
        val accessKey = UserSession.getString(context, "access_key")
        RestClient.instance(context)
            .create(WordService::class.java)
            .getWords(bid, accessKey)
            .enqueue(object : Callback<WordListResponse> {
                // A network or conversion failure ends the same way as a refused answer, and the
                // Throwable is not passed on.
                override fun onFailure(call: Call<WordListResponse>, t: Throwable) {
                    callback.onWordsNotAvailable()
                }

                override fun onResponse(call: Call<WordListResponse>, response: Response<WordListResponse>) {
                    val body = response.body()
                    val words = body?.words
                    // Three cases count as unavailable: a non-2xx status, a body whose code is not
                    // RES_OK (a missing body also lands here, since body?.code is then null), or a
                    // null words list. An empty list still goes to onWordsLoaded.
                    if (!response.isSuccessful || body?.code != RestClient.RES_OK || words == null) {
                        callback.onWordsNotAvailable()
                        return
                    }
                    // Words saved from another book are not this book's list; an empty bid (the
                    // vocabulary list) keeps all.
                    callback.onWordsLoaded(words.filterTo(ArrayList<Word>()) { it.bid == null || bid.isEmpty() || it.bid == bid })
                }
            })
    }
}
