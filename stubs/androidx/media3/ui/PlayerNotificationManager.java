// Stand-in for androidx.media3.ui.PlayerNotificationManager (media3-ui, not served by Maven Central), written from its
// callers. It posts a notification for the player's current item (title, text, large icon and content intent from the
// MediaDescriptionAdapter), updates it on the player's changes and cancels it when the player stops or is removed.
package androidx.media3.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;

public class PlayerNotificationManager {

    /** Gives the notification its content for the player's current item. */
    public interface MediaDescriptionAdapter {
        CharSequence getCurrentContentTitle(Player player);

        @Nullable
        PendingIntent createCurrentContentIntent(Player player);

        @Nullable
        CharSequence getCurrentContentText(Player player);

        @Nullable
        Bitmap getCurrentLargeIcon(Player player, BitmapCallback callback);
    }

    /** Told when the notification is posted or cancelled (to start or stop the foreground service). */
    public interface NotificationListener {
        default void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
        }

        default void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
        }
    }

    /** Lets an adapter hand over a large icon that was loaded later. */
    public final class BitmapCallback {
        private final int generation;

        private BitmapCallback(int generation) {
            this.generation = generation;
        }

        public void onBitmap(Bitmap bitmap) {
            if (bitmap != null && generation == PlayerNotificationManager.this.generation) {
                pendingLargeIcon = bitmap;
                update();
            }
        }
    }

    private final Context context;
    private final int notificationId;
    private final String channelId;
    private final MediaDescriptionAdapter adapter;
    @Nullable private final NotificationListener notificationListener;
    private final int smallIconResourceId;
    private final NotificationManagerCompat notificationManager;
    /**
     * Each callback rebuilds the notification at once, inside the callback, whereas the library
     * posts its updates through a handler.
     */
    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            update();
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            update();
        }

        @Override
        public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
            generation++;
            pendingLargeIcon = null;
            update();
        }
    };

    @Nullable private Player player;
    private boolean isNotificationStarted;
    private int generation;
    @Nullable private Bitmap pendingLargeIcon;

    protected PlayerNotificationManager(Builder builder) {
        this.context = builder.context.getApplicationContext() != null ? builder.context.getApplicationContext() : builder.context;
        this.notificationId = builder.notificationId;
        this.channelId = builder.channelId;
        this.adapter = builder.mediaDescriptionAdapter;
        this.notificationListener = builder.notificationListener;
        this.smallIconResourceId = builder.smallIconResourceId;
        this.notificationManager = NotificationManagerCompat.from(context);
        if (builder.channelNameResourceId != 0 && Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    context.getString(builder.channelNameResourceId), NotificationManager.IMPORTANCE_LOW);
            if (builder.channelDescriptionResourceId != 0) {
                channel.setDescription(context.getString(builder.channelDescriptionResourceId));
            }
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    public final void setPlayer(@Nullable Player player) {
        if (this.player == player) return;
        if (this.player != null) this.player.removeListener(playerListener);
        this.player = player;
        if (player != null) {
            player.addListener(playerListener);
        }
        update();
    }

    /** Posts the notification again with the player's current state. */
    public final void invalidate() {
        update();
    }

    private boolean shouldShow(Player p) {
        int state = p.getPlaybackState();
        return (state == Player.STATE_BUFFERING || state == Player.STATE_READY) && p.getMediaItemCount() > 0;
    }

    private void update() {
        Player p = player;
        if (p == null || !shouldShow(p)) {
            // No delete intent is set on the notification, so a user's swipe is never seen and
            // listeners always get dismissedByUser false, unlike the library.
            stopNotification(false);
            return;
        }
        Bitmap largeIcon = pendingLargeIcon != null ? pendingLargeIcon
                : adapter.getCurrentLargeIcon(p, new BitmapCallback(generation));
        boolean ongoing = p.isPlaying();
        // The notification carries no action buttons and no media style, unlike the library's,
        // which adds transport actions.
        Notification notification = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(smallIconResourceId)
                .setContentTitle(adapter.getCurrentContentTitle(p))
                .setContentText(adapter.getCurrentContentText(p))
                .setContentIntent(adapter.createCurrentContentIntent(p))
                .setLargeIcon(largeIcon)
                .setOngoing(ongoing)
                .setOnlyAlertOnce(true)
                .setShowWhen(false)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setCategory(NotificationCompat.CATEGORY_TRANSPORT)
                .build();
        notificationManager.notify(notificationId, notification);
        isNotificationStarted = true;
        if (notificationListener != null) {
            notificationListener.onNotificationPosted(notificationId, notification, ongoing);
        }
    }

    private void stopNotification(boolean dismissedByUser) {
        if (!isNotificationStarted) return;
        isNotificationStarted = false;
        notificationManager.cancel(notificationId);
        if (notificationListener != null) {
            notificationListener.onNotificationCancelled(notificationId, dismissedByUser);
        }
    }

    public static class Builder {
        final Context context;
        final int notificationId;
        final String channelId;
        MediaDescriptionAdapter mediaDescriptionAdapter;
        NotificationListener notificationListener;
        int channelNameResourceId;
        int channelDescriptionResourceId;
        /**
         * The library's default small icon is its own drawable, not this platform play icon.
         */
        int smallIconResourceId = android.R.drawable.ic_media_play;

        public Builder(Context context, int notificationId, String channelId) {
            this.context = context;
            this.notificationId = notificationId;
            this.channelId = channelId;
        }

        public Builder setMediaDescriptionAdapter(MediaDescriptionAdapter adapter) {
            this.mediaDescriptionAdapter = adapter;
            return this;
        }

        public Builder setNotificationListener(NotificationListener listener) {
            this.notificationListener = listener;
            return this;
        }

        public Builder setChannelNameResourceId(int channelNameResourceId) {
            this.channelNameResourceId = channelNameResourceId;
            return this;
        }

        public Builder setChannelDescriptionResourceId(int channelDescriptionResourceId) {
            this.channelDescriptionResourceId = channelDescriptionResourceId;
            return this;
        }

        public Builder setSmallIconResourceId(int smallIconResourceId) {
            this.smallIconResourceId = smallIconResourceId;
            return this;
        }

        public PlayerNotificationManager build() {
            // The library falls back to a default adapter when none is set, while this stub throws
            // instead.
            if (mediaDescriptionAdapter == null) {
                throw new IllegalStateException("A MediaDescriptionAdapter is needed");
            }
            return new PlayerNotificationManager(this);
        }
    }
}
