/*
 * Response body that adds a single sound URL string to BaseResponse.
 */
package com.fenvalio.rest.response;

public class SoundResponse extends BaseResponse{

    public String sound_url;
}
