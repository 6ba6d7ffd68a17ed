/*
 * Fetches the Firebase Messaging token and sends it down two paths. requestToken saves a non-empty
 * token and posts an AuthDTO.IssuedFcmToken event carrying the caller's requestCode, with a null
 * token on failure. reregisterSavedToken sends a changed token to the server through
 * AuthService.pushToken. The token saved through AppUtils is shared state: reregistration skips
 * the upload when the fetched token equals it, and TokenRegisterCallback stores the new token only
 * after the server accepts it. Region notice topics are reset and subscribed separately from token
 * handling.
 */
package com.fenvalio.fcm

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.fenvezo.wrapper.EventBusHolder
import com.fenvalio.rest.AuthService
import com.fenvalio.rest.RestClient
import com.fenvalio.rest.delivery.AuthDTO
import com.fenvalio.rest.helper.ApiHelper
import com.fenvalio.rest.response.BaseResponse
import com.fenvalio.rest.response.dao.User
import com.fenvalio.utils.AppUtils
import session.UserSession
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object FcmTokenManager {

  /**
   * Fetches the FCM token and posts the result together with [requestCode].
   */
  fun requestToken(
    context: Context,
    requestCode: Int
  ) {
    // The Firebase task completes asynchronously and its result reaches callers only through the
    // event bus, so listeners match replies to requests by requestCode.
    fetchToken()
      .addOnCompleteListener { handleTokenTask(requestCode, context, it) }
  }

  private fun handleTokenTask(requestCode: Int, context: Context, task: Task<String>) {
    // An empty token is still posted but not saved; a failed task or a null result posts a null
    // token with the same requestCode.
    if (task.isSuccessful && task.result != null) {
      task.result?.let { token ->
        if (token.isNotEmpty()) {
          AppUtils.saveFcmToken(context, token)
        }

        EventBusHolder.post(AuthDTO.IssuedFcmToken(token, requestCode))
      }
    } else {
      EventBusHolder.post(AuthDTO.IssuedFcmToken(null, requestCode))
    }
  }

  private fun fetchToken(): Task<String> = FirebaseMessaging.getInstance().token

  /**
   * Registers the current FCM token with the server if an access key is saved
   * and Play Services are available.
   */
  fun reregisterSavedToken(context: Context) {
    // A missing access key becomes an empty string, which registerIfAvailable treats as a reason
    // to skip registration.
    val accessKey = UserSession.getString(context, "access_key") ?: ""
    registerIfAvailable(context, accessKey)
  }

  private fun isPlayServicesAvailable(context: Context): Boolean =
    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) ==
      ConnectionResult.SUCCESS

  private fun registerIfAvailable(context: Context, accessKey: String) {
    // Both conditions must hold; otherwise no token is fetched and nothing is sent.
    if (isPlayServicesAvailable(context) && accessKey.isNotEmpty()) {
      requestTokenUpdate(context, accessKey)
    }
  }

  private fun registerTokenWithServer(context: Context, accessKey: String, fcmId: String) {
    RestClient
      .createRetrofit(context, false)
      .create(AuthService::class.java)
      .pushToken(accessKey, "Android", ApiHelper.getDeviceId(context), fcmId)
      .enqueue(TokenRegisterCallback(context, fcmId))
  }

  private fun requestTokenUpdate(context: Context, accessKey: String) {
    fetchToken().addOnCompleteListener { handleRefreshedToken(context, accessKey, it) }
  }

  private fun handleRefreshedToken(context: Context, accessKey: String, task: Task<String>) {
    if (task.isSuccessful && task.result != null) {
      task.result?.let { token ->
        if (token.isNotEmpty() && token != AppUtils.getSavedFcmToken(context)) {
          registerTokenWithServer(context, accessKey, token)
        }
      }
    }
  }

  /** Subscribes to the notice topic based on the user's region (JP or TR). */
  fun updateNoticeTopics(user: User) {
    // Unsubscribing first leaves the user in at most one region topic, even after a region change
    // or when the user has neither region. Turkey is checked before Japan, so a user flagged for
    // both gets only the Turkey topic.
    unsubscribeNoticeTopics()
    when {
      user.isFromTurkey -> FirebaseMessaging.getInstance().subscribeToTopic("notice-turkey")
      user.isFromJapan -> FirebaseMessaging.getInstance().subscribeToTopic("notice-japan")
    }
  }

  /** Unsubscribes from all region notice topics. */
  fun unsubscribeNoticeTopics() {
    FirebaseMessaging.getInstance().unsubscribeFromTopic("notice-turkey")
    FirebaseMessaging.getInstance().unsubscribeFromTopic("notice-japan")
  }

  private class TokenRegisterCallback(
    private val context: Context,
    private val token: String
  ) : Callback<BaseResponse?> {
    override fun onResponse(call: Call<BaseResponse?>, response: Response<BaseResponse?>) {
      // Both the HTTP status and the body's own code must equal RES_OK; a null body or any other
      // code leaves the saved token unchanged.
      if (response.code() == RestClient.RES_OK) {
        response.body()?.let {
          if (it.code == RestClient.RES_OK) {
            AppUtils.saveFcmToken(context, token)
          }
        }
      }
    }

    override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {}
  }
}
