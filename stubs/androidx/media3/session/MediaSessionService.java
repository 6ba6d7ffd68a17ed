// Stand-in for androidx.media3.session.MediaSessionService (media3-session, not served by Maven Central), written from its
// callers. A bound client gets the session from onGetSession; the service keeps the sessions it handed out and releases
// nothing itself (the subclass releases its session in onDestroy, as with the library).
package androidx.media3.session;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.List;

public abstract class MediaSessionService extends Service {

    public static final String SERVICE_INTERFACE = "androidx.media3.session.MediaSessionService";

    private final List<MediaSession> sessions = new ArrayList<>();

    @Nullable
    public abstract MediaSession onGetSession(MediaSession.ControllerInfo controllerInfo);

    public final void addSession(MediaSession session) {
        if (!sessions.contains(session)) sessions.add(session);
    }

    public final void removeSession(MediaSession session) {
        sessions.remove(session);
    }

    public final List<MediaSession> getSessions() {
        return new ArrayList<>(sessions);
    }

    /** Binder handed to a client bound with SERVICE_INTERFACE, giving it the session. */
    public final class SessionBinder extends Binder {
        @Nullable
        public MediaSession getSession(String packageName) {
            MediaSession session = onGetSession(new MediaSession.ControllerInfo(packageName));
            if (session != null) addSession(session);
            return session;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(@Nullable Intent intent) {
        if (intent == null || !SERVICE_INTERFACE.equals(intent.getAction())) return null;
        return new SessionBinder();
    }
}
