package event.download.model;

/**
 * Posted by ZipExtractor about an unpacking; 2 = not enough space to unpack.
 */
public class UnzipStatusEvent {
    public final int status;

    public UnzipStatusEvent(int status) {
        this.status = status;
    }
}
