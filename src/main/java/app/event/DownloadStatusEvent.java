package app.event;

/** Posted when a book download changes status (4 = complete). */
public class DownloadStatusEvent {
    public final String bid;
    public final int status;

    public DownloadStatusEvent(String bid, int status) {
        this.bid = bid;
        this.status = status;
    }
}
