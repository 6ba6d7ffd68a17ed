/*
 * Payload classes for book and download changes, grouped under BookEvents and DownloadEvents; each
 * stores its constructor arguments in public mutable fields.
 */
package app.event;

import com.taldaro.database.BookRecord;

public class DownloadModels {
    /**
     * Book events carry either a path string or a whole BookRecord.
     */
    public static class BookEvents {
        public static class BookOpened {
            public String path;

            public BookOpened(String path) {
                this.path = path;
            }
        }

        public static class BookClosed {
            public String path;

            public BookClosed(String path) {
                this.path = path;
            }
        }

        public static class BookUpdated {
            public BookRecord book;

            public BookUpdated(BookRecord book) {
                this.book = book;
            }
        }
    }

    public static class DownloadEvents {
        public static class DownloadStarted {
            public int id;

            public DownloadStarted(int id) {
                this.id = id;
            }
        }

        public static class DownloadStatusEvent {
            public int status;
            public String name;

            /**
             * Arguments come name first, then status, the reverse of the field order; the compiler
             * catches a swap only because the types differ.
             */
            public DownloadStatusEvent(String name, int status) {
                this.status = status;
                this.name = name;
            }
        }

        public static class DownloadProgressEvent {
            public int percent;
            public String name;
            public long timestamp;

            /**
             * The constructor order is name, timestamp, percent, which differs from the field
             * order.
             */
            public DownloadProgressEvent(String name, long timestamp, int percent) {
                this.percent = percent;
                this.name = name;
                this.timestamp = timestamp;
            }
        }

        /**
         * Holds the finished BookRecord; the reference is stored, not copied.
         */
        public static class DownloadCompleted {
            public BookRecord book;

            public DownloadCompleted(BookRecord book) {
                this.book = book;
            }
        }
    }
}
