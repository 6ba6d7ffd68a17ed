package events.book.download;

/** Posted when a download stops because the device lacks storage; type says which check failed. */
public class InsufficientStorageEvent {
    public final int type;

    public InsufficientStorageEvent(int type) {
        this.type = type;
    }
}
