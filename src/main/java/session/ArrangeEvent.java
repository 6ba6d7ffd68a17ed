package session;

/** Bus events of the bookshelf arrange menu; each carries the chosen option. */
public class ArrangeEvent {

    /** Layout: 1 list, 2 grid. */
    public static class Layout {
        public final int option;

        public Layout(int option) {
            this.option = option;
        }
    }

    public static class Group {
        public final int option;

        public Group(int option) {
            this.option = option;
        }
    }

    public static class Sort {
        public final int option;

        public Sort(int option) {
            this.option = option;
        }
    }
}
