package com.taldaro.viewer.video.subtitle;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * One cue of a subtitle or karaoke script: its text, its time span and, in the karaoke view, the
 * TextView that shows it. lineBreak 1 ends a line after the cue.
 */
public class Subtitle {
    public String content;
    public TimeCode start;
    public TimeCode end;
    public int lineBreak;
    public TextView textView;

    public Subtitle(String content, TimeCode start, TimeCode end, int lineBreak) {
        this.content = content;
        this.start = start;
        this.end = end;
        this.lineBreak = lineBreak;
    }

    public Subtitle(String content, TimeCode start, TimeCode end) {
        this(content, start, end, 0);
    }

    /** Marks the cue's view as the one being spoken. */
    public void highlight() {
        if (textView != null) {
            textView.setSelected(true);
            textView.setTypeface(null, Typeface.BOLD);
        }
    }

    public void clearHighlight() {
        if (textView != null) {
            textView.setSelected(false);
            textView.setTypeface(null, Typeface.NORMAL);
        }
    }
}
