/*
 * An edit text with a clear icon at its right edge that empties the field when the icon is tapped.
 * The icon is loaded once, wrapped and sized, then hidden. The drawable's own visibility flag is
 * the state that both the text-change handler and the touch handler use, so showing or hiding the
 * icon always goes through setClearVisible.
 */
package com.taldaro.components.input;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.taldaro.components.R;

public class SpindleClearInput extends AppCompatEditText implements TextWatcher, View.OnTouchListener {

    private Drawable clearDrawable;

    public SpindleClearInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClearButton();
    }

    private void initClearButton() {
        Drawable res = ContextCompat.getDrawable(getContext(), R.drawable.ic_clear);
        if (res != null) {
            clearDrawable = DrawableCompat.wrap(res);
            // Bounds must be set by hand because setCompoundDrawables, unlike the intrinsic-bounds
            // variant, draws the drawable at whatever bounds it already has.
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        setClearVisible(false);
        setOnTouchListener(this);
    }

    private void setClearVisible(boolean visible) {
        // The visible flag is what onTouch tests, and passing null as the right drawable removes
        // the icon from the layout.
        clearDrawable.setVisible(visible, false);
        setCompoundDrawables(null, null, visible ? clearDrawable : null, null);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (isFocused()) {
            // While focused, the icon shows only for non-empty text: "a" shows it, deleting back
            // to "" hides it.
            setClearVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The hit strip begins at the width minus the right padding minus the icon width; with
        // width 600, padding 20 and icon 48, any x above 532 counts.
        int x = (int) event.getX();
        // Touch on the clear icon at the right edge clears the text
        if (clearDrawable.isVisible() && x > getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setText(null);
            }
            // Every event in the strip is consumed, so down and move never reach the edit text and
            // cannot move the cursor; only the finger lift clears.
            return true;
        }

        return false;
    }
}
