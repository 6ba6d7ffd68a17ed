/*
 * Sends a book's reading-stage and recording data to the server through MdrService, and falls back
 * to local storage when the device is offline. Each method gets its Retrofit service from
 * RestClient, reads the user's access key from UserSession and enqueues an asynchronous call.
 * Results reach the rest of the app as events on EventBusHolder rather than as return values.
 * Stage updates post StageCompleteEvent, and audio uploads post StudyDTO.RecordUpload from
 * UploadCallback.
 */
package com.fenvalio.rest.helper

import android.content.Context
import com.fenvezo.media.MediaUtils
import com.fenvezo.wrapper.EventBusHolder
import com.fenvalio.database.ReadingLogDatabase
import com.fenvalio.rest.MdrService
import com.fenvalio.rest.RestCallback
import com.fenvalio.rest.RestClient
import com.fenvalio.rest.response.BaseResponse
import com.fenvalio.rest.delivery.StudyDTO
import com.fenvalio.rest.response.SpeechResponse
import com.fenvalio.utils.mdr.LocalMdrAction
import com.fenvalio.utils.mdr.RemoteMdrAction
import app.coreutils.time.DateFormatter
import network.NetworkUtil
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.StageEvents.StageCompleteEvent
import session.UserSession
import java.io.File

object BookRestHelper : ApiHelper() {

    fun startBookTask(context: Context, bid: String, stage: Int, completed: Boolean) {
        // Connectivity is checked once, at call time, and the chosen action handles the stage
        // whatever happens to the network afterwards.
        val mdrAction = if (NetworkUtil.isConnected(context))
            RemoteMdrAction(context, bid, stage, completed)
        else
            LocalMdrAction(context, bid, stage, completed)
        mdrAction.execute()
    }

    @JvmStatic
    fun updateBookStage(context: Context, requestCode: Int, bid: String, stage: Int) {
        val service: MdrService = RestClient.instance(context).create(MdrService::class.java)
        val key = UserSession.getString(context, "access_key")

        if (NetworkUtil.isConnected(context)) {
            service.updateStage(bid, key, stage)
                .enqueue(object : Callback<BaseResponse?> {
                    override fun onResponse(call: Call<BaseResponse?>, response: Response<BaseResponse?>) {
                        // Only the unauthorized code is acted on, and requestCode is passed
                        // through to the auth handler; other responses and all failures are
                        // ignored.
                        if (response.code() == RestClient.RES_UNAUTHORIZED) {
                            AuthRequestHelper.handleUnauthorized(context, requestCode)
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {}
                })
        } else {
            // offline: keep the stage in the local database
            ReadingLogDatabase.getInstance(context).logStage(bid, ReadingLogHelper2.BOOK_MDR, stage, DateFormatter.getCurrentUtcDateTime())
        }
        // This is posted in both branches right after enqueue, so listeners hear of the stage
        // before the server answers, and still hear of it if the request later fails.
        EventBusHolder.post(StageCompleteEvent(bid, stage))
    }

    fun requestAccess(context: Context, bid: String) {
        // The lazy delegate builds the service on its first use, which is the deleteRecording call
        // below.
        val service by lazy { RestClient.instance.invoke(context).create(MdrService::class.java) }
        val key = UserSession.getString(context, "access_key")
        val request = service.deleteRecording(bid, key, 4)
        request.enqueue(AccessCallback())
    }

    class AccessCallback: RestCallback<BaseResponse>()

    fun uploadAudio(context: Context, bid: String?, sid: Int, file: File?) {
        val service: MdrService = RestClient.instance(context).create(MdrService::class.java)
        val key = UserSession.getString(context, "access_key")

        /**
         * A null or missing file ends the method with no request and no RecordUpload event.
         */
        if (file?.exists() == true) {
            // The duration is sent in milliseconds as a plain-text part, alongside the key, the
            // bid as given and the sid.
            val duration = MediaUtils.getDurationMillis(file.path)
            val call = service.uploadPronunciation(
                key.toTextBody(), bid,
                duration.toString().toTextBody(),
                RequestBody.create("audio/m4a".toMediaType(), file), sid.toString().toTextBody())
            call.enqueue(UploadCallback())
        }
    }

    class UploadCallback : Callback<SpeechResponse?> {
        override fun onResponse(call: Call<SpeechResponse?>, response: Response<SpeechResponse?>) {
            // Every HTTP response, including error codes, is posted with its code and a body that
            // may be null.
            EventBusHolder.post(StudyDTO.RecordUpload(response.code(), response.body()))
        }

        override fun onFailure(call: Call<SpeechResponse?>, t: Throwable) {
            EventBusHolder.post(StudyDTO.RecordUpload(RestClient.RES_BAD_NETWORK))
        }
    }

    private fun String.toTextBody() = RequestBody.create("text/plain".toMediaType(), this)
}
