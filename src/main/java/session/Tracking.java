package session;

/** Bus events for screen tracking. */
public class Tracking {

    public static class ScreenOpenedEvent {
    }
}
