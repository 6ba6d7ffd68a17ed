package com.fenvalio.network.request

import android.content.Context
import com.fenvezo.wrapper.EventBusHolder
import com.fenvalio.rest.BookService
import com.fenvalio.rest.RestClient
import com.fenvalio.rest.delivery.BookDTO
import com.fenvalio.rest.helper.ApiHelper
import com.fenvalio.rest.response.BookDetailResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.UserSession

/**
 * Requests a book's detail with the stored access key. The answer is posted as BookDTO.Detail; a
 * refused key (401) renews the key instead and posts AuthDTO.AccessKeyRenewed with requestCode.
 */
object AccessKeyRequester {

    @JvmStatic
    fun request(context: Context, requestCode: Int, bid: String) {
        val service = RestClient.instance(context).create(BookService::class.java)
        val accessKey = UserSession.getString(context, "access_key")
        service.getBookDetail(bid, accessKey).enqueue(object : Callback<BookDetailResponse> {
            override fun onFailure(call: Call<BookDetailResponse>, t: Throwable) {
                EventBusHolder.post(BookDTO.Detail(-1))
            }

            override fun onResponse(call: Call<BookDetailResponse>, response: Response<BookDetailResponse>) {
                ApiHelper.handleResponse(context, requestCode, response.code(), BookDTO.Detail(response.code(), response.body()))
            }
        })
    }
}
