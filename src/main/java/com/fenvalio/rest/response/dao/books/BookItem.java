/*
 * Plain data holder for one book entry, with public fields named after the keys they carry and no
 * logic of its own.
 */
package com.fenvalio.rest.response.dao.books;

public class BookItem {
    public String bid;
    public String title;
    public String author;
    public String cefr;
    public String description;
    public String download_xml_url;
    public int difficult;
    public String cover_img;
    public long latest_time;
    public int start_page;
    public int end_page;
    public long expire_time;
    public int word_count;
    public int mdr_support;
    public int lev_idx;
    public String lev_title;
    public int target_group;
    public int s1c;
    public int s2c;
    public int s3c;
    public int s4c;
    public int s5c;
    public int ser_idx;
    public String ser_title;
    public int target_row;
    public String content_zip_url;
    public String prev_game_zip_url;
    public String rev_game_zip_url;
    public int s2_audio_runtime;
    public int total_pages;

    /**
     * Starts true for every new instance and nothing in this class changes it, so a caller must
     * clear it for a book that is not owned.
     */
    public boolean purchased = true;
}
