package com.fenvalio.rest

import com.fenvalio.rest.response.AssignmentListResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * Assignments handed out by the user's school.
 */
interface ApiClient {
    @GET("v2/assignments")
    suspend fun getAssignments(@Header("accessKey") accessKey: String?): Response<AssignmentListResponse>
}
