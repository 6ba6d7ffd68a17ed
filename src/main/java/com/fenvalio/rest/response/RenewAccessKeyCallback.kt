/*
 * Wraps a Retrofit callback so that an unauthorized response triggers a fresh login before the
 * caller continues. A response with any other code and a body goes to onSuccess. An unauthorized
 * one, if the context is still alive, first fetches the user's registered devices. It logs in
 * again only when fewer than two devices are registered or this device is among them. A successful
 * login stores the new access key in UserSession and then calls onAccessKeyRenewed, and every
 * failure path posts a ModuleLogger event instead of calling back.
 */
package com.fenvalio.rest.response

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import com.fenvezo.wrapper.EventBusHolder
import com.fenvalio.rest.AuthService
import com.fenvalio.rest.DeviceService
import com.fenvalio.rest.RestClient
import com.fenvalio.rest.request.UserRequest
import com.fenvalio.utils.AppUtils
import javax.inject.Inject
import java.lang.ref.WeakReference
import session.UserSession
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.ModuleLogger

/**
 * With one device registered, login is retried; with two, only if this device's ID is one of them.
 */
private const val MAX_DEVICE_COUNT = 2

abstract class RenewAccessKeyCallback<T>(context: Context) : Callback<T> {
    /**
     * Held weakly so a pending request does not keep the Context alive; if it has been collected,
     * an unauthorized response is dropped silently.
     */
    val context: WeakReference<Context> = WeakReference(context)
    @Inject
    lateinit var deviceService: DeviceService

    /**
     * 최대 디바이스 등록을 초과 한 경우가 아닐 경우 (< 최대 등록 가능 디바이스)인 경우 현재 등록된 갯수랑 비교 해서 등록 가능하면 로그인 재 시도
     */
    private fun renewAccessKey(context: Context) {
        val deviceService = RestClient.instance(context).create(DeviceService::class.java)
        // The same session keys "username" and "password" are read again by login for the login
        // request.
        val userId = UserSession.get(context, "username")
        val password = UserSession.get(context, "password")

        deviceService.getUserDevices(userId, password).enqueue(object : Callback<DeviceResponse?> {
            override fun onFailure(call: Call<DeviceResponse?>, t: Throwable) {
                EventBusHolder.post(ModuleLogger())
            }

            override fun onResponse(call: Call<DeviceResponse?>, response: Response<DeviceResponse?>) {
                // A missing body ends the flow without posting an event or calling back.
                val userDeviceResponse = response.body() ?: return

                val userDeviceCount = userDeviceResponse.userDeviceContainer.userDevices.size
                // Example: a count of 2 that includes this device's ID still passes, since the
                // device is already registered.
                if (userDeviceCount < MAX_DEVICE_COUNT || userDeviceResponse.userDeviceContainer.userDevices.any { userDevice ->
                    userDevice.deviceId == DeviceHelper.getDeviceId(context)
                }) {
                    //로그인으로
                    login(context)
                } else {
                    EventBusHolder.post(ModuleLogger())
                }
            }
        })
    }

    private fun login(context: Context) {
        val authService = RestClient.instance(context).create(AuthService::class.java)
        val userId = UserSession.get(context, "username")
        val password = UserSession.get(context, "password")
        val pushToken = AppUtils.getPushToken(context)

        val requestBody = UserRequest.Builder()
                .userId(userId)
                .password(password)
                .deviceId(DeviceHelper.getDeviceId(context))
                .model(Build.MODEL)
                .os("Android")
                .pushToken(pushToken)
                .build()

        authService.login(requestBody).enqueue(object : Callback<LoginResponse?> {
            override fun onFailure(call: Call<LoginResponse?>, t: Throwable) {
                EventBusHolder.post(ModuleLogger())
            }

            override fun onResponse(call: Call<LoginResponse?>, response: Response<LoginResponse?>) {
                // Both the OK code and a non-null body are required; an OK response with an empty
                // body takes the failure branch.
                if (response.code() == RestClient.RES_OK && response.body() != null) {
                    val body = response.body()!!

                    // Written before onAccessKeyRenewed runs, so code in that callback already
                    // sees the new key.
                    UserSession.put(context, "access_key", body.accessKey)
                    onAccessKeyRenewed()
                } else {
                    EventBusHolder.post(ModuleLogger())
                }
            }
        })
    }


    override fun onResponse(call: Call<T>, response: Response<T>) {
        // An unauthorized response never reaches onSuccess, even when it has a body.
        if (response.code() == RestClient.RES_UNAUTHORIZED) {
            context.get()?.let { renewAccessKey(it) }
        } else if (response.body() != null) {
            onSuccess(response.body()!!)
        }
    }

    protected abstract fun onSuccess(body: T)

    /**
     * Called only after a new access key has been saved, and on no failure path.
     */
    protected abstract fun onAccessKeyRenewed()

    object DeviceHelper {
        @SuppressLint("HardwareIds")
        fun getDeviceId(context: Context?): String {
            // Reads the Android ID secure setting; this value is compared against the registered
            // devices and sent as deviceId at login.
            return Settings.Secure.getString(context!!.contentResolver, Settings.Secure.ANDROID_ID)
        }
    }
}
