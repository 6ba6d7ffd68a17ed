package com.fenvalio.recording;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Slides a decibel view horizontally from where it stands to a target offset, so the view follows
 * the loudness of the recording.
 */
public class DecibelAnimation extends Animation {

    private final View view;
    private final float fromX;
    private final float toX;

    public DecibelAnimation(View view, int toX, int durationMs) {
        this.view = view;
        this.fromX = view.getTranslationX();
        this.toX = toX;
        setDuration(durationMs);
    }

    /**
     * The offset for an amplitude: centerX when silent, moving towards width as the amplitude
     * nears SentenceRecorder.MAX_AMPLITUDE.
     */
    public static int amplitudeOffset(int centerX, int width, int amplitude) {
        int clamped = Math.max(0, Math.min(amplitude, SentenceRecorder.MAX_AMPLITUDE));
        return centerX + (int) ((long) (width - centerX) * clamped / SentenceRecorder.MAX_AMPLITUDE);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        view.setTranslationX(fromX + (toX - fromX) * interpolatedTime);
    }
}
