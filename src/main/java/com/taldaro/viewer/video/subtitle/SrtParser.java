package com.taldaro.viewer.video.subtitle;

/**
 * SubRip (.srt) reader: numbered blocks with "00:00:01,000 --> 00:00:03,500" timings.
 */
public class SrtParser extends CueParser {
    @Override
    protected TimeCode parseTime(String value) {
        return parse(value.replace('.', ','), ',');
    }
}
