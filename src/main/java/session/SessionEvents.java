package session;

/** Bus events about the user's session in the app. */
public class SessionEvents {

    public static class BookshelfOpened {
    }

    public static class ClearSession {
    }

    public static class SessionEnded {
    }

    /** Posted when a book is opened from the stage chooser. */
    public static class BookOpened {
        public final String bid;
        public final long timestamp;

        public BookOpened(String bid, long timestamp) {
            this.bid = bid;
            this.timestamp = timestamp;
        }
    }

    /** Posted when a guide dialog is dismissed; guide tells which guide it was. */
    public static class GuideDismissed {
        public final int guide;

        public GuideDismissed(int guide) {
            this.guide = guide;
        }
    }
}
