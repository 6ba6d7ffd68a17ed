package com.fenvalio.rest.response;

import com.fenvalio.rest.response.dao.User;

/**
 * Answer to a login: the access key of the new session and the signed-in user.
 */
public class LoginResponse extends BaseResponse {

    public String accessKey;
    public User user;

    public String getAccessKey() {
        return accessKey;
    }

    public User getUser() {
        return user;
    }
}
