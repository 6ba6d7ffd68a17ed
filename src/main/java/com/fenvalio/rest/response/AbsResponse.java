package com.fenvalio.rest.response;

/**
 * Base of every server answer: the result code the server puts in the body (200 on success).
 */
public abstract class AbsResponse {

    public int code;

    public int getCode() {
        return code;
    }
}
