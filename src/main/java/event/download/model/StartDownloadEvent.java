package event.download.model;

import com.taldaro.database.BookRecord;

/**
 * Posted once a download row is saved and ready: the download service runs it.
 */
public class StartDownloadEvent {
    public final BookRecord record;

    public StartDownloadEvent(BookRecord record) {
        this.record = record;
    }
}
