package event;

import com.taldaro.database.BookRecord;

/** Bus events of the audiobook screens. */
public class Events {

    public static class TrackEvents {

        /** A track row asks to play the track with this id. */
        public static class PlayRequest {
            public final String trackId;

            public PlayRequest(String trackId) {
                this.trackId = trackId;
            }
        }

        /** A track row hands over the download record of its track. */
        public static class Record {
            public final BookRecord record;

            public Record(BookRecord record) {
                this.record = record;
            }
        }
    }
}
