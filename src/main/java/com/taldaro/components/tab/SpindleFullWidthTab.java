/*
 * A radio button used as a tab that shows one font when checked and another when not. The first
 * tab built loads both fonts into static fields shared by every tab. setChecked then applies the
 * font that matches the new state.
 */
package com.taldaro.components.tab;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.res.ResourcesCompat;

import androidx.annotation.Nullable;

import com.taldaro.components.R;

public class SpindleFullWidthTab extends AppCompatRadioButton {
    private static Typeface normalTypeface;
    private static Typeface selectedTypeface;

    public SpindleFullWidthTab(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Fonts are loaded once and shared by all tabs
        if (normalTypeface == null && selectedTypeface == null) {
            normalTypeface = ResourcesCompat.getFont(context, R.font.font_normal);
            selectedTypeface = ResourcesCompat.getFont(context, R.font.font_selected);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        setTypeface(checked ? selectedTypeface : normalTypeface);
    }
}
