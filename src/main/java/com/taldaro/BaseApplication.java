package com.taldaro;

import android.app.Application;
import android.content.Intent;

import com.fenvezo.wrapper.EventBusHolder;
import com.squareup.otto.Subscribe;
import com.taldaro.database.DownloadStore;

import download.DownloadEvents;
import event.download.model.StartDownloadEvent;

/**
 * Base of the application class: owns book downloads. The download events are subscribed to by
 * the subclass (Otto finds @Subscribe methods on the registered class itself), which forwards
 * them to startDownload and deleteDownload. The downloads run in
 * com.taldaro.downloader.DownloadService, started here with the book id, also for each
 * StartDownloadEvent (a download row saved by DownloadPreparationTask).
 */
public abstract class BaseApplication extends Application {

    public static final String DOWNLOAD_SERVICE_CLASS = "com.taldaro.downloader.DownloadService";
    public static final String ACTION_START_DOWNLOAD = "com.taldaro.downloader.action.START";
    public static final String ACTION_CANCEL_DOWNLOAD = "com.taldaro.downloader.action.CANCEL";
    public static final String EXTRA_BOOK_ID = "bid";

    @Override
    public void onCreate() {
        super.onCreate();
        // Book paths (download, unpack, viewer) are built from these roots; they must be set first.
        BookStoragePaths.initPaths(this);
        EventBusHolder.register(preparedDownloads);
    }

    /** Registered on its own: Otto only finds the @Subscribe methods a registered class declares. */
    private final Object preparedDownloads = new Object() {
        @Subscribe
        public void onDownloadPrepared(StartDownloadEvent event) {
            startDownload(event.record.bookId);
        }
    };

    public void onStartDownload(DownloadEvents.Action.Start event) {
        startDownload(event.downloadId);
    }

    public void onCancelDownload(DownloadEvents.Action.Cancel event) {
        deleteDownload(event.downloadId);
    }

    public void onRemoveDownload(DownloadEvents.Action.Remove event) {
        deleteDownload(event.downloadId);
    }

    /**
     * Starts (or resumes) the saved download of the book. A book with no download row is ignored.
     */
    public void startDownload(String downloadId) {
        if (downloadId == null || !DownloadStore.getInstance(this).hasDownload(downloadId)) {
            return;
        }
        startService(downloadIntent(ACTION_START_DOWNLOAD, downloadId));
    }

    /**
     * Stops the book's running download and removes its download row.
     */
    public void deleteDownload(String downloadId) {
        if (downloadId == null) {
            return;
        }
        startService(downloadIntent(ACTION_CANCEL_DOWNLOAD, downloadId));
        DownloadStore.getInstance(this).deleteRecord(downloadId);
    }

    private Intent downloadIntent(String action, String downloadId) {
        return new Intent(action)
                .setClassName(this, DOWNLOAD_SERVICE_CLASS)
                .putExtra(EXTRA_BOOK_ID, downloadId);
    }
}
