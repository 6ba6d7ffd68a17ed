/*
 * Serves assignments from an in-memory list while it is non-empty and under three minutes old,
 * otherwise from the local store followed by a remote fetch. A successful remote fetch replaces
 * the list, records the time and writes the list back locally.
 */
package com.fenvalio.assignment.repository

import com.fenvalio.assignment.datasource.AssignmentLocalDataSource
import com.fenvalio.assignment.datasource.AssignmentRemoteDataSource
import com.fenvalio.model.assignment.Assignment
import com.fenvalio.utils.AppInitializer
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AssignmentRepository2 @Inject constructor(
    private val remoteDataSource: AssignmentRemoteDataSource,
    private val localDataSource: AssignmentLocalDataSource
) {
    private var cachedAssignments: List<Assignment>? = emptyList()

    companion object {
        //캐시 유지 시간, 3분
        private const val CACHE_VALID_TIME: Long = 1000L * 60 * 3
    }

    suspend fun getAssignments(): List<Assignment>? {
        return if (cachedAssignments.isNullOrEmpty() || isCacheExpired()) {
            // Returns the local list even though the remote fetch inside has already run and may
            // have replaced the cache.
            getAssignmentsFromLocal()
        } else {
            cachedAssignments
        }
    }

    suspend fun refreshAssignments(): List<Assignment>? {
        return getAssignmentsFromRemote()
    }

    private suspend fun getAssignmentsFromLocal(): List<Assignment>? {
        val assignments = localDataSource.loadAssignments()
        cachedAssignments = assignments

        //로컬 데이터 로드 후 서버 데이터를 가져옴
        getAssignmentsFromRemote()

        return assignments
    }

    private suspend fun getAssignmentsFromRemote(): List<Assignment>? {
        val assignments = remoteDataSource.loadAssignments()
        // A null remote result leaves the cache, timestamp and local copy untouched.
        assignments?.let {
            //새로 가져온 데이터를 캐시에 저장하고 시간 갱신
            cachedAssignments = it
            AppInitializer.putLong("assignment_timestamp", System.currentTimeMillis())
            saveAssignmentsToLocal(it)
        }
        return assignments
    }

    private fun isCacheExpired(): Boolean {
        val timestamp = AppInitializer.getLong("assignment_timestamp")
        // Expired once more than 180000 ms have passed since the last successful remote fetch.
        return (System.currentTimeMillis()) - timestamp > CACHE_VALID_TIME
    }

    suspend fun saveAssignmentsToLocal(assignments: List<Assignment>) {
        localDataSource.storeAssignments(assignments)
    }

    fun findAssignmentById(assignmentId: Int): Assignment? {
        // Searches only the memory list, so after clearCache or before any load it finds nothing.
        return cachedAssignments?.firstOrNull { it.assignmentId == assignmentId }
    }

    fun clearCache() {
        cachedAssignments = emptyList()
    }

}
