package event;

/** Bus events of sentence playback on the speaking screen. */
public class PlaybackEvents {

    /** Auto play may start; state is the screen state it was posted in. */
    public static class AutoPlayStart {
        public final int state;

        public AutoPlayStart(int state) {
            this.state = state;
        }
    }
}
