package com.taldaro.util.render;

import android.view.View;

/** View transform helpers. */
public class RenderUtils {

    /** Stops any running animation of view and puts it at the given translation. */
    public static void resetTransform(View view, float translationX, float translationY) {
        view.clearAnimation();
        view.setTranslationX(translationX);
        view.setTranslationY(translationY);
    }
}
