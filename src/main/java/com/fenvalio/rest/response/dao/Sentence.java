/*
 * Holds one sentence with its sound URL, duration and registration time.
 */
package com.fenvalio.rest.response.dao;

public class Sentence {

    public String bid;

    public int sidx;

    public String sentence;

    public String sound_url;

    public long duration;

    public long reg_time;

}
