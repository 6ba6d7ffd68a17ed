package com.fenvalio.session;

import android.content.Context;

import com.fenvalio.rest.response.dao.Region;

import session.SessionCleaner;

/**
 * Ends the signed-in session, and the bus events the profile screens exchange about it.
 */
public final class SessionManager {

    private SessionManager() {
    }

    /**
     * Ends the session on the server and clears every local trace of the user.
     */
    public static void clearSession(Context context) {
        SessionCleaner.INSTANCE.logoutAndWipe(context);
    }

    /**
     * Posted when the session's access key is dropped or renewed; screens showing the user's data
     * close on it.
     */
    public static class AccessKeyRenewalEvent {
        public final boolean sessionCleared;

        public AccessKeyRenewalEvent(boolean sessionCleared) {
            this.sessionCleared = sessionCleared;
        }
    }

    /** Posted when the user picks a region from the region list. */
    public static class RegionSelectedEvent {
        public final Region region;

        public RegionSelectedEvent(Region region) {
            this.region = region;
        }
    }
}
