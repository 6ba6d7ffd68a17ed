package com.fenvalio.rest.response;

import java.util.List;

/**
 * The roles a user can register with.
 */
public class RoleResponse extends BaseResponse {

    public List<String> roles;

    public List<String> getRoles() {
        return roles;
    }
}
