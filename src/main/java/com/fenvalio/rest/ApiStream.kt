package com.fenvalio.rest

import com.fenvalio.rest.response.RedeemResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Redeem codes that add books or collections to the account.
 */
interface ApiStream {
    @FormUrlEncoded
    @POST("v2/redeem")
    suspend fun redeem(
        @Field("accessKey") accessKey: String?,
        @Field("code") code: String
    ): Response<RedeemResponse>
}
