/*
 * Plain data holder for one sentence, with its sound URL, index and timing fields.
 */
package com.fenvalio.model.words;

public class Sentence {
    public String sentence;
    public String sound_url;
    public int sidx;
    public long reg_time;
    public long duration;
}
