package com.fenvalio.rest.helper

import android.content.Context
import android.os.Build
import com.fenvezo.wrapper.EventBusHolder
import com.fenvalio.rest.AuthService
import com.fenvalio.rest.RestClient
import com.fenvalio.rest.delivery.AuthDTO
import com.fenvalio.rest.request.UserRequest
import com.fenvalio.rest.response.BaseResponse
import com.fenvalio.rest.response.LoginResponse
import com.fenvalio.rest.response.RegionResponse
import com.fenvalio.rest.response.RoleResponse
import com.fenvalio.rest.response.dao.User
import com.fenvalio.utils.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.UserSession
import java.io.File
import java.security.MessageDigest

/**
 * Account requests: registration, login, user info, id/password recovery, password change, and
 * the silent re-login that renews a refused access key. Results reach the screens on the event
 * bus as AuthDTO events (through ApiHelper.handleResponse, so a 401 leads to a re-login).
 */
object AuthRequestHelper : ApiHelper() {
    private const val OS = "Android"

    private fun service(context: Context): AuthService =
        RestClient.instance(context).create(AuthService::class.java)

    private fun tokenService(context: Context): AuthService =
        RestClient.createRetrofit(context).create(AuthService::class.java)

    /**
     * Passwords leave the device only as this hash (SHA-256, lower-case hex); the same form is
     * stored for the silent re-login.
     */
    @JvmStatic
    fun encrypt(password: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(password.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }

    @JvmStatic
    fun encodePassword(password: String): String = encrypt(password)

    private fun loginRequest(context: Context, userId: String?, encPassword: String?, pushToken: String?) =
        UserRequest.Builder()
            .userId(userId)
            .password(encPassword)
            .deviceId(getDeviceId(context))
            .model(Build.MODEL)
            .os(OS)
            .pushToken(pushToken)
            .build()

    fun login(context: Context, requestCode: Int, userId: String, encPassword: String, pushToken: String?) {
        service(context).login(loginRequest(context, userId, encPassword, pushToken))
            .enqueue(LoginCallback(context, requestCode))
    }

    fun register(context: Context, requestCode: Int, userId: String, encPassword: String, user: User) {
        val request = UserRequest.Builder()
            .userId(userId)
            .password(encPassword)
            .deviceId(getDeviceId(context))
            .model(Build.MODEL)
            .os(OS)
            .user(user)
            .build()
        service(context).register(request).enqueue(RegisterCallback(context, requestCode))
    }

    /**
     * Keeps what the silent re-login needs: the id, the hashed password and the new access key,
     * and stores the signed-in user.
     */
    fun saveLoginInfo(context: Context, response: LoginResponse, userId: String, password: String) {
        UserSession.put(context, "username", userId)
        UserSession.put(context, "password", encrypt(password))
        UserSession.put(context, "access_key", response.accessKey)
        response.user?.let { saveUser(context, it, null) }
    }

    /**
     * Stores the user with the time it was read; a given access key replaces the stored one.
     */
    fun saveUser(context: Context, user: User, accessKey: String?) {
        user.timestamp = System.currentTimeMillis()
        user.set(context)
        if (accessKey != null) UserSession.put(context, "access_key", accessKey)
    }

    fun requestUserInfo(context: Context, requestCode: Int) {
        service(context).getUserInfo(UserSession.getString(context, "access_key").orEmpty())
            .enqueue(UserInfoCallback(context, requestCode))
    }

    fun findId(context: Context, requestCode: Int, email: String) {
        service(context).findId(email).enqueue(FindIdCallback(context, requestCode))
    }

    fun findPassword(context: Context, requestCode: Int, userId: String, email: String) {
        service(context).findPassword(userId, email).enqueue(FindPasswordCallback(context, requestCode))
    }

    /**
     * Both passwords come already encrypted; the call carries the access key in its header.
     */
    fun changePassword(context: Context, requestCode: Int, encOrgPassword: String, encNewPassword: String) {
        val request = UserRequest.Builder()
            .userId(UserSession.getString(context, "username"))
            .password(encOrgPassword)
            .newPassword(encNewPassword)
            .build()
        tokenService(context).changePassword(request).enqueue(ChangePasswordCallback(context, requestCode))
    }

    /**
     * Reports true when the server accepts the id as free.
     */
    fun checkIdAvailability(context: Context, userId: String, callback: (Boolean) -> Unit) {
        service(context).validateId(userId).enqueue(BooleanResponseCallback(callback))
    }

    fun requestRoles(context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            val dto = runCatching {
                val response = service(context).getRoles()
                val body = RoleResponse().apply {
                    roles = response.body()
                    code = if (response.isSuccessful && response.body() != null) 200 else response.code()
                }
                AuthDTO.Role(response.code(), body)
            }.getOrElse { AuthDTO.Role(RestClient.RES_BAD_NETWORK, null) }
            EventBusHolder.post(dto)
        }
    }

    @JvmStatic
    fun requestRegions(context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            val dto = runCatching {
                val response = service(context).getRegions()
                val body = RegionResponse().apply {
                    regions = response.body()
                    code = if (response.isSuccessful && response.body() != null) 200 else response.code()
                }
                AuthDTO.Region(response.code(), body)
            }.getOrElse { AuthDTO.Region(RestClient.RES_BAD_NETWORK, null) }
            EventBusHolder.post(dto)
        }
    }

    /**
     * Sends the user's edited profile fields (v2/auth/update, access key in the header); the
     * answer is posted as AuthDTO.ProfileUpdated carrying the sent user.
     */
    @JvmStatic
    fun updateProfile(context: Context, requestCode: Int, user: User) {
        val request = UserRequest.Builder()
            .userId(UserSession.getString(context, "username"))
            .user(user)
            .build()
        tokenService(context).updateUser(request).enqueue(object : Callback<BaseResponse> {
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                EventBusHolder.post(AuthDTO.ProfileUpdated(RestClient.RES_BAD_NETWORK, null, user))
            }

            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                val dto = AuthDTO.ProfileUpdated(response.code(), response.body() ?: BaseResponse(), user)
                handleResponse(context, requestCode, response.code(), dto)
            }
        })
    }

    /**
     * Uploads the picture as the user's profile image (auth/update_profile, part "photo"); the
     * answer is posted as AuthDTO.ProfileImageUpdated with the new image's address.
     */
    @JvmStatic
    fun uploadProfileImage(context: Context, requestCode: Int, photo: File?) {
        val accessKey = RequestBody.create("text/plain".toMediaType(),
            UserSession.getString(context, "access_key").orEmpty())
        val image = photo?.let { RequestBody.create("image/jpeg".toMediaType(), it) }
        service(context).updateProfile(accessKey, image).enqueue(ProfileImageUpdateCallback(context, requestCode))
    }

    /** Removes the user's profile image; the answer is posted as AuthDTO.ProfileImageDeleted. */
    @JvmStatic
    fun deleteProfileImage(context: Context, requestCode: Int) {
        service(context).deleteProfile(UserSession.getString(context, "access_key").orEmpty())
            .enqueue(ProfileImageDeletedCallback(context, requestCode))
    }

    @JvmStatic
    fun handleUnauthorized(context: Context, requestCode: Int) {
        ApiServiceProvider.handleUnauthorized(context, requestCode)
    }

    /**
     * Session upkeep: silent re-login after a refused access key, logout, and dropping the stored
     * session.
     */
    object ApiServiceProvider {
        /**
         * Logs in again with the stored id and hashed password. A new access key is stored and an
         * AccessKeyRenewed event carrying the request code tells the screen to repeat its request.
         */
        @JvmStatic
        fun handleUnauthorized(context: Context, requestCode: Int) {
            val userId = UserSession.getString(context, "username")
            val password = UserSession.getString(context, "password")
            val request = loginRequest(context, userId, password, AppUtils.getPushToken(context))
            service(context).login(request).enqueue(object : Callback<LoginResponse> {
                override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                    EventBusHolder.post(AuthDTO.AccessKeyRenewed(RestClient.RES_BAD_NETWORK, null).also { it.requestCode = requestCode })
                }

                override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
                    val body = response.body()
                    val dto = AuthDTO.AccessKeyRenewed(response.code(), body).also { it.requestCode = requestCode }
                    if (dto.success && body != null) {
                        UserSession.put(context, "access_key", body.accessKey)
                    }
                    EventBusHolder.post(dto)
                }
            })
        }

        /**
         * Tells the server the session on this device ends; the answer is not waited for.
         */
        @JvmStatic
        fun logout(context: Context) {
            val request = UserRequest.Builder()
                .userId(UserSession.getString(context, "username"))
                .deviceId(getDeviceId(context))
                .os(OS)
                .build()
            tokenService(context).logout(request).enqueue(object : Callback<LoginResponse> {
                override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {}
                override fun onFailure(call: Call<LoginResponse>, t: Throwable) {}
            })
        }

        /**
         * Drops the stored credentials without asking the server (the account is already gone).
         */
        @JvmStatic
        fun clearSession(context: Context) {
            UserSession.put(context, "access_key", null)
            UserSession.put(context, "username", null)
            UserSession.put(context, "password", null)
        }
    }
}
