package com.fenvalio.rest.response;

/**
 * Answer to a profile image upload: where the new image is served.
 */
public class ProfileResponse extends BaseResponse {

    public String profile_url;

    public String getProfileUrl() {
        return profile_url;
    }
}
