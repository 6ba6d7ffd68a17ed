/*
 * Plain holder for one assigned book's metadata, including the page range to read and its total
 * pages.
 */
package com.fenvalio.rest.response.dao.books;

public class AssignmentBook {

    public String id;
    public int startPage;
    public int endPage;
    public int totalPages;
    public String title;
    public String author;
    public String description;
    public String coverImage;
    public int audioDuration;
    public int wordCount;
}
