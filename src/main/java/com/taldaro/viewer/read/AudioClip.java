package com.taldaro.viewer.read;

import com.taldaro.viewer.util.VideoLauncher;

import app.coreutils.time.DurationUtils;
import lib.xmlparser.LObject;

/**
 * One audio hotspot file to play on its own: the resolved resource path and, when the content
 * gives Start and End, the part of the file between them (in ms). Without them the clip starts at
 * 0 and duration stays 0, meaning play to the end.
 */
public class AudioClip {
    public final String path;
    public final int startPosition;
    public final int duration;

    public AudioClip(LObject item) {
        this.path = VideoLauncher.resolveResourcePath(item.getValue("Path"));
        String start = item.getValue("Start");
        String end = item.getValue("End");
        this.startPosition = start != null ? DurationUtils.parseDurationMillis(start) : 0;
        this.duration = end != null ? DurationUtils.parseDurationMillis(end) - this.startPosition : 0;
    }
}
