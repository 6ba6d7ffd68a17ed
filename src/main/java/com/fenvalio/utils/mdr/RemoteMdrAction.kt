/*
 * Sends a stage close to the server through Retrofit's enqueue, so execute returns before any
 * reply arrives. A stage-3 action is marked finished at construction. On any HTTP response, the
 * MdrSession is closed only on success. A stage-complete event is posted only when completed and
 * the body reports MDR success. Closed is posted for stage 3 even on error statuses.
 */
package com.fenvalio.utils.mdr

import android.content.Context
import com.fenvezo.wrapper.EventBusHolder
import com.fenvalio.rest.BookService
import com.fenvalio.rest.RestClient
import com.fenvalio.rest.request.BookRequest
import com.fenvalio.rest.response.CloseResponse
import session.UserSession
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.BookEvents
import session.StageEvents

class RemoteMdrAction(context: Context, bid: String, stage: Int, completed: Boolean) :
    MdrAction(context, bid, stage, completed) {

    init {
        if (stage == 3) {
            markFinished(true)
        }
    }

    override fun execute() {
        val retrofit = RestClient.instance(context)
        val bookService = retrofit.create(BookService::class.java)
        val accessKey = UserSession.getString(context, "access_key")
        // A fresh session is built per execute; its token goes in the request.
        val mdrSession = MdrSession(context, bid)
        bookService.closeBook(BookRequest(accessKey, bid, stage, completed, mdrSession.token)).enqueue(object : Callback<CloseResponse> {
            override fun onResponse(call: Call<CloseResponse>, response: Response<CloseResponse>) {
                if (response.isSuccessful) {
                    mdrSession.close()
                    }
                // A non-successful response has a null body here, so "== true" keeps the event
                // from posting.
                if (completed) {
                        val body = response.body()
                        if (body?.isMDRSuccessful == true) {
                            EventBusHolder.post(StageEvents.StageCompleteEvent(bid, stage))
                        }
                    }
                    if (stage == 3) {
                        EventBusHolder.post(BookEvents.Closed(bid))
                    }
            }

            // On a transport failure no event is posted and the session stays open.
            override fun onFailure(call: Call<CloseResponse>, t: Throwable) {
            }
        })
    }

}
