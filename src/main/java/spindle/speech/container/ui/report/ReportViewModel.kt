package spindle.speech.container.ui.report

import result.ResultData

/**
 * One answer row of the activity report (activity_report_answer_item): what the child said as the
 * title and the question it answered as the subtitle.
 */
class ReportViewModel(val result: ResultData) {
    val answer: String get() = result.speakText
    val annotation: String get() = result.question
}
