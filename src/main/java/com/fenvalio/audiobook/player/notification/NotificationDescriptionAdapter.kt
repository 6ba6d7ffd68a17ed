/*
 * Supplies a Media3 player notification with its title, text, large icon and tap intent, reading
 * each from the player's current media metadata or, for the intent, from the constructor argument.
 */
package com.fenvalio.audiobook.player.notification

import android.app.PendingIntent
import android.graphics.Bitmap
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerNotificationManager
import com.fenvalio.util.BitmapLoader

@UnstableApi
class NotificationDescriptionAdapter(private val pendingIntent: PendingIntent?) : PlayerNotificationManager.MediaDescriptionAdapter {

    /**
     * The callback parameter is never used, so the large icon comes only from this return value.
     */
    override fun getCurrentLargeIcon(player: Player, callback: PlayerNotificationManager.BitmapCallback): Bitmap? {
        return try {
            // Prefer the local artwork path from the extras, fall back to the artwork URI
            val artworkPath = player.mediaMetadata.extras?.getString("artworkPath")
            val bitmap = if (artworkPath != null) BitmapLoader.loadBitmap(artworkPath, true) else null
            bitmap ?: BitmapLoader.loadBitmap(player.mediaMetadata.artworkUri.toString(), true)
        } catch (e: NullPointerException) {
            null
        }
    }

    override fun getCurrentContentTitle(player: Player): CharSequence {
        // A missing title or subtitle becomes empty text, because both methods must return a
        // non-null CharSequence.
        return player.mediaMetadata.title ?: ""
    }

    override fun getCurrentContentText(player: Player): CharSequence {
        return player.mediaMetadata.subtitle ?: ""
    }

    override fun createCurrentContentIntent(player: Player): PendingIntent? {
        return pendingIntent
    }
}
