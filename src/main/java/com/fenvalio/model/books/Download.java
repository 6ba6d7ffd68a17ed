package com.fenvalio.model.books;

import java.io.Serializable;

/**
 * Where a book's content is fetched from: the content zip and the book XML.
 */
public class Download implements Serializable {

    public String zipUrl;
    public String xmlUrl;
}
