/*
 * Declares Retrofit endpoints under the mdr paths: a form-encoded stage update, a deletion driven
 * by query parameters, and multipart audio uploads for pronunciation and transcription. The first
 * three methods return Call, which the caller must execute or enqueue. The v2 methods are suspend
 * functions returning Response, so they must be called from a coroutine.
 */
package com.fenvalio.rest

import com.fenvalio.rest.response.BaseResponse
import com.fenvalio.rest.response.SpeechResponse
import com.fenvalio.rest.response.SpeechV2Response
import com.fenvalio.rest.response.transcribe.TranscribeResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface MdrService {
    @POST("mdr/{bid}")
    @FormUrlEncoded
    fun updateStage(
    	@Path("bid") bid: String?,
	    @Field("accessKey") accessKey: String?,
	    @Field("stage") stage: Int
    ): Call<BaseResponse?>

	/**
	 * The DELETE has no body, so accessKey and target travel as query parameters.
	 */
	@DELETE("mdr/{bid}")
	fun deleteRecording(
		@Path("bid") bid: String,
		@Query("accessKey") accessKey: String,
		@Query("target") target: Int
	): Call<BaseResponse>

	/**
	 * The quoted part name makes the Content-Disposition read name="file"; filename="audio.mp3".
	 * Because every part is a RequestBody, the caller chooses each media type.
	 */
	@POST("mdr/pronounce/{bid}")
	@Multipart
	fun uploadPronunciation(
		@Part("accessKey") accessKey: RequestBody?,
		@Path("bid") bid: String?,
		@Part("duration") duration: RequestBody?,
		@Part("file\"; filename=\"audio.mp3") file: RequestBody?,
		@Part("sidx") sidx: RequestBody?
	): Call<SpeechResponse?>

	/**
	 * This call combines a path id, a contentId query parameter and multipart parts, and names the
	 * audio file audio.m4a.
	 */
	@POST("v2/mdr/pronounce/{bookId}")
	@Multipart
	suspend fun uploadPronunciationV2(
		@Part("accessKey") accessKey: RequestBody,
		@Part("audio\"; filename=\"audio.m4a") audio: RequestBody,
		@Path("bookId") bookId: String,
		@Part("spindleSentenceId") spindleSentenceId: RequestBody,
		@Query("contentId") contentId: String,
		@Part("duration") duration: RequestBody
	): Response<SpeechV2Response>

	/**
	 * Retrofit leaves out a null audio part. It sends expectedWords as a repeated query parameter,
	 * so ["a","b"] becomes expectedWords=a&expectedWords=b, and a null list sends nothing.
	 */
	@POST("v2/mdr/transcribe")
	@Multipart
	suspend fun transcribeAudio(
		@Part("accessKey") accessKey: RequestBody,
		@Part("audio\"; filename=\"audio.m4a") audio: RequestBody?,
		@Part("bid") bid: RequestBody,
		@Query("contentId") contentId: String,
		@Query("expectedWords") expectedWords: List<String>?,
		@Part("exerciseId") exerciseId: RequestBody
	): Response<TranscribeResponse?>
}
