package com.fenvalio.mdl

import android.content.Context
import app.stats.MetricTracker2
import com.fenvezo.wrapper.EventBusHolder
import com.fenvalio.rest.ApiService
import com.fenvalio.rest.RestClient
import com.fenvalio.rest.request.MDLStartAndCompleteRequest
import com.squareup.otto.Subscribe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import session.SessionEvents
import session.UserSession

/**
 * Study records of the AI-tutor activities (the coursebook's third stage): the start of an
 * activity opens a study record on the server, its end completes it when the learner's speech was
 * transcribed at least once, and otherwise exits it. The book is the one last opened
 * (SessionEvents.BookOpened, posted by the stage chooser before it starts the activity).
 */
class ProgressRepository(
    private val context: Context,
    private val service: ApiService,
) : MetricTracker2 {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private var bid: String = ""
    private var contentId: String? = null
    private var studyRecordId = 0
    private var startRequest: Deferred<Int>? = null
    private var recordCount = 0
    private var transcribedCount = 0

    init {
        EventBusHolder.register(this)
    }

    @Subscribe
    fun onBookOpened(event: SessionEvents.BookOpened) {
        bid = event.bid ?: ""
    }

    override fun trackActivityStart(activityType: String, contentId: String) {
        this.contentId = contentId
        studyRecordId = 0
        recordCount = 0
        transcribedCount = 0
        val request = MDLStartAndCompleteRequest(STUDY_TYPE, bid, contentId)
        val accessKey = UserSession.getString(context, "access_key")
        startRequest = scope.async {
            // A failed start leaves studyRecordId at 0.
            runCatching { service.startStudy(accessKey, request).body()!!.studyRecord.id }
                .onSuccess { studyRecordId = it }
                .getOrDefault(0)
        }
    }

    override fun trackActivityEnd() {
        val contentId = contentId ?: return
        this.contentId = null
        val bookId = bid
        val start = startRequest
        val accessKey = UserSession.getString(context, "access_key")
        val completed = transcribedCount > 0
        scope.launch {
            val request = MDLStartAndCompleteRequest(STUDY_TYPE, bookId, contentId, start?.await() ?: 0)
            runCatching {
                if (completed) {
                    if (service.completeStudy(accessKey, request).body()?.code == RestClient.RES_OK) {
                        EventBusHolder.post(MdlProgressEvent(bookId, contentId, STUDY_TYPE))
                    }
                } else {
                    service.exitStudy(accessKey, request)
                }
            }
        }
    }

    override fun trackRecordStart() {
        recordCount++
    }

    override fun trackTranscribeSuccess() {
        transcribedCount++
    }

    companion object {
        /** Study type of the AI-tutor practice (1 is getting started, 2 speech). */
        const val STUDY_TYPE = 3
    }
}
