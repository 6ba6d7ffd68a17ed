package app.stats

import com.jallelin.annotation.ActivityType

/**
 * Records how an AI-tutor activity is used: its start and end, each recording started and each
 * successful transcription.
 */
interface MetricTracker2 {
    fun trackActivityStart(@ActivityType activityType: String, contentId: String)

    fun trackActivityEnd()

    fun trackRecordStart()

    fun trackTranscribeSuccess()
}
