package com.fenvalio.rest.response

import com.fenvalio.rest.response.dao.Games

/**
 * Answer to the content-details call: the game assets of the requested books.
 */
class GamesResponse(val data: Games?) : BaseResponse()
