package com.fenvalio.util

import android.content.Context
import android.content.pm.PackageManager
import com.fenvezo.wrapper.EventBusHolder
import com.fenvalio.rest.VersionService
import com.fenvalio.rest.RestClient
import com.fenvalio.rest.delivery.VersionDTO
import com.fenvalio.rest.helper.ApiHelper
import com.fenvalio.rest.request.UserRequest
import com.fenvalio.rest.response.VersionResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Requests the latest app version from the server and hands the result on.
 */
object VersionChecker {

    /**
     * Level when no newer version is reported; the NEW_VERSION_EXIST_* levels below rise from 1 to
     * 3.
     */
    const val CURRENT_VERSION = 0

    /** Signifies low version update exists.  */
    const val NEW_VERSION_EXIST_LOW = 1

    /** Signifies middle version update exists  */
    const val NEW_VERSION_EXIST_MIDDLE = 2

    /** Signifies high version update exists  */
    const val NEW_VERSION_EXIST_HIGH = 3

    /**
     * Fetch checkVersion for request code
     */
    @JvmStatic
    fun checkVersion(context: Context, requestCode: Int) {
        val versionService = RestClient
            .createRetrofit(context, false)
            .create(VersionService::class.java)

        val appVersionName = getAppVersionName(context)
        val call = versionService.getVersion(
            UserRequest.Builder()
                .os("Android")
                .version(appVersionName)
                .build()
        )

        call.enqueue(object : Callback<VersionResponse> {
            override fun onFailure(call: Call<VersionResponse>, t: Throwable) {
                // -1 marks a transport failure, so subscribers can tell it from any real HTTP
                // status code.
                EventBusHolder.post(VersionDTO.Update(RestClient.RES_BAD_NETWORK))
            }

            override fun onResponse(
                call: Call<VersionResponse>,
                response: Response<VersionResponse>
            ) {
                // Non-2xx responses also land here, and Retrofit leaves their body null, so the
                // status code is passed along with the body.
                val update = VersionDTO.Update(response.code(), response.body())
                ApiHelper.handleResponse(context, requestCode, response.code(), update)
            }
        })
    }

    /**
     * Gets application version name.
     *
     * @param context Activity context
     * @return A string of application version
     */
    fun getAppVersionName(context: Context): String {
        // Stays empty if this package's info can't be read, and the request is still sent.
        var versionName = ""
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            versionName = packageInfo.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return versionName
    }
}
