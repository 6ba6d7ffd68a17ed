package com.fenvalio.rest.delivery;

import com.fenvalio.rest.response.BookDetailResponse;
import com.fenvalio.rest.response.dao.Keyword;

import java.util.ArrayList;

/**
 * Results of the book requests, posted on the event bus. httpStatus is -1 when the request never
 * got an answer.
 */
public class BookDTO {

    public static class Detail extends AbsDTO {
        public final boolean success;
        public BookDetailResponse response;
        /** The book's keywords, null when the answer has no body. */
        public ArrayList<Keyword> keyword;

        public Detail(int httpStatus) {
            this(httpStatus, null);
        }

        public Detail(int httpStatus, BookDetailResponse response) {
            super(httpStatus, response);
            this.response = response;
            this.keyword = response != null ? response.keywords : null;
            this.success = isSuccess();
        }
    }
}
