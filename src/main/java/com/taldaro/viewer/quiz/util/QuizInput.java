/*
 * Overlay holding an answer field and a dialog placed against the soft keyboard. Inflation wires
 * the field, buttons and KeyboardTracker; attaching focuses the field, shows the keyboard, binds
 * the tracker and registers on the event bus, and detaching undoes these and hands the trimmed
 * answer to the listener. The tracker watches global layouts: on opening it positions the dialog
 * and posts a scroll request, and dismissal hides the keyboard, scrolls back and removes the view
 * from its parent, which in turn runs the detach path.
 */
package com.taldaro.viewer.quiz.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fenvezo.wrapper.EventBusHolder;
import com.taldaro.view.KeyboardDetectableEditText;
import com.squareup.otto.Subscribe;

import device.DeviceUtils;
import util.KeyboardUtil;

import app.resources3.DimensionUtils;

import app.event.PageEvents;
import app.event.QuizModels;

import com.taldaro.orc.R;

import app.coreutils2.SystemUiUtils;

public class QuizInput extends FrameLayout implements View.OnClickListener {

    private static int SCROLL_MARGIN = 10;

    private KeyboardDetectableEditText editText;
    private QuizInputOverlay.AnswerListener answerListener;
    private KeyboardTracker keyboardTracker;

    /**
     * Height from onSizeChanged; setInputDialogPosition measures the dialog's y from it.
     */
    private int windowHeight;
    private float quizY;
    /**
     * True between attach and detach, so page changes act only while the input is shown.
     */
    private boolean attached = false;

    public QuizInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    
    private String getAnswer() {
        // Requires onFinishInflate to have run; surrounding whitespace is dropped.
        return editText.getText().toString().trim();
    }

    private int getDialogHeight() {
        View input = (LinearLayout) findViewById(R.id.quiz_input_dialog);
        return input != null ? input.getHeight() : 0;
    }

    private void removeFromParent() {
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            // Only IndexOutOfBoundsException from removeView is swallowed.
            try {
                ((ViewGroup) parent).removeView(this);
            } catch (IndexOutOfBoundsException ignored) {
            }
        }
    }

    private boolean isActivityFinishing() {
        boolean result = false;
        Context context = getContext();

        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            result = true;
        }

        return result;
    }

    private void showKeyboard() {
        // Offset 0 puts the dialog at the bottom: window height 1000 and dialog height 120 give y
        // 880.
        KeyboardUtil.showKeyboard(getContext(), editText);

        // Places input dialog at the bottom of the view
        setInputDialogPosition(0);
    }

    /*
     * Sets position of input dialog.
     */
    private void setInputDialogPosition(int offset) {
        // Update position of the input dialog
        View input = (LinearLayout) findViewById(R.id.quiz_input_dialog);
        // y = windowHeight - offset - dialog height, so a larger offset moves the dialog up; the
        // dialog is also made visible.
        if (input != null) {
            // Moves dialog to where it should go
            input.setY(windowHeight - offset - getDialogHeight());
            
            input.setVisibility(View.VISIBLE);
        }
    }

    public void submitAnswer() {
        // Does nothing before inflation or without a listener. The trimmed answer goes to
        // onAnswerSubmitted.
        if (answerListener != null && editText != null) {
            answerListener.onAnswerSubmitted(getAnswer());
        }
    }

    public void closeInput() {
        // Dismissal ends with removal from the parent, which submits the answer through
        // onDetachedFromWindow.
        keyboardTracker.dismissInput();
    }
    
    public void setAnswerText(String text) {
        if (editText != null) {
            editText.setText(text);
            // Null text clears the field and puts the cursor at 0; otherwise the cursor goes to
            // the end.
            editText.setSelection(text == null ? 0 : text.length());
            editText.requestFocus();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;

        // Popup keyboard.
        editText.requestFocus();
        // post runs showKeyboard on a later pass of the main loop, after attachment has completed.
        editText.post(this::showKeyboard);
        keyboardTracker.bind();

        EventBusHolder.register(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.quiz_input_confirm) {
            if (answerListener != null) {
                // Confirm reports onAnswerEdited and keeps the input open; the final
                // onAnswerSubmitted comes on detach.
                answerListener.onAnswerEdited(getAnswer());
            }
        } else if (i == R.id.quiz_input_close) {
            // Close goes through dismissInput, so the view is removed and the answer submitted on
            // detach.
            keyboardTracker.dismissInput();
        } else if (i == R.id.quiz_input_clear) {
            editText.setText(null);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only flags a reposition; the next global layout that is neither opening nor stable
        // consumes it and closes the input.
        keyboardTracker.requestReposition();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        editText.setCustomSelectionActionModeCallback(null);
        keyboardTracker.unbind();

        // Passes the answer on and releases the listener
        if (answerListener != null && !isActivityFinishing()) {
            // Nulling the listener submits at most once per listener, and no answer is passed on
            // while the activity is finishing.
            answerListener.onAnswerSubmitted(getAnswer());
            answerListener = null;
        }
        attached = false;
        EventBusHolder.unregister(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        
        editText = findViewById(R.id.quiz_input_text);
        // Every use of editText or keyboardTracker without a null check relies on this step, with
        // quiz_input_text, quiz_input_confirm and quiz_input_close in the layout; the clear button
        // is optional.
        keyboardTracker = new KeyboardTracker(getContext(), editText);
        findViewById(R.id.quiz_input_confirm).setOnClickListener(this);
        findViewById(R.id.quiz_input_close).setOnClickListener(this);
        if (findViewById(R.id.quiz_input_clear) != null) {
            findViewById(R.id.quiz_input_clear).setOnClickListener(this);
        }
    }

    @Subscribe
    public void onPageChanged(PageEvents.PageChanged event) {
        if(attached && editText != null) {
            // A page change while the input is shown closes it.
            keyboardTracker.dismissInput();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Updates dimension so keyboard tracker can use it
        windowHeight = h;
        // Both the outer windowHeight and the tracker's lastWindowHeight follow the view's height.
        keyboardTracker.setWindowHeight(h);
    }

    public void setOnAnswerListener(QuizInputOverlay.AnswerListener answerListener) {
        this.answerListener = answerListener;
    }

    public void setQuizY(float quizY) {
        this.quizY = quizY;
    }

    /**
     * Tracks the keyboard's visibility and positions or dismisses the input dialog accordingly.
     */
    private class KeyboardTracker implements ViewTreeObserver.OnGlobalLayoutListener,
            KeyboardDetectableEditText.OnKeyboardDismissListener {

        private KeyboardDetectableEditText editText;
        /**
         * Read from a resource flag; when true, dismissInput hides the system bars of an Activity
         * context.
         */
        private boolean dismissOnFinish;
        /**
         * Both start at -1: lastWindowHeight until the first size change, dialogOffset until
         * showInput or a reposition sets it.
         */
        private int lastWindowHeight = -1;
        private int dialogOffset = -1;
        private boolean keyboardVisible = false;
        private boolean repositionPending = false;
        /**
         * True while a text-selection action mode is shown; onKeyboardDismiss ignores dismissals
         * then.
         */
        private boolean inActionMode = false;
        private int threshold;

        public KeyboardTracker(Context context, KeyboardDetectableEditText editText) {
            this.editText = editText;
            this.dismissOnFinish = context.getResources().getBoolean(R.bool.hide_system_bars_on_dismiss);
            this.threshold = DimensionUtils.dpToPx(context, 150);
        }

        /**
         * @return true if the keyboard is visible and the window height equals the given height
         */
        private boolean isKeyboardStable(int statusBarHeight) {
            // When true, onGlobalLayout clears keyboardVisible, so a later layout can report
            // opening again.
            return keyboardVisible && lastWindowHeight == statusBarHeight;
        }

        private boolean isKeyboardOpening(int statusBarHeight) {
            // Example: height 1200, status bar 60 and a 300 px threshold give 1140 > 300, so a
            // layout while keyboardVisible is false reports opening.
            return !keyboardVisible && lastWindowHeight - statusBarHeight > threshold;
        }

        private int computeDialogOffset() {
            return lastWindowHeight - DeviceUtils.getStatusBarHeight(getContext());
        }

        @Override
        public void onKeyboardDismiss() {
            if (inActionMode) {
                return;
            }

            // Dismiss input dialog
            dismissInput();
        }

        public void unbind() {
            if (editText == null) {
                return;
            }

            editText.setOnKeyboardDismissListener(null);
            editText.setCustomSelectionActionModeCallback(null);
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

        public void bind() {
            if (editText == null) {
                return;
            }

            editText.setOnKeyboardDismissListener(this);
            // The callback only records whether the action mode is active: it lets the mode start,
            // changes no menu and handles no item.
            editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                private int actionBarHeight = SystemUiUtils.ActionBarHelper.getActionBarHeight(getContext());

                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    inActionMode = true;
                    return true;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                    inActionMode = false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }
            });
            getViewTreeObserver().addOnGlobalLayoutListener(this);
        }

        public int getDialogOffset() {
            return dialogOffset;
        }

        /**
         * Hides the keyboard, posts a ScrollRequest with the dialog extent, 0 and false as the
         * counterpart of showInput's request, then removes the view, which runs
         * onDetachedFromWindow.
         */
        public void dismissInput() {
            // Hides keyboard
            KeyboardUtil.hideKeyboard(getContext(), QuizInput.this.editText);

            // Requests the scroll back
            EventBusHolder.post(new QuizModels.ScrollRequest(dialogOffset + getDialogHeight(), 0, false));

            // Updates the system bars if applicable
            if (dismissOnFinish && getContext() instanceof Activity) {
                SystemUiUtils.ImmersiveModeHelper.hideSystemBarsForActivity((Activity) getContext());
            }

            // Remove the input
            removeFromParent();
        }

        public void showInput() {
            // Example: height 1200 and status bar 60 give offset 1140; the scroll request carries
            // offset plus dialog height and quizY plus SCROLL_MARGIN.
            dialogOffset = computeDialogOffset();
            EventBusHolder.post(new QuizModels.ScrollRequest(dialogOffset + getDialogHeight(),
                    (int) (quizY + SCROLL_MARGIN), true));
            setInputDialogPosition(dialogOffset);
        }


        public void requestReposition() {
            repositionPending = true;
        }

        public void setDialogOffset(int offset) {
            dialogOffset = offset;
        }

        public void setWindowHeight(int height) {
            lastWindowHeight = height;
        }

        @Override
        public void onGlobalLayout() {
            // Checks run in order, so opening wins over a pending reposition; showInput runs 32 ms
            // later rather than inside this layout pass.
            int statusBarHeight = DeviceUtils.getStatusBarHeight(getContext());

            if (isKeyboardOpening(statusBarHeight)) {
                keyboardVisible = true;
                postDelayed(this::showInput, 32L);
            } else if (isKeyboardStable(statusBarHeight)) {
                keyboardVisible = false;
            } else if (repositionPending) {
                repositionPending = false;
                // A reposition recomputes the offset the same way as computeDialogOffset and then
                // closes the input rather than moving it.
                dialogOffset = lastWindowHeight - statusBarHeight;
                dismissInput();
            }
        }
    }
}
