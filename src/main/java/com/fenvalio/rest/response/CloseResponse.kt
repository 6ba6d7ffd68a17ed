package com.fenvalio.rest.response

/**
 * Answer to closing a book: whether the server recorded the reading (MDR) stage as done.
 */
class CloseResponse(val isMDRSuccessful: Boolean) : BaseResponse()
