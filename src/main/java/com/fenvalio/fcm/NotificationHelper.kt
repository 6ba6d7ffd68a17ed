/*
 * Builds and shows notifications for FCM messages on the single notice channel. createChannels
 * sets up the channel group and the channel, which on Android O and later must exist before a
 * notification posted to that channel id can be shown. showNotification maps the message type to a
 * launch intent and wraps it in a PendingIntent keyed by the message id. It then builds the
 * notification with icons chosen by type and posts it under that same id. isAppInForeground
 * reports whether this app's process is currently running with foreground importance.
 */
package com.fenvalio.fcm

import android.annotation.TargetApi
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.fenvalio.bookshelf.BookshelfActivity
import com.fenvalio.util.BitmapLoader
import com.taldaro.orc.R
import app.resources.ResourceCompat

/**
 * Helper object for showing notifications received via FCM.
 */
object NotificationHelper {

  private const val NOTIFICATION_GROUP = "OxfordReadingClub"

  /**
   * A source-retention annotation used only as a namespace for channel id constants; NOTICE names
   * both the channel created here and the channel every built notification targets.
   */
  @Retention(AnnotationRetention.SOURCE)
  annotation class ChannelId {
    companion object {
      const val NOTICE = "notice"
    }
  }

  @JvmStatic
  @TargetApi(Build.VERSION_CODES.O)
  fun createChannels(context: Context) {
    // The group's id and display name are the same constant. The channel created below joins this
    // group, so the group is registered first.
    val channelGroup = NotificationChannelGroup(
      NOTIFICATION_GROUP, NOTIFICATION_GROUP
    )

    getNotificationManager(context)?.createNotificationChannelGroup(channelGroup)

    val channel = createNotificationChannel(context)
    getNotificationManager(context)?.createNotificationChannel(channel)
  }

  private fun buildNotification(
    context: Context,
    fcm: FcmMessage,
    pending: PendingIntent
  ): NotificationCompat.Builder {
    val builder = NotificationCompat.Builder(context, ChannelId.NOTICE)

    builder.setColor(context.getColor(R.color.base_color_primary))
    // The large icon comes from the message URL when one is present, while the small icon depends
    // on the type alone.
    builder.setLargeIcon(loadLargeIcon(context, fcm.url, fcm.type))
    builder.setSmallIcon(getSmallIconRes(fcm.type))
    builder.setContentTitle(fcm.title)
    builder.setContentText(fcm.body)
    builder.setStyle(NotificationCompat.BigTextStyle().bigText(fcm.body))
    builder.setTicker(fcm.body)
    builder.setContentIntent(pending)
    builder.setAutoCancel(true)
    builder.setOngoing(false)
    // Turns on every default flag: sound, vibration and lights.
    builder.setDefaults(Notification.DEFAULT_ALL)
    return builder
  }

  /**
   * Returns the large icon: the image at [url], or the type's default icon when [url] is empty.
   */
  private fun loadLargeIcon(context: Context, url: String, type: Int): Bitmap? {
    // The type-to-drawable mapping matches getSmallIconRes: type 5 gives ic_alarm_medal, while
    // types 1 or 3 fall through to ic_alarm_default.
    val iconRes = when (type) {
      0 -> R.drawable.ic_alarm_mdr_complete
      5 -> R.drawable.ic_alarm_medal
      2 -> R.drawable.ic_alarm_collection
      else -> R.drawable.ic_alarm_default
    }

    if (url.isEmpty()) {
      return ResourceCompat.getDrawable(context, iconRes)?.let {
        // Only a bitmap-backed drawable yields an icon; a vector or other drawable gives null, and
        // the notification then has no large icon.
        if (it is BitmapDrawable) {
          it.bitmap
        } else {
          null
        }
      }
    } else {
      // When a URL is present, the type's drawable id is passed to BitmapLoader as the placeholder
      // resource.
      return BitmapLoader.loadBitmapOrPlaceholder(context, url, iconRes)
    }
  }

  private fun getNotificationManager(context: Context): NotificationManager? =
    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

  @RequiresApi(Build.VERSION_CODES.O)
  private fun createNotificationChannel(context: Context): NotificationChannel {
    // IMPORTANCE_HIGH lets notices appear as heads-up alerts, and the public lockscreen visibility
    // set below shows their full content on the lock screen.
    val channel = NotificationChannel(
      ChannelId.NOTICE,
      context.getString(R.string.notification_channel_notice_title),
      NotificationManager.IMPORTANCE_HIGH
    )
    channel.description = context.getString(R.string.notification_channel_notice_description)
    channel.lightColor = Color.GREEN
    channel.group = NOTIFICATION_GROUP
    channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
    return channel
  }

  private fun createIntent(fcm: FcmMessage, context: Context, title: String): Intent {
    // The title parameter is used only by the type 5 branch.
    return when (fcm.type) {
      0 -> {
        Intent(context, BookshelfActivity::class.java)
      }

      // The medal extra carries the notification title, text its message (MedalPopup reads both).
      5 -> {
        Intent(context, BookshelfActivity::class.java).apply {
          putExtra("medal", title)
          putExtra("text", fcm.body)
          putExtra("url", fcm.url)
        }
      }

      else -> {
        // All other types get an intent that carries only an action string and names no component.
        Intent("xxx:undefined:intent")
      }
    }
  }

  fun isAppInForeground(context: Context): Boolean {
    val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // A null process list counts as background. A process matches only when its name equals this
    // package and its importance is IMPORTANCE_FOREGROUND.
    val processes = am.runningAppProcesses ?: return false
    if (processes.isNotEmpty()) {
      for (process in processes) {
        if (process.processName == context.packageName &&
          process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        ) {
          return true
        }
      }
    }

    return false
  }

  fun showNotification(context: Context, fcm: FcmMessage) {
    val intent = createIntent(fcm, context, fcm.title)
    // fcm.id is both the request code and the notification id. A repeated id with
    // FLAG_UPDATE_CURRENT replaces the existing PendingIntent's extras, and notify replaces the
    // notification already shown, while distinct ids coexist. Android 12 and later require either
    // FLAG_IMMUTABLE or FLAG_MUTABLE.
    val pending = PendingIntent.getActivity(
      context,
      fcm.id,
      intent,
      PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
    val builder = buildNotification(context, fcm, pending)
    getNotificationManager(context)
      ?.notify(fcm.id, builder.build())
  }

  /**
   * Keep this in step with the mapping in loadLargeIcon so both icons agree for a given type.
   */
  private fun getSmallIconRes(type: Int) = when (type) {
    0 -> R.drawable.ic_alarm_mdr_complete
    5 -> R.drawable.ic_alarm_medal
    2 -> R.drawable.ic_alarm_collection
    else -> R.drawable.ic_alarm_default
  }
}
