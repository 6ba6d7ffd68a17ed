package events;

import android.view.View;

/** Bus events of a pen drawing session on the viewer pages. */
public class DrawingEvents {

    /** Posted when drawing starts; view is the view that started it. */
    public static class DrawingStarted {
        public final View view;

        public DrawingStarted(View view) {
            this.view = view;
        }
    }

    /** Posted when drawing ends; view is the view that drew. */
    public static class DrawingCompleted {
        public final View view;

        public DrawingCompleted(View view) {
            this.view = view;
        }
    }

    /** Posted once a drawing overlay has loaded its saved strokes. */
    public static class DrawingLoadedEvent {
        public DrawingLoadedEvent() {
        }
    }
}
