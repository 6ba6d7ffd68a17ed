/*
 * Builds and posts a download's status-bar notification through one NotificationCompat.Builder per
 * task. createProgressNotification makes the builder. The show methods restyle that same builder
 * for progress, indeterminate, error or completion, then repost it under the task's notification
 * id, so each state replaces the previous one. Texts come from DownloadStatus.getStatusMessage,
 * and tapping opens the container activity.
 */
package com.taldaro.downloader;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.text.DecimalFormat;

import com.fenvezo.util.HashUtil;
import com.taldaro.BookStoragePaths;

import com.taldaro.orc.R;

public class DownloadNotifications
{
	/**
	 * Bars run from 0 to 1000, the same per-mille scale that DownloadTask computes.
	 */
	private static final int PROGRESS_MAX = 1000;
	private static final String CONTAINER_ACTIVITY_CLASS = "com.taldaro.container.ContainerActivity";
	private static final String VIEWER_ACTIVITY_CLASS = "com.taldaro.viewer.BookActivity";
	private static final String CHANNEL_NAME = "Download Notification";
	private static final String CHANNEL_DESCRIPTION = "Provide the download status and progress";

	/**
	 * Only the small icon is reset here; the rest of the builder is posted as it stands.
	 */
	@SuppressWarnings("deprecation")
	public static void showNotification(Context context, int notificationId, NotificationCompat.Builder builder)
	{
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		builder.setSmallIcon(android.R.drawable.stat_sys_download);

		//send notification
		notificationManager.notify(notificationId, builder.build());
	}

	public static void cancelAllNotifications(Context context)
	{
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancelAll();
	}

	public static void showCompleteNotification(Context context, int notificationId, int bookGroup, String bookId, NotificationCompat.Builder builder)
	{
		// Calls with no context or builder are ignored, which covers a task whose builder was
		// never created.
		if(context == null || builder == null)
		{
			return;
		}

		Intent intent = createContainerIntent(context);
		intent.putExtra("type", bookGroup);
		intent.putExtra("bid", bookId);
		// A request code taken from the current time gives each completion its own PendingIntent.
		// FLAG_UPDATE_CURRENT therefore cannot overwrite the type and bid extras of an earlier
		// completed download.
		PendingIntent contentIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, getPendingFlags());

		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		builder.setContentText(DownloadStatus.getStatusMessage(DownloadStatus.STATUS_COMPLETE));
		builder.setContentIntent(contentIntent);
		builder.setSmallIcon(R.drawable.download_complete);
		// A zero max with determinate mode removes the bar.
		builder.setProgress(0, 0, false);
		builder.setAutoCancel(true);
		builder.setOngoing(false);

		notificationManager.notify(notificationId, builder.build());
	}

	public static NotificationCompat.Builder createProgressNotification(Context context, String title, int downloadStatus)
	{
		Intent intent = createContainerIntent(context);
		// Request code 0 and no extras mean all progress notifications share one PendingIntent.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, getPendingFlags());

		NotificationCompat.Builder builder = createChannelBuilder(context);
		builder.setContentTitle(title);
		builder.setContentText(DownloadStatus.getStatusMessage(downloadStatus));
		builder.setContentIntent(contentIntent);
		builder.setProgress(PROGRESS_MAX, 0, false);
		builder.setSmallIcon(android.R.drawable.stat_sys_download);
		// Ongoing and not auto-cancelled, so the user cannot swipe it away mid-download.
		builder.setAutoCancel(false);
		builder.setOngoing(true);
		return builder;
	}

	/**
	 * The book_base_dir extra is the root directory for the book type followed by the hash of
	 * cacheId; bid carries baseUrl.
	 */
	private static Intent createBookIntent(Context context, int bookType, String baseUrl, String cacheId)
	{
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setComponent(new ComponentName(context.getPackageName(), VIEWER_ACTIVITY_CLASS));
		intent.putExtra("bid", baseUrl);
		intent.putExtra("book_base_dir", BookStoragePaths.getRootDir(bookType) + HashUtil.hash(cacheId));
		return intent;
	}

	private static Intent createContainerIntent(Context context)
	{
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.setComponent(new ComponentName(context.getPackageName(), CONTAINER_ACTIVITY_CLASS));
		return intent;
	}

	private static int getPendingFlags()
	{
		// FLAG_IMMUTABLE is required for PendingIntents on apps targeting Android 12 or newer.
		// FLAG_UPDATE_CURRENT replaces the extras of a matching existing PendingIntent.
		return PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
	}

	private static NotificationCompat.Builder createChannelBuilder(Context context)
	{
		// notification channels exist from Android O on
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			String packageId = context.getPackageName();
			NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			// The channel id is the package name, and recreating an existing channel keeps the
			// settings the user changed, so calling this per builder keeps a single channel.
			// IMPORTANCE_LOW shows it without sound.
			NotificationChannel mChannel = new NotificationChannel(packageId, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
			mChannel.setDescription(CHANNEL_DESCRIPTION);
			mNotificationManager.createNotificationChannel(mChannel);
			return new NotificationCompat.Builder(context, packageId);
		}
		else
		{
			return new NotificationCompat.Builder(context);
		}
	}

	public static void cancelNotification(Context context, int notificationId)
	{
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancel(notificationId);
	}

	public static void showErrorNotification(Context context, int notificationId, int downloadStatus, NotificationCompat.Builder builder, int progress)
	{
		if(context == null || builder == null)
		{
			return;
		}

		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		builder.setContentText(DownloadStatus.getStatusMessage(downloadStatus));
		builder.setSmallIcon(android.R.drawable.stat_notify_error);
		// Keeps the bar at the last per-mille value so the error shows how far the download got.
		builder.setProgress(PROGRESS_MAX, progress, false);
		builder.setAutoCancel(true);
		builder.setOngoing(false);

		notificationManager.notify(notificationId, builder.build());
	}

	public static void showIndeterminateNotification(Context context, int notificationId, int downloadStatus, NotificationCompat.Builder builder)
	{
		if(context == null || builder == null)
		{
			return;
		}

		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		builder.setContentText(DownloadStatus.getStatusMessage(downloadStatus));
		// An indeterminate bar ignores the max and value.
		builder.setProgress(0, 0, true);
		builder.setAutoCancel(false);
		builder.setOngoing(true);

		notificationManager.notify(notificationId, builder.build());
	}

	public static void showProgressNotification(Context context, int notificationId, NotificationCompat.Builder builder, float percentage, int progress)
	{
		if(context == null || builder == null)
		{
			return;
		}

		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		// "###.##" keeps at most two decimals and drops trailing zeros. For example, 42.5 gives
		// "Downloading  42.5%" and 100 gives "Downloading  100%".
		DecimalFormat format = new DecimalFormat("###.##");

		builder.setContentText(DownloadStatus.getStatusMessage(DownloadStatus.STATUS_DOWNLOADING) + "  " + format.format(percentage) + "%");
		builder.setSmallIcon(android.R.drawable.stat_sys_download);
		builder.setProgress(PROGRESS_MAX, progress, false);
		builder.setAutoCancel(false);
		builder.setOngoing(true);

		notificationManager.notify(notificationId, builder.build());
	}
}
