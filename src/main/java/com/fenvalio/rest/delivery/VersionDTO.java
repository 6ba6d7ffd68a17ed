package com.fenvalio.rest.delivery;

import com.fenvalio.rest.response.VersionResponse;

/**
 * Result of the version check, posted on the event bus (httpStatus -1: no answer).
 */
public class VersionDTO {

    public static class Update extends AbsDTO {
        public VersionResponse response;

        public Update(int httpStatus) {
            this(httpStatus, null);
        }

        public Update(int httpStatus, VersionResponse response) {
            super(httpStatus, response);
            this.response = response;
        }

        @Override
        public VersionResponse getResponse() {
            return response;
        }
    }
}
