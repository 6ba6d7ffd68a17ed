package com.fenvalio.rest.response

/**
 * Answer to attendance/state: the days the user has attended, as ISO dates (yyyy-MM-dd).
 */
class AttendanceHistoryResponse(val attendances: List<String>?) : BaseResponse()
