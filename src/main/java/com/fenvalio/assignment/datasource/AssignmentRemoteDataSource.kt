/*
 * Fetches assignments from the API with the session's stored access key and maps each returned
 * item through Assignment.valueOf.
 */
package com.fenvalio.assignment.datasource

import android.content.Context
import com.fenvalio.model.assignment.Assignment
import com.fenvalio.rest.ApiClient
import session.UserSession
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

class AssignmentRemoteDataSource @Inject constructor(
    private val service: ApiClient,
    @ApplicationContext private val context: Context
) :
    AssignmentDataSource {

    override suspend fun loadAssignments(): List<Assignment>? {
        val accessKey = UserSession.getValue(context,"access_key")
        return try {
            val assignments = service.getAssignments(accessKey)
            // A null body, data or assignments field makes the result null, the same as when the
            // call throws.
            assignments.body()?.data?.assignments?.map {
                Assignment.valueOf(it)
            }
        } catch (_: Throwable) {
            null
        }
    }
}
