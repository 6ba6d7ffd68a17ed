package library;

import com.fenvalio.model.books.Book;

/** Bus events of the library. */
public class LibraryEvents {

    /** Posted when the user confirms deleting a book from the screen named by parentView. */
    public static class DeleteBookRequest {
        public final Book book;
        public final String parentView;
        public final int type;

        public DeleteBookRequest(Book book, String parentView, int type) {
            this.book = book;
            this.parentView = parentView;
            this.type = type;
        }
    }
}
