package events;

import com.taldaro.viewer.quiz.group.ExerciseMarker;

/** Events of the exercise markers shown over a page. */
public class ExerciseEvents {

    /** Posted when the user taps an exercise marker. */
    public static class MarkerClicked {
        public final ExerciseMarker marker;

        public MarkerClicked(ExerciseMarker marker) {
            this.marker = marker;
        }
    }
}
