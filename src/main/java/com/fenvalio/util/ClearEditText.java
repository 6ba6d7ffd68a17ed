/*
 * Adds a clear icon on the right of an edit text that shows while the field is focused and not
 * empty; tapping it empties the text and clears the error. The view registers itself as its own
 * touch, focus and text listener. The public listener setters store the caller's listener instead.
 * That listener is called after the built-in focus handling, or when a touch misses the icon.
 */
package com.fenvalio.util;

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

import com.taldaro.orc.R;

public class ClearEditText extends AppCompatEditText
        implements TextWatcher, View.OnTouchListener, View.OnFocusChangeListener {

    private Drawable clearIcon;
    private OnFocusChangeListener userFocusListener;
    private OnTouchListener userTouchListener;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        clearIcon =
                DrawableCompat.wrap(
                        ContextCompat.getDrawable(getContext(), R.drawable.ic_orc_viewer_close));
        // Bounds must be set here because setCompoundDrawables draws the drawable with the bounds
        // it already has.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        setClearIconVisible(false);
        // super is called because this class overrides both setters to store the caller's listener
        // rather than register it.
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    private void setClearIconVisible(boolean visible) {
        clearIcon.setVisible(visible, false);
        setCompoundDrawables(null, null, (visible) ? clearIcon : null, null);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
        if (userFocusListener != null) {
            userFocusListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        int x = (int) ev.getX();
        // A touch counts as hitting the icon when x falls in the icon-wide strip just left of the
        // right padding; for example, width 400, padding 16 and icon 48 give x > 336.
        if (clearIcon.isVisible()
                && x > getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth()) {
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                setError(null);
                setText(null);
            }
            // Every event in the icon strip is consumed, so the caller's touch listener never sees
            // it, but only ACTION_UP clears the text.
            return true;
        }
        return (userTouchListener != null) && userTouchListener.onTouch(v, ev);
    }

    @Override
    public final void onTextChanged(
            CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Text changed while unfocused, such as setText from code, does not show the icon.
        if (isFocused()) {
            setClearIconVisible(text.length() > 0);
        }
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        this.userFocusListener = listener;
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        this.userTouchListener = listener;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }
}
