/*
 * Holds a flag change as an index plus its enabled state, and a word-search state with a height
 * value.
 */
package app.event;

public class FlagModels {
    public static class FlagChanged {
        public int index;
        public boolean enabled;

        public FlagChanged(int index, boolean enabled) {
            this.index = index;
            this.enabled = enabled;
        }
    }

    public static class WordSearchEvent {
        public int sinkHeight;
        public boolean searching;

        /**
         * Arguments come height first, then the searching flag.
         */
        public WordSearchEvent(int sinkHeight, boolean searching) {
            this.sinkHeight = sinkHeight;
            this.searching = searching;
        }
    }
}
