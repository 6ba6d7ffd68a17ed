/*
 * Payloads for drawer and layout changes: open and close signals, a selected position, a
 * pages-per-view count, and empty refresh and trash requests.
 */
package app.event;

public class DrawerEvents {
    public static class DrawerOpened {
        public DrawerOpened() {
        }
    }

    public static class DrawerClosed {

        public DrawerClosed() {
        }
    }

    public static class DrawerPosition {
        public int position;

        public DrawerPosition(int position) {
            this.position = position;
        }
    }

    public static class LayoutInitialized {
        public LayoutInitialized() {
        }
    }

    public static class PagesPerViewChanged {
        public int pagePerView;

        public PagesPerViewChanged(int pagePerView) {
            this.pagePerView = pagePerView;
        }
    }

    /**
     * LayerEvents and QuizModels also declare a class named Refresh, so code that uses more than
     * one must qualify it by its outer class.
     */
    public static class Refresh {
        public Refresh() {
        }
    }

    public static class TrashRequested {
        public TrashRequested() {
        }
    }
}
