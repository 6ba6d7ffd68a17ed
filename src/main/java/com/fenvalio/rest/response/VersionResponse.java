package com.fenvalio.rest.response;

/**
 * Answer to the version check: the newest version the server knows and how strongly an update is
 * asked for (VersionChecker.CURRENT_VERSION when none, up to NEW_VERSION_EXIST_HIGH).
 */
public class VersionResponse extends BaseResponse {
    public String version;
    public int updateLevel;
}
