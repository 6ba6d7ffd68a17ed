/*
 * Requests a chat context id for a content, activity type and level, sending the stored access
 * key; any exception gives null.
 */
package com.fenvalio.bookshelf.view.mdl.usecase

import android.content.Context
import com.fenvalio.rest.ApiService
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import session.UserSession

@Singleton
class GetLauraContextIdUsecase @Inject constructor(
    private val service: ApiService,
    @ApplicationContext private val context: Context
) {
    suspend fun fetchLauraContextId(contentId: String, activityType: String, level: String): String? {
        return runCatching {
            // Reading the key inside runCatching makes session errors return null, the same as
            // request errors or a missing body.
            val accessKey = UserSession.get(context, "access_key")
            service.getLauraContextId(accessKey, contentId, activityType, level).body()?.data?.chatContextId
        }.getOrNull()

    }
}
