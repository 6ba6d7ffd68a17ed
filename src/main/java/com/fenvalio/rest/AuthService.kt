/*
 * Declares the Retrofit endpoints for account and inquiry calls. Retrofit builds the
 * implementation, so each method only maps a path and HTTP verb to a request shape and a response
 * type. Requests use three encodings: bodies built from UserRequest, form fields under
 * FormUrlEncoded, and multipart parts. Most methods return a Call that the caller must execute or
 * enqueue, while the suspend ones run in a coroutine and return the Response directly.
 */
package com.fenvalio.rest

import com.fenvalio.rest.request.UserRequest
import com.fenvalio.rest.response.BaseResponse
import com.fenvalio.rest.response.LoginResponse
import com.fenvalio.rest.response.ProfileResponse
import com.fenvalio.rest.response.UserResponse
import com.fenvalio.rest.response.dao.Region
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

interface AuthService {
    @POST("v2/auth/login")
    fun login(@Body login: UserRequest): Call<LoginResponse>

    /**
     * Uses the same path as login, but because it is suspend it returns the Response without a
     * Call, so the caller checks isSuccessful and reads the body itself.
     */
    @POST("v2/auth/login")
    suspend fun loginSuspend(@Body login: UserRequest): Response<LoginResponse>

    /**
     * Each Field becomes a key=value pair in a form-encoded body, so the keys here must match the
     * server's parameter names exactly.
     */
    @FormUrlEncoded
    @POST("auth/pushtoken")
    fun pushToken(
        @Field("accessKey") accessKey:String,
        @Field("os") os:String,
        @Field("deviceid") deviceid:String,
        @Field("token") token:String): Call<BaseResponse>

    @FormUrlEncoded
    @POST("auth/validate")
    fun validateId(@Field("id") id:String): Call<BaseResponse>

    @POST("v2/auth/registration")
    fun register(@Body registration: UserRequest): Call<BaseResponse>

    @PUT("v2/auth/update")
    fun updateUser(@Body registration: UserRequest): Call<BaseResponse>

    @FormUrlEncoded
    @POST("auth/find_id")
    fun findId(@Field("email") email:String): Call<BaseResponse>

    @FormUrlEncoded
    @POST("auth/find_password")
    fun findPassword(@Field("id") id:String, @Field("email") email:String): Call<BaseResponse>

    @FormUrlEncoded
    @POST("auth/userinfo")
    fun getUserInfo(@Field("accessKey") accessKey:String): Call<UserResponse>

    @FormUrlEncoded
    @POST("auth/delete_profile")
    fun deleteProfile(@Field("accessKey") accessKey:String): Call<BaseResponse>

    @Multipart
    @POST("auth/update_profile")
    fun updateProfile(@Part("accessKey") accessKey: RequestBody,
                      @Part("file\"; name=\"photo\"; filename=\"image.jpg") photo: RequestBody?)
    : Call<ProfileResponse>

    /**
     * Each RequestBody becomes one multipart part with the given name. Role and attached are
     * nullable, and Retrofit omits them when they are null.
     */
    @Multipart
    @POST("v2/inquiry")
    fun submitInquiry(
        @Part("details") details: RequestBody,
        @Part("email") email: RequestBody,
        @Part("inquiryType") inquiryType: RequestBody,
        @Part("institution") institution: RequestBody,
        @Part("name") name: RequestBody,
        @Part("Location") Location: RequestBody,
        @Part("region") region: RequestBody,
        @Part("role") role: RequestBody?,
        @Part("subject") subject: RequestBody,
        @Part("file\"; name=\"attached\"; filename=\"attached.jpg") attached: RequestBody? ,
    ): Call<BaseResponse>

    /**
     * Unlike the form calls, this one sends accessKey in the URL query string rather than in the
     * body.
     */
    @POST("v2/auth/leave")
    fun leave(@Query("accessKey") accessKey: String): Call<BaseResponse>

    @GET("v2/auth/role")
    suspend fun getRoles(): Response<List<String>>

    @POST("v2/auth/logout")
    fun logout(@Body logout: UserRequest): Call<LoginResponse>

    @GET("v2/regions")
    suspend fun getRegions(): Response<List<Region>>

    /**
     * Posts to the same v2/inquiry path as submitInquiry and adds applicationInfo, circumstance
     * and systemInfo parts. The attached part uses the same quoted-name header and is dropped when
     * null.
     */
    @Multipart
    @POST("v2/inquiry")
    fun submitInquiryWithSystemInfo(
        @Part("applicationInfo") applicationInfo: RequestBody,
        @Part("circumstance") circumstance: RequestBody,
        @Part("details") details: RequestBody,
        @Part("email") email: RequestBody,
        @Part("inquiryType") inquiryType: RequestBody,
        @Part("institution") institution: RequestBody,
        @Part("name") name: RequestBody,
        @Part("Location") Location: RequestBody,
        @Part("region") region: RequestBody,
        @Part("role") role: RequestBody?,
        @Part("subject") subject: RequestBody,
        @Part("systemInfo") systemInfo: RequestBody,
        @Part("file\"; name=\"attached\"; filename=\"attached.jpg") attached: RequestBody? ,
    ): Call<BaseResponse>

    @PUT("v2/auth/change_password")
    fun changePassword(@Body request: UserRequest): Call<BaseResponse>

}
