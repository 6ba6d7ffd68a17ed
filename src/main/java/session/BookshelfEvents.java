package session;

import com.fenvalio.rest.response.dao.Level;
import com.fenvalio.rest.response.dao.Series;

/** Bus events of the bookshelf screens. */
public class BookshelfEvents {

    /** Posted when a series (and a level of it) is picked in the category list. */
    public static class SeriesSelectedEvent {
        public final Series series;
        public final Level level;

        public SeriesSelectedEvent(Series series, Level level) {
            this.series = series;
            this.level = level;
        }
    }

    /** Posted when the user starts reading a book. */
    public static class ReadStartEvent {
        public final String bid;
        public final long timestamp;

        public ReadStartEvent(String bid, long timestamp) {
            this.bid = bid;
            this.timestamp = timestamp;
        }
    }
}
