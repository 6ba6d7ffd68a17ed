package com.fenvalio.rest.response

import com.fenvalio.rest.response.dao.Medals

/**
 * Answer to the medal list call: every medal level the user has reached.
 */
class MedalResponse(val medals: List<Medals>?) : BaseResponse()
