package com.fenvalio.rest.response;

import com.fenvalio.rest.response.dao.User;

/**
 * Answer to a user-info request: the user and, when the server renewed it, the access key.
 */
public class UserResponse extends BaseResponse {

    public User user;
    public String accessKey;

    public User getUser() {
        return user;
    }

    public String getAccessKey() {
        return accessKey;
    }
}
