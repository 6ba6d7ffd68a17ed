// Stand-in for androidx.media3.session.MediaSession (media3-session, not served by Maven Central), written from its callers.
// It publishes the player's state through a platform media session and passes the platform's transport controls
// (play, pause, skip, seek, stop) back to the player.
package androidx.media3.session;

import android.app.PendingIntent;
import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.PlaybackState;
import androidx.annotation.Nullable;
import androidx.media3.common.Player;

public final class MediaSession {

    private final Player player;
    private final String id;
    private final android.media.session.MediaSession platformSession;
    private final Player.Listener listener = new Player.Listener() {
        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            publishState();
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            publishState();
        }

        @Override
        public void onPositionDiscontinuity(long newPositionMs) {
            publishState();
        }

        @Override
        public void onMediaMetadataChanged(androidx.media3.common.MediaMetadata mediaMetadata) {
            publishMetadata(mediaMetadata);
        }
    };

    /**
     * Building a second session with an id already in use is not checked here, while the library
     * throws IllegalStateException for a duplicate id.
     */
    private MediaSession(Context context, Player player, String id, @Nullable PendingIntent sessionActivity) {
        this.player = player;
        this.id = id;
        // The platform session is tagged as the library tags it, so the default empty id works.
        this.platformSession = new android.media.session.MediaSession(context, "androidx.media3.session.id." + id);
        if (sessionActivity != null) platformSession.setSessionActivity(sessionActivity);
        platformSession.setCallback(new android.media.session.MediaSession.Callback() {
            @Override
            public void onPlay() {
                if (player.getPlaybackState() == Player.STATE_IDLE) player.prepare();
                player.play();
            }

            @Override
            public void onPause() {
                player.pause();
            }

            @Override
            public void onSkipToNext() {
                player.seekToNext();
            }

            @Override
            public void onSkipToPrevious() {
                player.seekToPrevious();
            }

            @Override
            public void onSeekTo(long pos) {
                player.seekTo(pos);
            }

            @Override
            public void onStop() {
                player.stop();
            }
        });
        player.addListener(listener);
        platformSession.setActive(true);
        publishMetadata(player.getMediaMetadata());
        publishState();
    }

    public Player getPlayer() {
        return player;
    }

    public String getId() {
        return id;
    }

    /** The platform session token, for notifications that show the media style. */
    public android.media.session.MediaSession.Token getPlatformToken() {
        return platformSession.getSessionToken();
    }

    public void release() {
        player.removeListener(listener);
        platformSession.setActive(false);
        platformSession.release();
    }

    private void publishState() {
        int state;
        switch (player.getPlaybackState()) {
            case Player.STATE_READY:
                state = player.isPlaying() ? PlaybackState.STATE_PLAYING : PlaybackState.STATE_PAUSED;
                break;
            case Player.STATE_BUFFERING:
                state = PlaybackState.STATE_BUFFERING;
                break;
            case Player.STATE_ENDED:
            case Player.STATE_IDLE:
            default:
                state = PlaybackState.STATE_STOPPED;
        }
        // The advertised actions are a fixed set whatever commands the player offers, while the
        // library derives them from the player's available commands.
        platformSession.setPlaybackState(new PlaybackState.Builder()
                .setActions(PlaybackState.ACTION_PLAY | PlaybackState.ACTION_PAUSE | PlaybackState.ACTION_PLAY_PAUSE
                        | PlaybackState.ACTION_SKIP_TO_NEXT | PlaybackState.ACTION_SKIP_TO_PREVIOUS
                        | PlaybackState.ACTION_SEEK_TO | PlaybackState.ACTION_STOP)
                .setState(state, player.getCurrentPosition(), player.isPlaying() ? player.getPlaybackParameters().speed : 0f)
                .build());
    }

    private void publishMetadata(androidx.media3.common.MediaMetadata metadata) {
        MediaMetadata.Builder builder = new MediaMetadata.Builder();
        if (metadata.title != null) builder.putText(MediaMetadata.METADATA_KEY_TITLE, metadata.title);
        if (metadata.subtitle != null) builder.putText(MediaMetadata.METADATA_KEY_DISPLAY_SUBTITLE, metadata.subtitle);
        if (metadata.albumTitle != null) builder.putText(MediaMetadata.METADATA_KEY_ALBUM, metadata.albumTitle);
        if (metadata.artworkUri != null) builder.putString(MediaMetadata.METADATA_KEY_ART_URI, metadata.artworkUri.toString());
        // Duration is read only when metadata is published, so a duration that is unknown at that
        // moment (not above zero) stays missing until the next metadata change; the library also
        // updates it when the timeline changes.
        long duration = player.getDuration();
        if (duration > 0) builder.putLong(MediaMetadata.METADATA_KEY_DURATION, duration);
        platformSession.setMetadata(builder.build());
    }

    /** The controller asking for the session. */
    public static final class ControllerInfo {
        private final String packageName;

        public ControllerInfo(String packageName) {
            this.packageName = packageName;
        }

        public String getPackageName() {
            return packageName;
        }
    }

    public static final class Builder {
        private final Context context;
        private final Player player;
        private String id = "";
        private PendingIntent sessionActivity;

        public Builder(Context context, Player player) {
            this.context = context;
            this.player = player;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setSessionActivity(PendingIntent sessionActivity) {
            this.sessionActivity = sessionActivity;
            return this;
        }

        public MediaSession build() {
            return new MediaSession(context, player, id, sessionActivity);
        }
    }
}
