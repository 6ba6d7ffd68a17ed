package com.taldaro.viewer.event;

/** Bus events of quiz answering in the crop (focus) screens. */
public class QuizEvents {

    /**
     * A quiz started or stopped taking input. offset is how far the pager shrinks while it does,
     * position the vertical position of the quiz inside its crop item.
     */
    public static class QuizAnsweringEvent {
        public final int offset;
        public final int position;
        public final boolean isAnswering;

        public QuizAnsweringEvent(int offset, int position, boolean isAnswering) {
            this.offset = offset;
            this.position = position;
            this.isAnswering = isAnswering;
        }
    }
}
