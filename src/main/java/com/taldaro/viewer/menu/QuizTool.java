/*
 * Positions and toggles a check/retry button for quiz pages. bindToPage decides from exercise data
 * whether the shown page or spread has exercises, and slides the button in or out to match. Check
 * states are stored per page number in a SparseArray. Clicks flip the stored state and post
 * checked or unchecked events, while bus events from the menu and quizzes update the state or move
 * the button to the docked height. Positions stay unset until scheduleLayout's delayed layoutAt
 * runs.
 */
package com.taldaro.viewer.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatButton;

import app.ui2.SoundPlayer;
import com.fenvezo.wrapper.EventBusHolder;
import com.taldaro.viewer.R;
import com.taldaro.viewer.util.ExerciseDataUtils;
import com.taldaro.viewer.util.QuizPageHelper;
import com.squareup.otto.Subscribe;

import events.MenuEvents;
import events.QuizEvents;
import app.event.QuizModels;

public class QuizTool extends AppCompatButton implements View.OnClickListener {

    /**
     * Length of both slide animations, and the delay before a slid-out button is hidden.
     */
    private static final int DURATION_MS = 280;

    /**
     * Set in layoutAt; the shown* values are used while inactive (at the page bottom), hidden*
     * while active, and docked* one button height above hidden*.
     */
    private float shownX;
    private float shownY;
    private float hiddenX;
    private float hiddenY;
    private float dockedX;
    private float dockedY;

    private QuizPageHelper viewerHelper;
    // modes 1 and 4 follow page changes; 4 uses the raised position
    private int displayMode = 1;
    private int pageNumber = 0;

    private boolean hasLayout;
    private boolean isActive;
    private boolean readMinimized;
    /**
     * Check state per page number; a page with nothing stored reads as -1.
     */
    private SparseArray<Integer> itemStates;

    public QuizTool(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        setLineSpacing(0, .8f);
        viewerHelper = QuizPageHelper.getInstance(context);
        itemStates = new SparseArray<>();
        readMinimized = false;
    }

    /**
     * Returns the state stored in itemStates for the page. Returns -1 when nothing is stored.
     */
    private int getStoredState(int pageNumber) {
        return itemStates != null && itemStates.get(pageNumber) != null
                ? itemStates.get(pageNumber)
                : -1;
    }

    /**
     * Hides only if no slideIn has reactivated the button during the slide-out delay.
     */
    private void hideView() {
        if (!isActive) {
            setVisibility(GONE);
        }
    }

    private void refreshPosition() {
        applyPosition();
    }

    /**
     * Example: pageHeight 1000, button height 80 and margin 20 give shownY 1000, hiddenY 900 and
     * dockedY 820, while x is the first argument plus the margin.
     */
    private void layoutAt(int pageTopY, int pageHeight) {
        hasLayout = true;
        shownX = pageTopY + getResources().getDimension(R.dimen.quiz_tool_margin);
        shownY = pageHeight;
        hiddenX = shownX;
        hiddenY = shownY - getHeight()
                - getResources().getDimension(R.dimen.quiz_tool_margin);
        dockedX = shownX;
        dockedY = hiddenY - getHeight();
        applyPosition();

        // A slideIn before the first layout left the button INVISIBLE, so it is shown now and
        // placed again after 160 ms.
        if (getVisibility() == INVISIBLE && isActive) {
            setVisibility(VISIBLE);
            postInvalidate();
            postDelayed(this::refreshPosition, 160);
        }
    }

    private void storeState(int pageNumber, int state) {
        if (itemStates != null) {
            itemStates.put(pageNumber, state);
        }
    }

    private void applyPosition() {
        // x is always hiddenX; inactive uses shownY, and active uses dockedY in mode 4 or while
        // read mode is minimized, otherwise hiddenY.
        if (displayMode == 4 || readMinimized) {
            setX(hiddenX);
            setY(isActive ? dockedY : shownY);
        } else {
            setX(hiddenX);
            setY(isActive ? hiddenY : shownY);
        }
    }

    // 1: ready to check, 2 and 3: checked
    private void setCheckState(int checkState) {
        // Values other than 1 to 3, such as the -1 for an unstored page, keep the current
        // background and text but still set the tag.
        switch (checkState) {
            case 1:
                setBackgroundResource(R.drawable.quiz_tool_check);
                setText(R.string.quiz_tool_check);
                break;
            case 2:
            case 3:
                setBackgroundResource(R.drawable.quiz_tool_retry);
                setText(R.string.quiz_tool_retry);
                break;
        }
        setTag(checkState);
    }

    public boolean isAnswerable(int pageNumber) {
        boolean answerable;

        // A single page checks pageNumber + 1; a spread checks the left index of pageNumber and
        // the right index of pageNumber + 1, each plus one, and either having an exercise is
        // enough.
        if (viewerHelper.isSinglePage()) {
            answerable = ExerciseDataUtils.hasExercise(pageNumber + 1);
        } else {
            int leftPage = viewerHelper.getLeftPageIndex(pageNumber);
            int rightPage = viewerHelper.getRightPageIndex(pageNumber + 1);
            answerable = ExerciseDataUtils.hasExercise(leftPage + 1)
                    || ExerciseDataUtils.hasExercise(rightPage + 1);
        }

        return answerable;
    }

    public void scheduleLayout(int canvasX, int canvasY, int pageTopY, int pageHeight) {
        // Only canvasX and pageHeight are used; canvasX becomes the x base in layoutAt, and the
        // layout runs 800 ms later.
        postDelayed(() -> layoutAt(canvasX, pageHeight), 800);
    }

    /**
     * Only modes 1 and 4 move with the page; in other modes the position stays, but the page's
     * stored check state is still shown.
     */
    public void bindToPage(int pageNumber) {
        this.pageNumber = pageNumber;

        if (displayMode == 1
                || displayMode == 4) {

            if (isAnswerable(pageNumber)) {
                slideIn(displayMode);
            } else {
                slideOutAndHide(displayMode);
            }
        }
        setCheckState(getStoredState(pageNumber));
    }

    public void slideIn(int displayMode) {
        this.displayMode = displayMode;
        isActive = true;
        // Until layoutAt has run, the button stays INVISIBLE; layoutAt shows it later.
        setVisibility(hasLayout ? VISIBLE : INVISIBLE);

        if (displayMode == 4 || readMinimized) {
            animate().x(hiddenX)
                    .y(dockedY)
                    .setInterpolator(new DecelerateInterpolator())
                    .setDuration(DURATION_MS);
        } else {
            animate().x(hiddenX)
                    .y(hiddenY)
                    .setInterpolator(new DecelerateInterpolator())
                    .setDuration(DURATION_MS);
        }
    }

    public void slideOutAndHide(int displayMode) {
        this.displayMode = displayMode;
        isActive = false;
        animate().y(shownY)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(DURATION_MS);
        // The hide runs after the slide finishes, and hideView skips it if the button was
        // reactivated meanwhile.
        postDelayed(this::hideView, DURATION_MS);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusHolder.register(this);
    }

    @Override
    public void onClick(View view) {
        // 1 becomes 2 with a sound and ExerciseCheckedEvent; 2 or 3 becomes 1 with
        // ExerciseUncheckedEvent; -1 does nothing.
        int checkState = getStoredState(pageNumber);

        switch (checkState) {
            case 1:
                setCheckState(2);
                storeState(pageNumber, 2);
                SoundPlayer.INSTANCE.playSound(getContext(), R.raw.quiz_check);
                EventBusHolder.post(new QuizEvents.ExerciseCheckedEvent());
                break;
            case 2:
            case 3:
                setCheckState(1);
                storeState(pageNumber, 1);
                EventBusHolder.post(new QuizEvents.ExerciseUncheckedEvent());
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusHolder.unregister(this);
    }

    @Subscribe
    public void onReadMinimizeButtonGone(MenuEvents.ReadMinimizeHiddenEvent event) {
        // MainMenu posts this when read mode is exited; the next position change uses the
        // non-docked height.
        readMinimized = false;
    }

    @Subscribe
    public void onReadMinimizeButtonVisible(MenuEvents.ReadMinimizeShownEvent event) {
        readMinimized = true;
    }

    /** An answer entered on the page (QuizView2.submitAnswer posts QuizCompleted) makes the page checkable. */
    @Subscribe
    public void onSetCheckable(QuizModels.QuizCompleted event) {
        // Stored under the last bound page number, since the event carries no page.
        storeState(pageNumber, 1);
        setCheckState(1);
    }

    @Subscribe
    public void onUpdateCheckState(QuizEvents.UpdateCheckStateEvent event) {
        // The state is stored for any page, so a later bindToPage restores it, but the look
        // changes only when that page is on screen.
        storeState(event.page, event.state);
        if (viewerHelper != null && viewerHelper.isPageShown(event.page)) {
            setCheckState(event.state);
        }
    }

}
