package session;

/** Bus events of the speaking steps screen. */
public class SpeechEvent {

    /** Asks to move to a step; smooth tells whether to animate. */
    public static class MoveStep {
        public final int step;
        public final boolean smooth;

        public MoveStep(int step, boolean smooth) {
            this.step = step;
            this.smooth = smooth;
        }
    }

    public static class ShowReport {
    }

    public static class Start {
        public static class RecognitionStart {
        }
    }

    public static class Finish {
        public static class RecognitionFinish {
        }
    }
}
