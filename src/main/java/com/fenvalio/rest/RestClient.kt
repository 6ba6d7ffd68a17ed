/*
 * Holds server result codes and builds Retrofit instances over OkHttp clients. Each client adds an
 * interceptor that sets Accept-Language from the default locale and, when a key is given, an
 * accessKey header. Each client also uses 30-second connect, read and write timeouts, follows
 * redirects and retries failed connections. createRetrofit takes the key from UserSession when
 * asked, while instance and httpClient send no key. showErrorToast turns some account and login
 * codes into toasts.
 */
package com.fenvalio.rest

import android.content.Context
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import common.R
import session.UserSession
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit

object RestClient {
	const val RES_OK = 200
	const val RES_UNAUTHORIZED = 401
	/**
	 * -1 lies outside the HTTP status range, so it cannot match a code sent by the server.
	 */
	const val RES_BAD_NETWORK = -1
	/**
	 * This has the same value as RES_OK, so a check against either one matches 200.
	 */
	const val RES_BOOK_COMPLETED_OK = 200
	private const val RES_ERR_ID_NOT_EXIST = 402
	private const val RES_ERR_ID_PASSWORD_NOT_MATCH = 410
	/**
	 * This holds the same 410 as the private constant that showErrorToast uses.
	 */
	const val RES_ERR_PASSWORD_NOT_MATCH = 410
	const val RES_ERR_CAN_NOT_CHANGE_CURRENT_PASSWORD = 412
	private const val RES_ERR_ACCOUNT_DORMANT = 450
	private const val RES_ERR_ACCOUNT_LEAVE = 451
	const val RES_ERR_ENROLLED_DEVICE_EXCEED = 470
	const val RES_ERR_ATTENDANCE_ALREADY = 490
	const val RES_ERR_ATTENDANCE_FAIL = 491
	const val RES_ERR_CODE_INVALID = 500
	const val RES_ERR_CODE_ALREADY_USED = 501
	const val RES_ERR_CODE_ALREADY_ADDED = 502
	const val RES_ERR_CODE_COLLECTION_REMOVED = 503
	const val RES_ERR_CODE_EXPIRED = 1001
	const val RES_ERR_CODE_EXISTING_COLLECTION_IN_USE = 1015

	const val OS = "Android"

	const val TIMEOUT = 30L


	///////////////////////////////////////////////////////////////////////////
	// RetroFit
	///////////////////////////////////////////////////////////////////////////
	private val gson: Gson = GsonBuilder().setLenient().create()

	/**
	 * Each call builds a new Retrofit on a new keyless OkHttpClient, because the httpClient getter
	 * builds a client on every access. Retrofit requires the base_url resource to end in '/'.
	 */
	val instance: (Context) -> Retrofit = { context ->
        Retrofit.Builder()
            .baseUrl(context.getString(R.string.base_url)) // baseUrl - this is the URL to the root of the API.
            .client(httpClient)
	        .addConverterFactory(GsonConverterFactory.create(gson)) // addConverterFactory - this adds a converter. If you don't do this, retrofit will not know how to deserialize the JSON/XML to data
            .build()
    }

	/**
	 * 헤더에 엑세스키 토큰 없이 리트로핏 클라이언트 생성
	 */
	val httpClient: OkHttpClient
		get() = createHttpClient(null)

	/**
	 * 헤더에 엑세스키 토큰 유무와 관련하는 리트로핏 생성
	 * @param isRequestToken 엑세스키 토큰 포함
	 */
	fun createRetrofit(context: Context, isRequestToken: Boolean = true): Retrofit =
        Retrofit.Builder()
            .baseUrl(
                context.getString(R.string.base_url))
            .addConverterFactory(GsonConverterFactory.create(gson)).apply {
                // Without a token the client is built with no access key header.
                if (isRequestToken)
                    // The key is read only once, when this is built. A later change to the stored
                    // key needs a new Retrofit, and if the lookup returns null, no accessKey
                    // header is sent.
                    client(createHttpClient(UserSession.getString(context, "access_key")))
                else
                    client(createHttpClient(null))
            }.build()

	/**
	 * 헤더에 엑세스키 토큰 유무와 관련하는 OkHttpClient 생성
	 * @param accessKey 엑세스키 토큰 포함
	 */
	private fun createHttpClient(accessKey: String?): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(object : Interceptor {
	            @Throws(IOException::class)
	            override fun intercept(chain: Interceptor.Chain): Response {
		            // newBuilder keeps the request's existing headers. addHeader appends rather
		            // than replaces, so a request that already carries either header ends up with
		            // two values.
		            val requestBuilder = chain.request().newBuilder()
		            // Only the language code is sent, so an en_US locale sends "en".
		            requestBuilder.addHeader("Accept-Language", Locale.getDefault().getLanguage())
		            if (accessKey != null)
		            	requestBuilder.addHeader("accessKey", accessKey)
		            return chain.proceed(requestBuilder.build())
	            }
            }).retryOnConnectionFailure(true)
            .followRedirects(true)
            .connectTimeout(TIMEOUT,TimeUnit.SECONDS)
            .readTimeout(TIMEOUT,TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT,TimeUnit.SECONDS)
            .build()

	/**
	 * Only 402, 410, 450 and 451 show a toast, and 402 and 410 share one message. Any other code
	 * shows nothing.
	 */
	fun showErrorToast(context: Context, errorCode: Int) {
        when (errorCode) {
	        RES_ERR_ID_NOT_EXIST-> // 402
		        Toast.makeText(context,R.string.toast_id_or_password_invalid,Toast.LENGTH_LONG).show()
	        RES_ERR_ID_PASSWORD_NOT_MATCH-> // 410
		        Toast.makeText(context,R.string.toast_id_or_password_invalid,Toast.LENGTH_LONG).show()
	        RES_ERR_ACCOUNT_DORMANT-> // 450
		        Toast.makeText(context,R.string.toast_account_dormant,Toast.LENGTH_LONG).show()
	        RES_ERR_ACCOUNT_LEAVE->// 451
		        Toast.makeText(context,R.string.toast_account_leave,Toast.LENGTH_LONG).show()
        }
    }
}
