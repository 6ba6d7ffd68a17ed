package session;

/** Bus events about study stages. */
public class StageEvents {

    /** Posted when the user completes a stage of a book. */
    public static class StageCompleteEvent {
        public final String bid;
        /** The same id as bid. */
        public final String bookId;
        public final int stage;

        public StageCompleteEvent(String bid, int stage) {
            this.bid = bid;
            this.bookId = bid;
            this.stage = stage;
        }
    }
}
