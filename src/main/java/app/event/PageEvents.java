/*
 * Payload classes for page state: loading, visibility, moves between pages, spread size, lock
 * state and jump requests, plus empty note and canvas signals.
 */
package app.event;

public class PageEvents {
    public static class PageLoaded {
        public PageLoaded() {
        }
    }

    public static class PageVisible {
        public boolean visible;

        public PageVisible(boolean visible) {
            this.visible = visible;
        }
    }

    public static class PageMoved {
        public int fromPage;
        public int toPage;

        /**
         * fromPage and toPage are kept as passed; nothing checks their order or range.
         */
        public PageMoved(int fromPage, int toPage) {
            this.fromPage = fromPage;
            this.toPage = toPage;
        }
    }

    /**
     * Distinct from LayerEvents.PageChanged, which also carries a current page and flags; imports
     * must pick the right one.
     */
    public static class PageChanged {
        public int page;

        public PageChanged(int page) {
            this.page = page;
        }
    }

    public static class SpreadChanged {
        public int spreadSize;
        public int page;

        /**
         * Arguments come spread size first, then page.
         */
        public SpreadChanged(int spreadSize, int page) {
            this.spreadSize = spreadSize;
            this.page = page;
        }
    }

    public static class LockStateChanged {
        public boolean locked;

        public LockStateChanged(boolean locked) {
            this.locked = locked;
        }
    }

    public static class NoteExpanded {
        public NoteExpanded() {
        }
    }

    public static class CanvasAdded {
        public CanvasAdded() {
        }
    }

    /** A request to show the given page (zero-based), e.g. from the thumbnail grid. */
    public static class PageJumpEvent {
        public int page;

        /**
         * The page is stored unchecked; a negative or too-large value reaches readers as is.
         */
        public PageJumpEvent(int page) {
            this.page = page;
        }
    }
}
