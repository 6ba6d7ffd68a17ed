/*
 * Bundles an assigned book with its level, series, study figures and download state, plus whether
 * and when it expires.
 */
package com.fenvalio.rest.response.dao.books;

import com.fenvalio.model.books.Download;
import com.fenvalio.rest.response.dao.Level;
import com.fenvalio.rest.response.dao.Series;
import com.fenvalio.rest.response.dao.Study;

public class AssignmentBookItem {
    public AssignmentBook book;
    public Level level;
    public Series series;
    public Study study;
    public Download download;
    public boolean expired;
    public long expireTime;
}
