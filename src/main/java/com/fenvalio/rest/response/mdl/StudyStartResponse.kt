package com.fenvalio.rest.response.mdl

import com.fenvalio.rest.response.BaseResponse

/**
 * Answer to starting a study: studyRecord.id is sent back on its complete and exit calls.
 */
class StudyStartResponse(val studyRecord: StudyStarted) : BaseResponse() {
    class StudyStarted(val id: Int)
}
