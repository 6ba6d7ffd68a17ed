/*
 * Declares Retrofit suspend endpoints for starting, completing and leaving a study session, for
 * getting a tutor token and context id, and for fetching the bookshelf. Each returns the raw
 * Response, so callers see the HTTP status and must check the body for null themselves. The caller
 * passes the accessKey header on every call.
 */
package com.fenvalio.rest

import com.fenvalio.rest.request.MDLStartAndCompleteRequest
import com.fenvalio.rest.response.BaseResponse
import com.fenvalio.rest.response.BooksResponse
import com.fenvalio.rest.response.mdl.LauraContextResponse
import com.fenvalio.rest.response.mdl.LauraTokenResponse
import com.fenvalio.rest.response.mdl.StudyStartResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Study (MDL) records and the AI tutor hand-over. The access key goes in the accessKey header,
 * the same header the renewal interceptor sets.
 */
interface ApiService {
    /**
     * Start, complete and exit all take the same request body type, so one request object can
     * describe the session for all three calls.
     */
    @POST("v2/mdl/study/start")
    suspend fun startStudy(
        @Header("accessKey") accessKey: String?,
        @Body request: MDLStartAndCompleteRequest
    ): Response<StudyStartResponse>

    @POST("v2/mdl/study/complete")
    suspend fun completeStudy(
        @Header("accessKey") accessKey: String?,
        @Body request: MDLStartAndCompleteRequest
    ): Response<BaseResponse>

    @POST("v2/mdl/study/exit")
    suspend fun exitStudy(
        @Header("accessKey") accessKey: String?,
        @Body request: MDLStartAndCompleteRequest
    ): Response<BaseResponse>

    /**
     * The access key may be null, and Retrofit leaves a null header out of the request.
     */
    @POST("v2/laura/token")
    suspend fun issueAccessToken(@Header("accessKey") accessKey: String?): Response<LauraTokenResponse>

    /**
     * All three query values are required strings, and each is sent as given.
     */
    @GET("v2/laura/context")
    suspend fun getLauraContextId(
        @Header("accessKey") accessKey: String?,
        @Query("contentId") contentId: String,
        @Query("activityType") activityType: String,
        @Query("level") level: String
    ): Response<LauraContextResponse>

    /** The user's bookshelf: data.books. */
    @GET("v2/books")
    suspend fun fetchBooks(@Header("accessKey") accessKey: String?): Response<BooksResponse>
}
