package com.fenvalio.rest.response

import com.fenvalio.rest.response.dao.assignment.AssignmentListContainer

/**
 * Answer to the assignment list call: data.assignments are the user's assignments.
 */
class AssignmentListResponse(val data: Data?) : BaseResponse() {
    class Data(val assignments: List<AssignmentListContainer>?)
}
