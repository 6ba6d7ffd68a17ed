package events;

/** Bus events of taps on the book pages. */
public class TapEvents {

    /** A single tap on the page area of the viewer. */
    public static class SingleTap {
    }
}
