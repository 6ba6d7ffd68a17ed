package com.fenvalio.rest.request

/**
 * Body of the study start/complete/exit calls. type is the kind of study (1 getting started,
 * 2 speech), contentId the activity or question; studyRecordId is the id the start call returned
 * (0 on the start call itself).
 */
data class MDLStartAndCompleteRequest(
    val type: Int,
    val bid: String,
    val contentId: String,
    val studyRecordId: Int = 0
)
