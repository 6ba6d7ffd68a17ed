package com.fenvalio.rest.response;

import com.fenvalio.rest.response.dao.Region;

import java.util.List;

/**
 * The service regions a user can choose.
 */
public class RegionResponse extends BaseResponse {

    public List<Region> regions;

    public List<Region> getRegions() {
        return regions;
    }
}
