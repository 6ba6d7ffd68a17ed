package session;

import com.fenvalio.model.books.Book;

/** Bus events about a book of the user's library. */
public class BookEvents {

    /** Posted once a book's downloaded data has been deleted. */
    public static class BookDeletedEvent {
        public final Book book;

        public BookDeletedEvent(Book book) {
            this.book = book;
        }
    }

    /** Posted when the reading stage (3) of a book is closed, after its reading log is written. */
    public static class Closed {
        public final String bid;
        /** The same id as bid. */
        public final String bookId;

        public Closed(String bid) {
            this.bid = bid;
            this.bookId = bid;
        }
    }
}
