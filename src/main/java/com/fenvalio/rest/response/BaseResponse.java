package com.fenvalio.rest.response;

/**
 * A server answer with its result code and, on failure, the message to show.
 */
public class BaseResponse extends AbsResponse {

    public String message;

    public String getMessage() {
        return message;
    }
}
