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

        /**
         * The position is stored as given, with no range check.
         */
        public DrawerPosition(int position) {
            this.position = position;
        }
    }
}
