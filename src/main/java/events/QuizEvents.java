package events;

/** Bus events of the viewer's quiz check button. */
public class QuizEvents {

    /** The user asked to check the answers on the pages shown. */
    public static class ExerciseCheckedEvent {
        public ExerciseCheckedEvent() {
        }
    }

    /** The user asked to try the exercise again (answers unchecked). */
    public static class ExerciseUncheckedEvent {
        public ExerciseUncheckedEvent() {
        }
    }

    /** The exercise on screen can be checked again. */
    public static class SetCheckableEvent {
        public SetCheckableEvent() {
        }
    }

    /** Check state of a page: 1 ready to check, 2 and 3 checked. */
    public static class UpdateCheckStateEvent {
        public final int page;
        public final int state;

        public UpdateCheckStateEvent(int page, int state) {
            this.page = page;
            this.state = state;
        }
    }
}
