package com.fenvalio.rest.delivery;

import com.fenvalio.rest.response.NotificationResponse;

/**
 * Result of the notification list request, posted on the event bus (httpStatus -1: no answer).
 */
public class AlarmDTO {

    public static class List extends AbsDTO {
        public NotificationResponse response;

        public List(int httpStatus) {
            this(httpStatus, null);
        }

        public List(int httpStatus, NotificationResponse response) {
            super(httpStatus, response);
            this.response = response;
        }

        @Override
        public NotificationResponse getResponse() {
            return response;
        }
    }
}
