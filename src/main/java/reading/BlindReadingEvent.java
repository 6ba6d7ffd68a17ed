package reading;

import com.fenvalio.model.books.Book;

public class BlindReadingEvent {

    /** Blind reading of book begins; mode 2 is the read-aloud mode. */
    public static class Start {
        public int mode;
        public Book book;

        public Start(int mode, Book book) {
            this.mode = mode;
            this.book = book;
        }
    }
}
