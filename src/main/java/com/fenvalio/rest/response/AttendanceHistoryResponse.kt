package com.fenvalio.rest.response

/**
 * Answer to attendance/state: the days of the current month the user has attended.
 */
class AttendanceHistoryResponse(val attendances: List<String>?) : BaseResponse()
