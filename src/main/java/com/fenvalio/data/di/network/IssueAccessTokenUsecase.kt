/*
 * Logs in again using the username and password kept in UserSession, plus the device id, model and
 * push token, and wraps the returned LoginResponse in a Result. Any throwable from the call
 * becomes Result.failure, so callers such as AccessTokenAutoRenewalInterceptor receive failures as
 * values, not exceptions.
 */
package com.fenvalio.data.di.network

import android.content.Context
import android.os.Build
import com.fenvalio.rest.AuthService
import com.fenvalio.rest.helper.ApiHelper
import com.fenvalio.rest.request.UserRequest
import com.fenvalio.rest.response.LoginResponse
import com.fenvalio.utils.AppUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import session.UserSession
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class IssueAccessTokenUsecase @Inject constructor(
    @ApplicationContext  private val context: Context,
    private val service: AuthService
) {

    suspend fun execute(): Result<LoginResponse> {
        val username = UserSession.get(context, "username")
        val password = UserSession.get(context, "password")
        val firebaseToken = AppUtils.getPushToken(context)
        val userRequest = UserRequest.Builder()
            .userId(username)
            .password(password)
            .deviceId(ApiHelper.getDeviceId(context))
            .model(Build.MODEL)
            .os("Android")
            .pushToken(firebaseToken)
            .build()
        return try {
            val loginResModelCall =
                service.loginSuspend(userRequest)
            // Retrofit gives a null body for non-2xx responses, so those end in the catch below as
            // failures through the !! check.
            loginResModelCall.let { Result.success(it.body()!!) }
        } catch (ex: Throwable) {
            Result.failure(ex)
        }
    }
}
