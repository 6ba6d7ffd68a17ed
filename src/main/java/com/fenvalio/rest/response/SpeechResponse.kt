package com.fenvalio.rest.response

import com.fenvalio.model.speech.SpeechAnalysis

/**
 * Answer to mdr/pronounce/{bid}: where the uploaded recording is kept and its assessment (none
 * when it could not be scored).
 */
class SpeechResponse(
    val soundUrl: String?,
    val analysis: SpeechAnalysis?,
) : BaseResponse()
