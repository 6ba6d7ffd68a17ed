package com.taldaro.downloader;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.taldaro.BaseApplication;
import com.taldaro.database.BookRecord;
import com.taldaro.database.DownloadStore;

/**
 * Runs book downloads, two at a time, on a DownloadExecutor. Downloads come from
 * BaseApplication's start and cancel intents (extra "bid"; the application sends a start for each
 * StartDownloadEvent). The service stops itself when the executor runs dry.
 */
public class DownloadService extends Service {

    private DownloadExecutor executor;

    @Override
    public void onCreate() {
        super.onCreate();
        executor = new DownloadExecutor(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String bookId = intent != null ? intent.getStringExtra(BaseApplication.EXTRA_BOOK_ID) : null;
        if (bookId != null) {
            if (BaseApplication.ACTION_CANCEL_DOWNLOAD.equals(intent.getAction())) {
                // A task is known by its notification id, the hash of the book id (BookRecord).
                executor.cancelById(bookId.hashCode());
            } else {
                BookRecord record = DownloadStore.getInstance(this).findUserDownload(bookId);
                if (record != null) {
                    start(record);
                }
            }
        }
        return START_NOT_STICKY;
    }

    private void start(BookRecord record) {
        // A book already queued or running is replaced by the new request.
        executor.cancelById(record.notificationId);
        executor.execute(new DownloadTask(this, record));
    }

    /** Called by DownloadExecutor when no task is queued or running. */
    public void onAllTasksFinished() {
        stopSelf();
    }

    @Override
    public void onDestroy() {
        executor.cancelAll();
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
