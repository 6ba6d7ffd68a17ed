package com.taldaro.viewer.quiz;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * One box of a check-box question (cbq). It shows a check box image, or only a highlight when the
 * book draws its own boxes, and keeps its option index and checked state.
 */
public class CheckOption extends AppCompatImageView {
    private final int index;
    private final boolean showBox;
    private boolean checked;

    public CheckOption(Context context, int index, boolean showBox) {
        super(context);
        this.index = index;
        this.showBox = showBox;
        setScaleType(ScaleType.FIT_CENTER);
        setChecked(false);
    }

    public int getIndex() {
        return index;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        if (showBox) {
            setImageResource(checked ? android.R.drawable.checkbox_on_background
                    : android.R.drawable.checkbox_off_background);
        } else {
            // A translucent blue over the book's own box marks the choice.
            setBackgroundColor(checked ? 0x553F8EFC : 0x00000000);
        }
        setSelected(checked);
    }

    public void toggle() {
        setChecked(!checked);
    }
}
