/*
 * Checks a batch of book records for download in the background, then acts on the outcome on the
 * main thread. The constructor records the network state and keeps a weak reference to the
 * context. When offline, doInBackground returns null at once. Otherwise it loads records through
 * the subclass's loadRecords and classifies each one with checkDownload against the store's
 * existing rows and free space. It patches and saves the records that may proceed and stores every
 * verdict in a map keyed by bookId. onPostExecute reads that map to post start and status events
 * or to call the subclass's onFailure, and AsyncTask runs it only after doInBackground has filled
 * the map.
 */
package com.taldaro.downloader;

import android.content.Context;
import android.os.AsyncTask;

import com.fenvezo.wrapper.EventBusHolder;
import com.taldaro.database.BookRecord;
import com.taldaro.database.DownloadStore;
import app.event.DownloadStatusEvent;
import event.download.model.StartDownloadEvent;
import reporting.ErrorReporter;
import network.NetworkUtil;
import util.StorageUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class DownloadPreparationTask extends AsyncTask<Void, Integer, List<BookRecord>> {

    /**
     * Holds the per-record verdicts from checkDownload plus the batch-level causes
     * NETWORK_REQUIRED, SIGNED_URL_CREATION_FAILED and UNKNOWN_CAUSE, which only onPostExecute
     * passes to onFailure.
     */
    public enum DownloadCheckResult {
        INITIALIZED,
        PREPARED_TO_DOWNLOAD,
        DOWNLOAD_WAS_SUSPENDED,
        DOWNLOAD_ALREADY_IN_PROGRESS,
        DOWNLOAD_ALREADY_COMPLETED,
        DOWNLOAD_ALREADY_COMPLETED_BY_OTHER,
        NOT_AUTHORIZED,
        NOT_ENOUGH_SPACE,
        NETWORK_REQUIRED,
        SIGNED_URL_CREATION_FAILED,
        UNKNOWN_CAUSE
    }

    /**
     * Becomes true only after a non-empty list was checked. It stays false for a null or empty
     * list or an InstantiationException, which onPostExecute reports as SIGNED_URL_CREATION_FAILED
     * when online.
     */
    private boolean listLoaded = false;
    /**
     * The reference is weak, so getContext returns null once the caller's context has been
     * collected.
     */
    private final WeakReference<Context> contextRef;
    /**
     * Holds one verdict per bookId, so a bookId repeated in the batch keeps only its last verdict.
     */
    private final Map<String, DownloadCheckResult> results;
    private final boolean networkAvailable;

    public DownloadPreparationTask(Context context) {
        this.contextRef = new WeakReference<>(context);
        this.results = new HashMap<>();
        // Sampled once when the task is built, so a connection change after construction is not
        // seen by doInBackground.
        this.networkAvailable = NetworkUtil.isOnline(context);
    }

    /**
     * Checks in priority order: a record from findUserDownload wins, then one from findDownload,
     * and free space is checked only when neither exists. A complete status gives the
     * ALREADY_COMPLETED variant; any other status gives in-progress or suspended.
     */
    private DownloadCheckResult checkDownload(BookRecord record, BookRecord userDownload, BookRecord bookDownload) {

        if (userDownload != null) {
            return DownloadStatus.STATUS_COMPLETE == userDownload.status
                    ? DownloadCheckResult.DOWNLOAD_ALREADY_COMPLETED
                    : DownloadCheckResult.DOWNLOAD_ALREADY_IN_PROGRESS;
        }

        if (bookDownload != null) {
            return DownloadStatus.STATUS_COMPLETE == bookDownload.status
                    ? DownloadCheckResult.DOWNLOAD_ALREADY_COMPLETED_BY_OTHER
                    : DownloadCheckResult.DOWNLOAD_WAS_SUSPENDED;
        }

        return hasEnoughSpace(getContext(), record.storage, record.totalSize)
                ? DownloadCheckResult.PREPARED_TO_DOWNLOAD
                : DownloadCheckResult.NOT_ENOUGH_SPACE;
    }

    /**
     * Records the book, its size and the free space of the storage the record targets (1 is
     * external, anything else internal), for the report sent on NOT_ENOUGH_SPACE.
     */
    private Exception createException(BookRecord record) {
        return new DownloaderException(
                record.bookId,
                record.totalSize,
                record.storage == 1
                        ? StorageUtil.getExternalFreeSpace(getContext())
                        : StorageUtil.getInternalFreeSpace()
        );
    }

    /**
     * Requires strictly more than three times the file size free on the chosen storage: 0 is
     * internal, 1 is external, and any other value fails. For a 200 MB book, 600 MB free is not
     * enough but 601 MB is.
     */
    protected static boolean hasEnoughSpace(Context context, int storage, long fileSize) {
        switch (storage) {
            case 0:
                return StorageUtil.getInternalFreeSpace() > (fileSize * 3f);
            case 1:
                return StorageUtil.getExternalFreeSpace(context) > (fileSize * 3f);
            default:
                return false;
        }
    }

    /* AsyncTask Methods */
    @Override
    protected List<BookRecord> doInBackground(Void... voids) {

        if (! this.networkAvailable) {
            return null;
        }

        try {
            DownloadStore store = DownloadStore.getInstance(this.contextRef.get());

            // Load the records to download
            List<BookRecord> records = this.loadRecords();

            // Check every record against existing downloads and free space
            if ((records != null) && (records.size() > 0)) {

                for (BookRecord record : records) {
                    BookRecord userDownload = store.findUserDownload(record.bookId);
                    BookRecord bookDownload = store.findDownload(record.bookId);

                    DownloadCheckResult result = checkDownload(record, userDownload, bookDownload);
                    this.results.put(record.bookId, result);

                    switch (result) {
                        case DOWNLOAD_WAS_SUSPENDED:
                            // Takes over the existing row's location, storage, url and downloaded
                            // size, so the saved record keeps that row's progress. It is marked
                            // requested so that onPostExecute starts it.
                            record.location = bookDownload.location;
                            record.storage = bookDownload.storage;
                            record.url = bookDownload.url;
                            record.downloadedSize = bookDownload.downloadedSize;
                            record.status = DownloadStatus.STATUS_REQUESTED;
                            break;

                        case DOWNLOAD_ALREADY_COMPLETED_BY_OTHER:
                            record.location = bookDownload.location;
                            record.storage = bookDownload.storage;
                            // The existing row already holds the files, so no url is kept and the
                            // size counts as fully downloaded.
                            record.url = null;
                            record.downloadedSize = record.totalSize;
                            record.status = DownloadStatus.STATUS_COMPLETE;
                            break;

                        case NOT_ENOUGH_SPACE:
                            ErrorReporter.report(createException(record));
                            break;
                    }

                    // Writes to the store only the records that onPostExecute will start or mark
                    // complete; in-progress, already-completed and low-space records leave the
                    // store unchanged.
                    if ((result == DownloadCheckResult.PREPARED_TO_DOWNLOAD) ||
                            (result == DownloadCheckResult.DOWNLOAD_WAS_SUSPENDED) ||
                            (result == DownloadCheckResult.DOWNLOAD_ALREADY_COMPLETED_BY_OTHER)) {
                        store.saveDownload(record);
                    }

                }

                this.listLoaded = true;
            }

            return records;

        } catch (InstantiationException e) {
            // An InstantiationException from loadRecords ends the batch with null, so
            // onPostExecute falls through to the network or listLoaded branch.
            this.listLoaded = false;
            return null;
        }
    }

    /* Custom Accessor Methods */
    protected abstract List<BookRecord> loadRecords() throws InstantiationException;

    /**
     * Called from onPostExecute on the main thread with the verdict to show.
     */
    protected abstract void onFailure(DownloadCheckResult result);

    protected Context getContext() {
        return this.contextRef.get();
    }

    /**
     * Returns null for a bookId that was not checked in this run.
     */
    protected DownloadCheckResult getResult(String bid) {
        return this.results.get(bid);
    }

    @Override
    protected void onPostExecute(List<BookRecord> records) {

        if ((records != null) && (records.size() > 0)) {

            boolean shown = false;

            for (BookRecord record : records) {
                DownloadCheckResult result = this.getResult(record.bookId);

                // A DOWNLOAD_ALREADY_IN_PROGRESS record matches no case and produces no event or
                // failure.
                switch (result) {
                    case PREPARED_TO_DOWNLOAD:
                    case DOWNLOAD_WAS_SUSPENDED:
                        // The status event carries the record's current status (STATUS_REQUESTED
                        // for suspended records) before the start event hands on the whole record.
                        EventBusHolder.post(new DownloadStatusEvent(record.bookId, record.status));
                        EventBusHolder.post(new StartDownloadEvent(record));
                        break;

                    case NOT_ENOUGH_SPACE:
                        // Only the first low-space record triggers onFailure, so a batch with
                        // several such books shows one failure.
                        if (! shown) {
                            this.onFailure(this.getResult(record.bookId));
                            shown = true;
                        }
                        break;

                    case DOWNLOAD_ALREADY_COMPLETED_BY_OTHER:
                        EventBusHolder.post(new DownloadStatusEvent(record.bookId, DownloadStatus.STATUS_COMPLETE));
                        break;

                    case DOWNLOAD_ALREADY_COMPLETED:
                        // An already-completed book is reported only when it was the sole record
                        // requested; in a larger batch it is skipped silently.
                        if (records.size() == 1) {
                            this.onFailure(this.getResult(record.bookId));
                        }
                        break;

                }
            }

        // Failed because no network is connected
        } else if (! this.networkAvailable) {
            // This branch comes first because doInBackground returns null without loading anything
            // when offline.
            this.onFailure(DownloadCheckResult.NETWORK_REQUIRED);

        // Failed to make signed url's for files
        } else if (! this.listLoaded) {
            this.onFailure(DownloadCheckResult.SIGNED_URL_CREATION_FAILED);

        } else {
            this.onFailure(DownloadCheckResult.UNKNOWN_CAUSE);
        }

    }

}
