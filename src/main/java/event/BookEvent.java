package event;

/** Bus events about a book on the shelf. */
public class BookEvent {

    public static class Updated {

        /** Posted when a book's item has been loaded or changed; item is the book's item. */
        public static class ItemChanged {
            public final Object item;

            public ItemChanged(Object item) {
                this.item = item;
            }
        }
    }
}
