/*
 * Three empty marker classes for the start, finish and clearing of a drawing.
 */
package app.event;

public class DrawingEvent {
    public static class DrawingStarted {
        public DrawingStarted() {
        }
    }

    public static class DrawingFinished {
        public DrawingFinished() {
        }
    }

    public static class DrawingCleared {
        public DrawingCleared() {
        }
    }
}
