package event.download.model;

/** Posted while a downloaded book is unpacked; status is the unpack status. */
public class UnzipStatusEvent {
    public final int status;

    public UnzipStatusEvent(int status) {
        this.status = status;
    }
}
