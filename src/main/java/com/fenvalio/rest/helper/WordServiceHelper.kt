/*
 * Sends word requests (add, memorize, forgot, delete and sentence lookup) asynchronously through a
 * Retrofit WordService and reports each outcome as a WordDTO event. Each public method builds a
 * service from RestClient, reads the stored access key from UserSession (sentence lookup skips
 * this), enqueues the call and returns at once. A transport failure posts a WordDTO carrying
 * RestClient.RES_BAD_NETWORK straight to EventBusHolder. Any HTTP response, success or error, is
 * wrapped with its status code and body and passed to ApiHelper.handleResponse together with the
 * caller's requestCode. No state is kept between calls.
 */
package com.fenvalio.rest.helper

import android.content.Context
import com.fenvezo.wrapper.EventBusHolder
import com.fenvalio.rest.RestClient
import com.fenvalio.rest.WordService
import com.fenvalio.rest.delivery.WordDTO
import com.fenvalio.rest.response.BaseResponse
import com.fenvalio.rest.response.WordResponse
import com.fenvalio.rest.response.WordSentenceResponse
import session.UserSession
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A singleton with no fields, so separate calls share nothing but the RestClient and UserSession
 * they read.
 */
object WordServiceHelper : ApiHelper() {

    fun addWord(context: Context, requestCode: Int, bid: String, word: String) {
        // The lazy is forced at once by unwrapAddService, so a new service proxy is created on
        // every call and creation is not deferred past this method.
        val wordService = lazy {
            RestClient.instance(context)
                .create(WordService::class.java)
        }
        // The key is read on each call, so a change in the session applies to the next request.
        val accessKey = UserSession.getString(context, "access_key")
        unwrapAddService(wordService).addWord(
            bid,
            accessKey,
            word
        ).enqueue(object : Callback<WordResponse> {
            override fun onFailure(call: Call<WordResponse>, t: Throwable) {
                // Failures skip handleResponse, so requestCode is not passed on, and the event
                // holds only the status constant.
                EventBusHolder.post(WordDTO.Added(RestClient.RES_BAD_NETWORK))
            }

            override fun onResponse(call: Call<WordResponse>, response: Response<WordResponse>) {
                // Retrofit's body() is null for non-2xx codes, so the DTO may carry a null body
                // alongside the error code.
                WordDTO.Added(response.code(), response.body()).let {
                    ApiHelper.handleResponse(context, requestCode, response.code(), it)
                }
            }
        })
    }

    /**
     * Reading value runs the lazy initializer that builds the service.
     */
    private fun unwrapAddService(v: Lazy<WordService>) = v.value

    fun memorizeWord(context: Context, requestCode: Int, wordId: Int) {
        val wordService = lazy {
            RestClient.instance(context)
                .create(WordService::class.java)
        }
        val accessKey = UserSession.getString(context, "access_key")
        unwrapMemorizeService(wordService).memorizeWord(
            wordId,
            accessKey
        ).enqueue(object : Callback<BaseResponse> {
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                EventBusHolder.post(WordDTO.Memorize(RestClient.RES_BAD_NETWORK))
            }

            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                // wordId travels in the DTO so a receiver can match the result to the word it
                // concerns.
                WordDTO.Memorize(response.code(), response.body(), wordId).let {
                    ApiHelper.handleResponse(context, requestCode, response.code(), it)
                }
            }
        })
    }

    private fun unwrapMemorizeService(v: Lazy<WordService>) = v.value

    /**
     * JvmStatic lets Java callers use this as a static method without going through INSTANCE, and
     * it is the only method here marked that way.
     */
    @JvmStatic
    fun sendForgotWord(context: Context, requestCode: Int, wordId: Int) {
        val wordService = lazy {
            RestClient.instance(context)
                .create(WordService::class.java)
        }
        val accessKey = UserSession.getString(context, "access_key")
        unwrapForgotService(wordService).forgotWord(
            wordId,
            accessKey
        ).enqueue(object : Callback<BaseResponse> {
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                // Unlike onResponse, the failure event does not include wordId.
                EventBusHolder.post(WordDTO.Forgot(RestClient.RES_BAD_NETWORK))
            }

            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                WordDTO.Forgot(response.code(), response.body(), wordId).let {
                    ApiHelper.handleResponse(context, requestCode, response.code(), it)
                }
            }
        })
    }

    private fun unwrapForgotService(v: Lazy<WordService>) = v.value

    fun deleteWord(context: Context, requestCode: Int, wordId: Int) {
        val wordService = lazy {
            RestClient.instance(context)
                .create(WordService::class.java)
        }
        // As in the other calls, the access key is read from the session at request time.
        val accessKey = UserSession.getString(context, "access_key")
        unwrapDeleteService(wordService).deleteWord(
            wordId,
            accessKey
        ).enqueue(object : Callback<BaseResponse> {
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                EventBusHolder.post(WordDTO.Deleted(RestClient.RES_BAD_NETWORK))
            }

            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                // The status code goes both into the DTO and separately to handleResponse.
                WordDTO.Deleted(response.code(), response.body(), wordId).let {
                    ApiHelper.handleResponse(context, requestCode, response.code(), it)
                }
            }
        })
    }

    private fun unwrapDeleteService(v: Lazy<WordService>) = v.value

    /**
     * Only the word text is sent, so this request does not depend on the user's session.
     */
    fun fetchSentences(context: Context, requestCode: Int, word: String) {
        val wordService = lazy {
            RestClient.instance(context)
                .create(WordService::class.java)
        }
        // Sentence lookup is sent without the access key
        unwrapSentenceService(wordService).getSentences(word).enqueue(object : Callback<WordSentenceResponse> {
            override fun onFailure(call: Call<WordSentenceResponse>, t: Throwable) {
                // A network failure reports only RES_BAD_NETWORK, without the word that was looked
                // up.
                EventBusHolder.post(WordDTO.Sentences(RestClient.RES_BAD_NETWORK))
            }

            override fun onResponse(
                call: Call<WordSentenceResponse>,
                response: Response<WordSentenceResponse>
            ) {
                // The body holds the sentence result on a 2xx response and is null otherwise.
                WordDTO.Sentences(response.code(), response.body()).let {
                    ApiHelper.handleResponse(context, requestCode, response.code(), it)
                }
            }
        })
    }

    private fun unwrapSentenceService(v: Lazy<WordService>) = v.value
}
