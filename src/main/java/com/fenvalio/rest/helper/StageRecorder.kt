package com.fenvalio.rest.helper

import android.content.Context
import com.fenvalio.rest.MdrService
import com.fenvalio.rest.RestCallback
import com.fenvalio.rest.RestClient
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
}
