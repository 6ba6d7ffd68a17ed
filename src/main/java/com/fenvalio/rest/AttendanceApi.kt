/*
 * Retrofit attendance endpoints. Both POST the access key as a form field: one reads the
 * attendance state and history, and the other records attendance.
 */
package com.fenvalio.rest

import com.fenvalio.rest.response.AttendanceHistoryResponse
import com.fenvalio.rest.response.BaseResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AttendanceApi {

    @FormUrlEncoded
    @POST("attendance/state")
    fun getAttendanceState(@Field("accessKey") accessKey: String?): Call<AttendanceHistoryResponse>

    @FormUrlEncoded
    @POST("attendance/attend")
    fun attend(@Field("accessKey") accessKey: String?): Call<BaseResponse>

}
