package com.fenvalio.rest.response

import com.fenvalio.model.words.Alternative
import com.fenvalio.rest.response.pronounce.AnalysisV2

/**
 * Answer to v2/mdr/pronounce/{bookId}: the assessment, the kept recording's URL, the URL of the
 * model reading and the alternatives allowed for words of the sentence.
 */
class SpeechV2Response(
    val analysis_v2: AnalysisV2?,
    val sound_url: String,
    val original_sound_url: String?,
    val alternatives: List<Alternative> = emptyList(),
) : BaseResponse()
