package reading;

public class ReadingEvent {

    /** Reading starts again from the start page; mode is the read mode (2 is blind reading). */
    public static class Restart {
        public int mode;

        public Restart(int mode) {
            this.mode = mode;
        }
    }
}
