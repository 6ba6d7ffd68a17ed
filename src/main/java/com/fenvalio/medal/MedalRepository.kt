package com.fenvalio.medal

import android.content.Context
import com.fenvalio.rest.response.dao.Medal
import com.fenvalio.rest.response.dao.Medals
import dagger.hilt.android.qualifiers.ApplicationContext
import session.UserSession
import javax.inject.Inject

/**
 * The user's medals: one per medal type, at the highest level reached. Fresh from the server when
 * it answers (and then cached by CacheMedal), else the cached list.
 */
class MedalRepository @Inject constructor(
    private val dataSource: MedalDataSource,
    @ApplicationContext private val context: Context
) {

    suspend fun loadMedals(): List<Medal> {
        val remote = dataSource.fetchMedals(UserSession.get(context, "access_key"))
            ?: return CacheMedal.getMedalList(context)
        val medals = highestLevels(remote)
        CacheMedal.saveMedalList(context, medals)
        return medals
    }

    companion object {
        /** Keeps, for each medal type, only the medal of the highest level, ordered by type. */
        @JvmStatic
        fun highestLevels(medals: List<Medals>): List<Medal> =
            medals.groupBy { it.type }
                .map { (_, levels) -> levels.maxByOrNull { it.level }!! }
                .sortedBy { it.type }
                .map { Medal(it.type, it.level, it.next, it.image_url ?: "") }
    }
}
