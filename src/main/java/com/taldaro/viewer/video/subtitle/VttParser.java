package com.taldaro.viewer.video.subtitle;

/**
 * WebVTT (.vtt) reader: "WEBVTT" header, then cues with "00:01.000 --> 00:03.500" timings (hours
 * optional).
 */
public class VttParser extends CueParser {
    @Override
    protected TimeCode parseTime(String value) {
        return parseTimeCode(value);
    }

    public static TimeCode parseTimeCode(String value) {
        return parse(value, '.');
    }
}
