/*
 * Holds one immutable millisecond position; compareTo orders positions by that value, and toString
 * prints it as hh:mm:ss.mmm.
 */
package com.taldaro.viewer.video.subtitle;

/**
 * A point in a media timeline, in milliseconds.
 */
public class TimeCode implements Comparable<TimeCode> {
    private final long milliseconds;

    public TimeCode(long milliseconds) {
        this.milliseconds = milliseconds;
    }

    public TimeCode(int hours, int minutes, int seconds, int millis) {
        // Long arithmetic keeps large hour values from overflowing int: 1 h 2 min 3 s 4 ms gives
        // 3723004.
        this(((hours * 60L + minutes) * 60L + seconds) * 1000L + millis);
    }

    public long getMilliseconds() {
        return milliseconds;
    }

    public long toMillis() {
        return milliseconds;
    }

    @Override
    public int compareTo(TimeCode other) {
        return Long.compare(milliseconds, other.milliseconds);
    }

    @Override
    public String toString() {
        // Hours are not wrapped, so past 99 hours the hour field just grows wider.
        long ms = milliseconds % 1000;
        long totalSeconds = milliseconds / 1000;
        return String.format(java.util.Locale.US, "%02d:%02d:%02d.%03d",
                totalSeconds / 3600, (totalSeconds / 60) % 60, totalSeconds % 60, ms);
    }
}
