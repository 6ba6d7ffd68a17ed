package com.taldaro.downloader;

import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * One notification update for a book download: the download status, the notification id and
 * builder, the book it is for, and the progress out of DownloadTask.PROGRESS_MAX.
 */
public class NotificationRequest {
    public final Context context;
    public final int status;
    public final int notificationId;
    public final NotificationCompat.Builder builder;
    public final String bookId;
    public final int bookGroup;
    public final int progress;

    public NotificationRequest(Context context, int status, int notificationId, NotificationCompat.Builder builder,
                               String bookId, int bookGroup, int progress) {
        this.context = context;
        this.status = status;
        this.notificationId = notificationId;
        this.builder = builder;
        this.bookId = bookId;
        this.bookGroup = bookGroup;
        this.progress = progress;
    }
}
