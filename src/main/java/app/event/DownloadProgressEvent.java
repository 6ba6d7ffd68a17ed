package app.event;

/** Posted while a book downloads: bytes downloaded so far and the progress they make. */
public class DownloadProgressEvent {
    public final String bid;
    public final long downloaded;
    public final int progress;

    public DownloadProgressEvent(String bid, long downloaded, int progress) {
        this.bid = bid;
        this.downloaded = downloaded;
        this.progress = progress;
    }
}
