package com.fenvalio.rest.delivery;

import com.fenvalio.rest.response.BookDetailResponse;
import com.fenvalio.rest.response.dao.Keyword;

import java.util.ArrayList;

/**
 * Results of the book requests, posted on the event bus.
 */
public class BookDTO {

    /** The answer to a book detail request; httpStatus -1 marks a transport failure. */
    public static class Detail extends AbsDTO {
        public final boolean success;
        public final BookDetailResponse response;
        /** The book's sentences, null when the request failed. */
        public final ArrayList<Keyword> keyword;

        public Detail(int httpStatus, BookDetailResponse response) {
            super(httpStatus, response);
            this.response = response;
            this.keyword = response == null ? null : response.keywords;
            this.success = isSuccess();
        }
    }
}
