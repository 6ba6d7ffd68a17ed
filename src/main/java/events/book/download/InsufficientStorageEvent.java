package events.book.download;

/**
 * Posted by DownloadTask when a download fails and storage is short (1 = the download stopped).
 */
public class InsufficientStorageEvent {
    public final int type;

    public InsufficientStorageEvent(int type) {
        this.type = type;
    }
}
