package com.fenvalio.rest.response.dao;

import java.io.Serializable;

/**
 * A book series of the bookshelf. ID_ALL and ID_EXPIRED are the two pseudo series (every book,
 * expired books); a foldable series lists its levels under it.
 */
public class Series implements Serializable {

    public static final int ID_ALL = -2;
    public static final int ID_EXPIRED = -1;

    public int id;
    public String title;
    public boolean folderble;
    public int count;

    public String getTitle() {
        return title;
    }

    public boolean getFoldable() {
        return folderble;
    }
}
