package com.fenvalio.rest

import com.fenvalio.rest.request.BookRequest
import com.fenvalio.rest.response.BaseResponse
import com.fenvalio.rest.response.BookDetailResponse
import com.fenvalio.rest.response.CloseResponse
import com.fenvalio.rest.response.dao.speakupv4.SpeakUpV4Response
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Opening and closing a book at a stage, and its speaking (SpeakUp v4) activities.
 */
interface BookService {
    @POST("v2/book/open")
    suspend fun fetchBook(@Body request: BookRequest): Response<BaseResponse>

    @POST("v2/book/close")
    fun closeBook(@Body request: BookRequest): Call<CloseResponse>

    /**
     * A null contentId leaves the query parameter out.
     */
    @GET("v2/book/{bid}/speakup")
    suspend fun fetchSpeakUpV4(
        @Path("bid") bid: String,
        @Header("accessKey") accessKey: String?,
        @Query("contentId") contentId: String?
    ): Response<SpeakUpV4Response>

    /**
     * The book with the user's study progress, its keywords and the user's recorded sentences.
     */
    @GET("v2/book/{bid}/detail")
    fun getBookDetail(@Path("bid") bid: String, @Query("accessKey") accessKey: String?): Call<BookDetailResponse>
}
