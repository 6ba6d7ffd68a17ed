package speech

/**
 * Reports a speaking session of book [bid] to the study records: its start, its completion and
 * leaving it. questionId is the content being practised; without one only the book stage is set.
 */
interface SpeechMetricUsecase {
    suspend fun onStart(bid: String, questionId: String?)

    suspend fun onComplete(bid: String, questionId: String?)

    /** Returns at once; the report is sent in the background. */
    fun onExit(bid: String, questionId: String?)
}
