/*
 * Redeems a code on the server for the current session: it reads the stored access key from
 * UserSession and passes it with the code to the injected ApiStream.
 */
package com.fenvalio.redeem

import android.content.Context
import com.fenvalio.rest.ApiStream
import com.fenvalio.rest.response.RedeemResponse
import dagger.hilt.android.qualifiers.ApplicationContext
import retrofit2.Response
import session.UserSession
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProductRepository @Inject constructor(
    private val redeemService: ApiStream,
    @param:ApplicationContext private val context: Context
) {
    /**
     * Any exception from the session lookup or the call becomes null, so callers must treat null
     * as a failure separate from an unsuccessful HTTP Response.
     */
    suspend fun redeem(code: String): Response<RedeemResponse>? = runCatching {
        val accessKey = UserSession.get(context, "access_key")
        redeemService.redeem(accessKey, code)
    }.getOrNull()

}
