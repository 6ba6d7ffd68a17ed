package download;

/**
 * Bus events asking the application to act on a book download. downloadId is the book id the
 * download row is kept under.
 */
public final class DownloadEvents {

    private DownloadEvents() {
    }

    public static final class Action {

        private Action() {
        }

        /** Start or resume the download. */
        public static class Start {
            public final String downloadId;

            public Start(String downloadId) {
                this.downloadId = downloadId;
            }
        }

        /** Stop the download; the application removes it. */
        public static class Cancel {
            public final String downloadId;

            public Cancel(String downloadId) {
                this.downloadId = downloadId;
            }
        }

        /** Remove the download. */
        public static class Remove {
            public final String downloadId;

            public Remove(String downloadId) {
                this.downloadId = downloadId;
            }
        }
    }
}
