package event;

/** Bus events of recording playback on the speaking screen. */
public class RecordEvents {

    /** The played-back recording reached its end. */
    public static class PlayComplete {
        public PlayComplete() {
        }
    }
}
