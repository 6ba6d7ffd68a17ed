/*
 * A Paint subclass whose constructors can preset flags and a Porter-Duff transfer mode. It ignores
 * text-locale changes and clamps alpha to 0–255 before applying it, writing it into the colour's
 * top byte on APIs below 30.
 */
package com.airbnb.lottie.animation;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import annotations.NonNull;

import com.airbnb.lottie.utils.MiscUtils;

public class a_2 extends Paint {
    public a_2() {
    }

    public a_2(int flags) {
        super(flags);
    }

    public a_2(PorterDuff.Mode mode) {
        // The mode is wrapped in a PorterDuffXfermode. Constructors without flags keep Paint's
        // default flags.
        setXfermode(new PorterDuffXfermode(mode));
    }

    public a_2(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }

    // Intentionally does nothing.
    @Override
    public void setTextLocales(@NonNull LocaleList locales) {
    }

    @Override
    public void setAlpha(int alpha) {
        if (Build.VERSION.SDK_INT < 30) {
            // Below API 30 the alpha is written into the top byte of the color.
            int color = getColor();
            // For example, alpha 300 clamps to 255, so colour 0x12345678 becomes 0xFF345678. Only
            // the low 24 bits of the old colour survive.
            this.setColor(((MiscUtils.clamp(alpha, 0, 255) << 24) | (color & 0xFFFFFF)));
        } else {
            super.setAlpha(MiscUtils.clamp(alpha, 0, 255));
        }
    }
}
