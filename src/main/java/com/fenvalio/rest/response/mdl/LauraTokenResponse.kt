package com.fenvalio.rest.response.mdl

import com.fenvalio.rest.response.BaseResponse

/**
 * Answer to issuing a token for the AI tutor service: data.token.
 */
class LauraTokenResponse(val data: Data) : BaseResponse() {
    class Data(val token: String)
}
