/*
 * Wraps Media3's PlayerNotificationManager so the player's notification follows playback, and
 * reports each post and cancellation to the owner through two callbacks. show attaches the player,
 * which lets the manager start posting, and hide detaches it. Every post caches the notification
 * before onPosted runs, and every cancellation clears the cache before onCancelled runs.
 */
package com.fenvalio.audiobook.player.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerNotificationManager
import com.taldaro.orc.R

/**
 * Shows the player's notification while an audiobook plays. [onCancelled] runs when the
 * notification goes away; [onPosted] is told whether the posted notification is ongoing (playing),
 * so the service can hold or leave the foreground.
 */
class NotificationController(
    private val context: Context,
    private val player: ExoPlayer,
    private val onCancelled: () -> Unit,
    private val onPosted: (Boolean) -> Unit,
) {
    /**
     * Null until the first post and again after a cancellation; PlayerSessionService reads it to
     * call startForeground and skips that call while it is null.
     */
    var lastNotification: Notification? = null
        private set

    /**
     * Built during construction, so launchIntent runs here and the listener captures the
     * constructor callbacks.
     */
    private val manager: PlayerNotificationManager =
        PlayerNotificationManager.Builder(context, NOTIFICATION_ID, CHANNEL_ID)
            .setChannelNameResourceId(R.string.audiobook_player_channel_name)
            .setChannelDescriptionResourceId(R.string.audiobook_player_channel_description)
            .setMediaDescriptionAdapter(NotificationDescriptionAdapter(launchIntent()))
            .setNotificationListener(object : PlayerNotificationManager.NotificationListener {
                override fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean) {
                    // Stored before onPosted so a callback that enters the foreground sees this
                    // notification rather than the previous one.
                    lastNotification = notification
                    onPosted(ongoing)
                }

                override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
                    lastNotification = null
                    onCancelled()
                }
            })
            .build()

    /** The app's launch screen, opened from the notification. */
    private fun launchIntent(): PendingIntent? {
        // Null when the package has no launch activity; the description adapter is then given
        // null.
        val intent: Intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return null
        return PendingIntent.getActivity(
            context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun show() {
        manager.setPlayer(player)
    }

    fun hide() {
        manager.setPlayer(null)
    }

    companion object {
        /**
         * The manager posts under this id and the service passes the same id to startForeground,
         * so both refer to one notification.
         */
        const val NOTIFICATION_ID = 2023
        const val CHANNEL_ID = "audiobook_player"
    }
}
