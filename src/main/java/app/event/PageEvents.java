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
         * Carries both the source and target page, and neither is checked for range or equality.
         */
        public PageMoved(int fromPage, int toPage) {
            this.fromPage = fromPage;
            this.toPage = toPage;
        }
    }
}
