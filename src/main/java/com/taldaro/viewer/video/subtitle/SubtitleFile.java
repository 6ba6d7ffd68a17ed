package com.taldaro.viewer.video.subtitle;

import java.util.TreeMap;

/**
 * A parsed subtitle file: its cues keyed (and so ordered) by start time in milliseconds.
 */
public class SubtitleFile {
    public final String path;
    public final TreeMap<Long, Subtitle> captions = new TreeMap<>();

    public SubtitleFile(String path) {
        this.path = path;
    }

    void add(Subtitle subtitle) {
        long key = subtitle.start.getMilliseconds();
        // Cues starting at the same time keep their file order.
        while (captions.containsKey(key)) {
            key++;
        }
        captions.put(key, subtitle);
    }
}
