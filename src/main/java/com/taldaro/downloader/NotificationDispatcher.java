package com.taldaro.downloader;

/**
 * Shows the notification that fits a download's status: progress while downloading, an
 * indeterminate bar while unpacking, an error for a failed or stopped download, and the
 * completion notice (which opens the container) when it is done.
 */
public class NotificationDispatcher {

    private NotificationDispatcher() {
    }

    public static void dispatch(NotificationRequest request) {
        switch (request.status) {
            case DownloadStatus.STATUS_DOWNLOADING:
                float percentage = request.progress * 100f / DownloadTask.PROGRESS_MAX;
                DownloadNotifications.showProgressNotification(request.context, request.notificationId,
                        request.builder, percentage, request.progress);
                break;
            case DownloadStatus.STATUS_UNPACKING:
                DownloadNotifications.showIndeterminateNotification(request.context, request.notificationId,
                        request.status, request.builder);
                break;
            case DownloadStatus.STATUS_FAILED:
            case DownloadStatus.STATUS_STOPPED:
                DownloadNotifications.showErrorNotification(request.context, request.notificationId,
                        request.status, request.builder, request.progress);
                break;
            case DownloadStatus.STATUS_COMPLETE:
                DownloadNotifications.showCompleteNotification(request.context, request.notificationId,
                        request.bookGroup, request.bookId, request.builder);
                break;
            default:
                break;
        }
    }
}
