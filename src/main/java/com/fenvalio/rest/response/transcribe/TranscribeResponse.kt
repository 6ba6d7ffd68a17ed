package com.fenvalio.rest.response.transcribe

import com.fenvalio.rest.response.BaseResponse

/**
 * Answer to v2/mdr/transcribe: data.text is what was heard in the uploaded audio.
 */
class TranscribeResponse(val data: TranscribeData?) : BaseResponse() {
    class TranscribeData(val text: String?)
}
