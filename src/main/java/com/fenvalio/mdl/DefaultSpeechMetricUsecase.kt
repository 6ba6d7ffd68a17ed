/*
 * Reports the start, completion and exit of a speech study to the server through ApiService, with
 * each call reading the access key from UserSession first. onStart stores the study record id that
 * the server returns. onComplete and onExit send that id back, so they carry a nonzero id only
 * after a successful onStart. When questionId is null or empty, onStart and onExit do nothing, and
 * onComplete updates the book stage instead.
 */
package com.fenvalio.mdl

import android.content.Context
import com.fenvezo.wrapper.EventBusHolder
import com.fenvalio.rest.ApiService
import com.fenvalio.rest.RestClient
import com.fenvalio.rest.helper.BookRestHelper
import com.fenvalio.rest.request.MDLStartAndCompleteRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import session.UserSession
import speech.SpeechMetricUsecase

class DefaultSpeechMetricUsecase @Inject constructor(
    @dagger.hilt.android.qualifiers.ApplicationContext private val context: Context,
    private val service: ApiService,
) : SpeechMetricUsecase {

    /**
     * Zero means no record is known. Only onStart sets this value, and later calls on the same
     * instance share it.
     */
    private var studyRecordId = 0

    override suspend fun onStart(bid: String, questionId: String?) {
        val accessKey = UserSession.getString(context, "access_key")
        // orEmpty makes a null questionId and an empty one both skip the request, so the !! below
        // only runs on a non-null value.
        if (questionId.orEmpty().isNotEmpty()) {
            runCatching {
                val req = MDLStartAndCompleteRequest(2, bid, questionId!!)
                // A null body throws here and runCatching swallows it; studyRecordId is reset to 0.
                service.startStudy(accessKey, req).body()!!.studyRecord.id
            }.onSuccess { id ->
                studyRecordId = id
            }.onFailure {
                studyRecordId = 0
            }
        }
    }

    override suspend fun onComplete(bid: String, questionId: String?) {
        val accessKey = UserSession.getString(context, "access_key")
        // For example, questionId "q1" gives stage 2, while null or "" gives stage 4.
        val studyStage = if (questionId.orEmpty().isNotEmpty()) 2 else 4
        if (questionId.orEmpty().isNotEmpty()) {
            runCatching {
                val req = MDLStartAndCompleteRequest(2, bid, questionId!!, studyRecordId)
                // Posted only when the server recorded the completion; any failure is dropped
                // silently.
                if (service.completeStudy(accessKey, req).body()?.code == RestClient.RES_OK) {
                    EventBusHolder.post(MdlProgressEvent(bid, questionId ?: "", studyStage))
                }
            }
        } else {
            // Without a question, the completion goes to BookRestHelper as stage 4 and not through
            // completeStudy, and no MdlProgressEvent is posted.
            BookRestHelper.updateBookStage(context, hashCode(), bid, 4)
        }
    }

    /**
     * onExit is not suspend, so it starts its own coroutine and returns before exitStudy finishes.
     * studyRecordId is read only when that coroutine builds the request.
     */
    override fun onExit(bid: String, questionId: String?) {
        val accessKey = UserSession.getString(context, "access_key")
        if (questionId.orEmpty().isNotEmpty()) {
            // Runs on its own scope, which cancels itself once the request has been sent
            CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                runCatching {
                    val req = MDLStartAndCompleteRequest(2, bid, questionId!!, studyRecordId)
                    service.exitStudy(accessKey, req)
                    cancel()
                }
            }
        }
    }
}
