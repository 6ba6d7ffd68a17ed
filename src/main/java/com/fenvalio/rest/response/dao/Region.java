package com.fenvalio.rest.response.dao;

import java.io.Serializable;

/**
 * A service region: the code stored on the user and the name shown.
 */
public class Region implements Serializable {

    public String code;
    public String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
