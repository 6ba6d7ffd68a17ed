package app.reveal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.circularreveal.d_2;
import com.google.android.material.circularreveal.g_2;

public class CircularRevealCardView extends com.google.android.material.card.a_2 implements g_2 {
    @NonNull
    private final d_2 revealHelper;

    /**
     * Passes null attributes to the two-argument constructor, which creates revealHelper.
     */
    public CircularRevealCardView(Context context) {
        this(context, null);
    }

    public CircularRevealCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        revealHelper = new d_2(this);
    }

    @Override
    public void a() {
        revealHelper.a();
    }

    @Override
    public void b() {
        revealHelper.b();
    }

    @Override
    public void c(Canvas canvas) {
        // c and d reach the superclass draw and isOpaque, bypassing the overrides in this class.
        super.draw(canvas);
    }

    @Override
    public boolean d() {
        return super.isOpaque();
    }

    @Override
    public void draw(Canvas canvas) {
        // revealHelper is null only while the superclass constructor runs, so draw and isOpaque
        // fall back to the superclass for calls made during construction.
        if (revealHelper != null) {
            revealHelper.c(canvas);
        } else {
            super.draw(canvas);
        }
    }

    @Override
    @Nullable
    public Drawable getCircularRevealOverlayDrawable() {
        // These accessors have no null check, so they need a fully constructed view.
        return revealHelper.g();
    }

    @Override
    public int getCircularRevealScrimColor() {
        return revealHelper.h();
    }

    @Override
    @Nullable
    public g_2.e_2 getRevealInfo() {
        return revealHelper.j();
    }

    @Override
    public boolean isOpaque() {
        return revealHelper != null ? revealHelper.l() : super.isOpaque();
    }

    @Override
    public void setCircularRevealOverlayDrawable(@Nullable Drawable drawable) {
        revealHelper.m(drawable);
    }

    @Override
    public void setCircularRevealScrimColor(@ColorInt int color) {
        revealHelper.n(color);
    }

    @Override
    public void setRevealInfo(@Nullable g_2.e_2 revealInfo) {
        revealHelper.o(revealInfo);
    }
}
