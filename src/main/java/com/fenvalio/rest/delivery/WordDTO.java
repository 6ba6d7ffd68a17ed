/*
 * Event objects for the vocabulary requests, each passing the status and body to AbsDTO. Every
 * class computes success once in its constructor from isSuccess(). Added, Sentences and Words keep
 * the typed body as a public field; Memorize, Forgot and Deleted keep only the word id and hand
 * the body to AbsDTO alone. The one-argument constructors describe calls that produced no body.
 */
package com.fenvalio.rest.delivery;

import com.fenvalio.rest.response.BaseResponse;
import com.fenvalio.rest.response.WordListResponse;
import com.fenvalio.rest.response.WordResponse;
import com.fenvalio.rest.response.WordSentenceResponse;

/**
 * Results of the vocabulary requests, posted on the event bus. httpStatus is -1 when the request
 * never got an answer; the word calls carry the id of the word they changed.
 */
public class WordDTO {

    public static class Added extends AbsDTO {
        /**
         * Final and fixed at construction; it does not follow later changes to response.
         */
        public final boolean success;
        public WordResponse response;

        public Added(int httpStatus) {
            // No body: response stays null.
            this(httpStatus, null);
        }

        public Added(int httpStatus, WordResponse response) {
            super(httpStatus, response);
            this.response = response;
            this.success = isSuccess();
        }
    }

    public static class Sentences extends AbsDTO {
        public final boolean success;
        public WordSentenceResponse response;

        public Sentences(int httpStatus) {
            this(httpStatus, null);
        }

        public Sentences(int httpStatus, WordSentenceResponse response) {
            super(httpStatus, response);
            this.response = response;
            this.success = isSuccess();
        }
    }

    public static class Memorize extends AbsDTO {
        public final boolean success;
        public final int wordId;

        public Memorize(int httpStatus) {
            // Transport failure: no body and wordId -1, so this event alone does not name the word
            // that failed.
            this(httpStatus, null, -1);
        }

        /**
         * The body reaches AbsDTO only; unlike Added, no typed response field is kept.
         */
        public Memorize(int httpStatus, BaseResponse response, int wordId) {
            super(httpStatus, response);
            // The id the request was made for, passed in by the caller rather than read from the
            // body.
            this.wordId = wordId;
            this.success = isSuccess();
        }
    }

    public static class Forgot extends AbsDTO {
        public final boolean success;
        public final int wordId;

        public Forgot(int httpStatus) {
            // Same failure shape as Memorize: null body and wordId -1.
            this(httpStatus, null, -1);
        }

        public Forgot(int httpStatus, BaseResponse response, int wordId) {
            super(httpStatus, response);
            this.wordId = wordId;
            this.success = isSuccess();
        }
    }

    public static class Deleted extends AbsDTO {
        public final boolean success;
        public final int wordId;

        public Deleted(int httpStatus) {
            // Same failure shape: null body and wordId -1.
            this(httpStatus, null, -1);
        }

        public Deleted(int httpStatus, BaseResponse response, int wordId) {
            super(httpStatus, response);
            this.wordId = wordId;
            this.success = isSuccess();
        }
    }

    public static class Words extends AbsDTO {
        public final boolean success;
        public WordListResponse response;

        public Words(int httpStatus) {
            this(httpStatus, null);
        }

        /**
         * The user's saved words of one book, kept as the typed list body.
         */
        public Words(int httpStatus, WordListResponse response) {
            super(httpStatus, response);
            this.response = response;
            this.success = isSuccess();
        }
    }
}
