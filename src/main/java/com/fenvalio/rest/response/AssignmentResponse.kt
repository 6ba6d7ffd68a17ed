/*
 * Response type whose payload is a single AssignmentListContainer, held in data.
 */
package com.fenvalio.rest.response

import com.fenvalio.rest.response.dao.assignment.AssignmentListContainer

data class AssignmentResponse(
        val data: AssignmentListContainer) : BaseResponse()
