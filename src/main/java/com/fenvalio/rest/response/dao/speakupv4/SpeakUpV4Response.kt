package com.fenvalio.rest.response.dao.speakupv4

import com.fenvalio.rest.response.BaseResponse

/**
 * Answer to the SpeakUp v4 call: the book's speaking activities as raw JSON plus whether the book
 * supports them.
 */
class SpeakUpV4Response(val speakUpV4Data: SpeakUpV4Data) : BaseResponse()
