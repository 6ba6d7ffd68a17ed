package com.fenvalio.rest.response.mdl

import com.fenvalio.rest.response.BaseResponse

/**
 * Answer to opening an AI tutor chat for an activity: data.chatContextId names the chat.
 */
class LauraContextResponse(val data: Data?) : BaseResponse() {
    class Data(val chatContextId: String?)
}
