package com.fenvalio.mdl

import android.content.Context
import com.fenvezo.wrapper.EventBusHolder
import com.fenvalio.rest.ApiService
import com.fenvalio.rest.RestClient
import com.fenvalio.rest.request.MDLStartAndCompleteRequest
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import session.UserSession
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DefaultGettingStartMetricUsecase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val service: ApiService,
) {
    /**
     * Zero unless the latest start call succeeded; as this is a singleton, complete and exit send
     * the id of that start.
     */
    private var studyRecordId = 0

    suspend fun onStart(bid: String, contentId: String) {
        val accessKey = UserSession.get(context, "access_key")
        // Failures, including an empty body, are swallowed and reset the id to zero.
        runCatching {
            service.startStudy(accessKey = accessKey,
                MDLStartAndCompleteRequest(1, bid, contentId)
            ).body()!!
        }.onSuccess {
            studyRecordId = it.studyRecord.id
        }.onFailure {
            studyRecordId = 0
        }
    }

    suspend fun onComplete(bid: String, contentId: String) {
        val accessKey = UserSession.get(context, "access_key")
        val response = service.completeStudy(accessKey = accessKey,
            MDLStartAndCompleteRequest(1, bid, contentId, studyRecordId)
        )
        // Posted only when the server recorded the completion; errors thrown reach the caller.
        if (response.body()?.code == RestClient.RES_OK) {
            EventBusHolder.post(MdlProgressEvent(bid, contentId, 1))
        }
    }

    fun onExit(bid: String, contentId: String) {
        val accessKey = UserSession.get(context, "access_key")
        // Fire-and-forget request; the scope cancels itself once the call returns.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            runCatching {
                service.exitStudy(accessKey = accessKey,
                    MDLStartAndCompleteRequest(1, bid, contentId, studyRecordId))
                this.cancel()
            }
        }
    }
}
