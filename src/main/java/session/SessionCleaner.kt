/*
 * Ends a user session by first calling the API provider, then wiping local state: app data, notice
 * topic subscriptions, session and user stores, and the book, assignment, playlist, REST and medal
 * caches. Both public entry points run the same private cleanup. They differ only in whether they
 * call logout or clearSession first. The nested classes carry no behavior.
 */
package session

import android.content.Context
import com.fenvalio.assignment.datasource.AssignmentLocalDataSource
import com.fenvalio.audiobook.datasource.PlaylistDeleteLocalDatasource
import com.fenvalio.audiobook.datasource.PlaylistLocalDataSource
import com.fenvalio.fcm.FcmTokenManager
import com.fenvalio.medal.CacheMedal
import com.fenvalio.model.books.cache.BookCache
import com.fenvalio.rest.helper.AuthRequestHelper.ApiServiceProvider
import com.fenvalio.rest.helper.RestHelper
import com.fenvalio.rest.response.dao.User
import com.fenvalio.utils.AppInitializer
import com.fenvalio.utils.AppUtils

object SessionCleaner {

    private fun clearAllCaches(context: Context) {
        AppUtils.clearAppData(context)
        FcmTokenManager.unsubscribeNoticeTopics()
        UserSession.clear(context)
        User.clear(context)
        BookCache.clear(context)
        // Initialization runs mid-sequence, after the session, user and book stores are cleared
        // and before the assignment, playlist, REST and medal caches are removed.
        AppInitializer.initialize()
        AssignmentLocalDataSource.deleteAssignmentsFile(context)
        PlaylistLocalDataSource.clearCache(context)
        PlaylistDeleteLocalDatasource.clearPlaylistFile(context)
        RestHelper.clearRestCache(context)
        CacheMedal.clearMedalList(context)
    }

    fun logout(context: Context) {
        ApiServiceProvider.logout(context)

        clearAllCaches(context)
    }

    fun logoutAndWipe(context: Context) {
        ApiServiceProvider.clearSession(context)
        clearAllCaches(context)
    }

    class EmptyState {
    }

    class LogoutOptions(val launchLogin: Boolean) {
    }
}
