/*
 * A single empty marker class signalling that highlights were cleared.
 */
package app.event;

public class HighlightEvents {
    public static class HighlightCleared {
        public HighlightCleared() {
        }
    }
}
