/*
 * Reports a back-key release that reaches this view before the input method, which is how it
 * notices the user closing the soft keyboard. The key still goes on to the normal handling, so the
 * keyboard closes as usual. Only one listener is kept; setting null removes it.
 */
package com.taldaro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that tells its listener when the user closes the soft keyboard with the back key.
 */
public class KeyboardDetectableEditText extends AppCompatEditText {
    private OnKeyboardDismissListener dismissListener;

    public KeyboardDetectableEditText(Context context) {
        super(context);
    }

    public KeyboardDetectableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardDetectableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnKeyboardDismissListener(OnKeyboardDismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the key release counts, so one press gives a single call rather than one for down
        // and one for up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && dismissListener != null) {
            dismissListener.onKeyboardDismiss();
        }
        // The event is never consumed here, so closing the keyboard still happens.
        return super.onKeyPreIme(keyCode, event);
    }

    public interface OnKeyboardDismissListener {
        void onKeyboardDismiss();
    }
}
