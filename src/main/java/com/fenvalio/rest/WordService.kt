/*
 * Retrofit declarations for the vocabulary calls; each returns an unstarted Call that the caller
 * must enqueue or execute. Words are changed by their numeric id in the path, and added or listed
 * by book id.
 */
package com.fenvalio.rest

import com.fenvalio.rest.response.BaseResponse
import com.fenvalio.rest.response.WordListResponse
import com.fenvalio.rest.response.WordResponse
import com.fenvalio.rest.response.WordSentenceResponse
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The user's vocabulary: words added from books, marked memorized or forgotten, deleted, and the
 * library's example sentences of a word.
 */
interface WordService {
    /**
     * Form-encoded POST; a null accessKey is left out of the body.
     */
    @FormUrlEncoded
    @POST("word")
    fun addWord(
        @Field("bid") bid: String,
        @Field("accessKey") accessKey: String?,
        @Field("word") word: String
    ): Call<WordResponse>

    /**
     * Memorize and forgot differ only in the last path segment; both send the key as a form field.
     */
    @FormUrlEncoded
    @PUT("word/{wordId}/memorize")
    fun memorizeWord(@Path("wordId") wordId: Int, @Field("accessKey") accessKey: String?): Call<BaseResponse>

    @FormUrlEncoded
    @PUT("word/{wordId}/forgot")
    fun forgotWord(@Path("wordId") wordId: Int, @Field("accessKey") accessKey: String?): Call<BaseResponse>

    /**
     * DELETE sends no form body here, so the key travels as a query parameter.
     */
    @DELETE("word/{wordId}")
    fun deleteWord(@Path("wordId") wordId: Int, @Query("accessKey") accessKey: String?): Call<BaseResponse>

    /**
     * The user's saved words of one book.
     */
    @GET("v2/words")
    fun getWords(@Query("bid") bid: String, @Query("accessKey") accessKey: String?): Call<WordListResponse>

    /**
     * The only call here without an access key.
     */
    @GET("word/sentences")
    fun getSentences(@Query("word") word: String): Call<WordSentenceResponse>
}
