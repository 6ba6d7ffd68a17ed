/*
 * Event for one dictionary lookup; the one-argument constructor serves calls with no body.
 */
package com.fenvalio.rest.delivery;

import com.fenvalio.rest.response.DictionaryResponse;

/**
 * Result of a dictionary lookup, posted on the event bus (httpStatus -1: no answer).
 */
public class DictionaryDTO {

    public static class Find extends AbsDTO {
        public final boolean success;
        /**
         * A final copy of the status kept alongside the one handed to AbsDTO.
         */
        public final int httpStatus;
        public DictionaryResponse response;

        public Find(int httpStatus) {
            this(httpStatus, null);
        }

        public Find(int httpStatus, DictionaryResponse response) {
            super(httpStatus, response);
            this.httpStatus = httpStatus;
            this.response = response;
            this.success = isSuccess();
        }

        /**
         * Narrows the return type to DictionaryResponse, so subscribers need no cast.
         */
        @Override
        public DictionaryResponse getResponse() {
            return response;
        }
    }
}
