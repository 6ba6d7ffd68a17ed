/*
 * Give enqueue a context and intent; JobIntentService then delivers each queued intent to
 * onHandleWork on a background thread, all under one job id.
 */
package com.fenvalio.fcm

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService

class FcmNotificationJobService : JobIntentService() {

    companion object {
        private const val JOB_ID: Int = 1000

        fun enqueue(context: Context, work: Intent) {
            JobIntentService.enqueueWork(context, FcmNotificationJobService::class.java, JOB_ID, work)
        }
    }

    override fun onHandleWork(intent: Intent) {
        // Nothing to handle
    }
}
