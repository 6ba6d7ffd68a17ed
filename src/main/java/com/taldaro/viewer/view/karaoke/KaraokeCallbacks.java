package com.taldaro.viewer.view.karaoke;

/**
 * Listeners of KaraokeView, written from its callers (KaraokeView, the viewer's and coursebook's
 * video and audio players).
 */
public final class KaraokeCallbacks {

    private KaraokeCallbacks() {
    }

    /** A caption was tapped; position is the caption's start time in milliseconds. */
    public interface CaptionClickListener {
        void onCaptionClick(int position);
    }
}
