package com.fenvalio.rest.helper

import android.content.Context
import com.fenvalio.rest.MdrService
import com.fenvalio.rest.RestCallback
import com.fenvalio.rest.RestClient
import com.fenvalio.network.request.AccessKeyRequester
import com.fenvalio.rest.response.BaseResponse
import network.NetworkUtil
import session.UserSession

/** Tells the server the stage of a book the user starts studying. */
object StageRecorder {

    /** Offline nothing is sent. */
    @JvmStatic
    fun record(context: Context, bid: String?, stage: Int) {
        if (!NetworkUtil.isConnected(context)) {
            return
        }
        val service = RestClient.instance(context).create(MdrService::class.java)
        val key = UserSession.getString(context, "access_key")
        service.updateStage(bid, key, stage).enqueue(RestCallback<BaseResponse?>())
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
