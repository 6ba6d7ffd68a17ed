package com.fenvalio.rest.delivery;

import com.fenvalio.rest.response.SpeechResponse;

/**
 * Results of the study (recording) requests, posted on the event bus.
 */
public class StudyDTO {

    /** The answer to a pronunciation upload; httpStatus -1 marks a transport failure. */
    public static class RecordUpload extends AbsDTO {
        public final SpeechResponse speech;

        public RecordUpload(int httpStatus, SpeechResponse response) {
            super(httpStatus, response);
            this.speech = response;
        }

        public RecordUpload(int httpStatus) {
            this(httpStatus, null);
        }
    }
}
