package com.fenvalio.audiobook.player

import android.app.PendingIntent
import android.content.Intent
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import com.fenvalio.audiobook.player.notification.NotificationController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Keeps the audiobook playing when the screens are gone: holds the media session over the shared
 * player and its notification, in the foreground while playing.
 */
@AndroidEntryPoint
class PlayerSessionService : Hilt_PlayerSessionService() {

    @Inject
    lateinit var player: ExoPlayer

    private var mediaSession: MediaSession? = null
    private var notificationController: NotificationController? = null
    private var inForeground = false

    override fun onCreate() {
        super.onCreate()
        val launch = packageManager.getLaunchIntentForPackage(packageName)
        val builder = MediaSession.Builder(this, player)
        if (launch != null) {
            builder.setSessionActivity(
                PendingIntent.getActivity(
                    this, 0, launch, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }
        mediaSession = builder.build()
        notificationController = NotificationController(
            this,
            player,
            { leaveForeground(stop = true) },
            { ongoing -> if (ongoing) enterForeground() else leaveForeground(stop = false) },
        )
        // Shown once held, so a notification posted at once (already playing) can take the foreground.
        notificationController?.show()
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = mediaSession

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        return START_NOT_STICKY
    }

    /** The user swiped the app away: stop unless something is playing. */
    override fun onTaskRemoved(rootIntent: Intent?) {
        if (!player.playWhenReady || player.mediaItemCount == 0) {
            stopSelf()
        }
    }

    private fun enterForeground() {
        val notification = notificationController?.lastNotification ?: return
        startForeground(NotificationController.NOTIFICATION_ID, notification)
        inForeground = true
    }

    private fun leaveForeground(stop: Boolean) {
        if (inForeground) {
            stopForeground(stop)
            inForeground = false
        }
        if (stop) stopSelf()
    }

    override fun onDestroy() {
        notificationController?.hide()
        notificationController = null
        mediaSession?.release()
        mediaSession = null
        super.onDestroy()
    }
}
