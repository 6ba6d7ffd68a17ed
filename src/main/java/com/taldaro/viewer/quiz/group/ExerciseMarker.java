/*
 * Marker view for an exercise area on a page: it takes its bounds, id and order from quiz data,
 * reports taps on the event bus, and draws an optional corner icon. Icon visibility combines the
 * selected flag, the stored gradebook state and the QuizView2 children of the enclosing QuizLayer
 * whose top-left corner lies inside the marker, so setState needs the marker placed under a
 * QuizLayer. The remaining helpers place the exercise bar below the marker or, if it would not
 * fit, above it.
 */
package com.taldaro.viewer.quiz.group;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenvezo.wrapper.EventBusHolder;
import com.taldaro.database.GradebookStore;
import com.taldaro.viewer.PageLayout;
import com.taldaro.viewer.layer.QuizLayer;
import com.taldaro.viewer.quiz.QuizView2;
import com.taldaro.viewer.util.PageRenderer;

import device.DeviceUtils;

import app.resources3.DimensionUtils;

import events.ExerciseEvents;

import java.util.Objects;

import lib.xmlparser.LObject;

import app.quiz.util.QuizUtils;

import com.taldaro.orc.R;

@SuppressLint("ViewConstructor")
public class ExerciseMarker extends QuizGroupItem implements View.OnClickListener {
    /**
     * Values kept in the gradebook and accepted by setState(int): IDLE clears both view flags,
     * ACTIVATED sets only activated, SELECTED sets both.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVATED = 1;
    public static final int STATE_SELECTED = 2;

    public @interface ExerciseState {}

    /**
     * Fixed id given to the single icon so addIcon and removeIcon can test, through findViewById,
     * whether it is currently a child.
     */
    private static final int BUTTON_ID = 3409568;

    // Values from the quiz info
    private String exerciseId;
    private int order = -1;

    private final ImageView icon = new ImageView(getContext());

    public ExerciseMarker(Context context, int pageNumber) {
        super(context, pageNumber);

        // Create icon
        icon.setId(BUTTON_ID);
        // The -12dp offset, together with setClipChildren(false) below, lets the icon stick out
        // past the marker's top-left corner instead of being cut off.
        icon.setX(DimensionUtils.dpToPx(getContext(), -12));
        icon.setY(DimensionUtils.dpToPx(getContext(), -12));
        icon.setImageResource(R.drawable.ic_exercise_marker);
        icon.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        setBackgroundResource(R.drawable.bg_exercise_marker);
        setOnClickListener(this);
        setClipChildren(false);
    }

    /*
     * Adds the icon.
     */
    private void addIcon() {
        // The guard keeps the one icon instance from being added twice; adding a view that already
        // has a parent throws IllegalStateException.
        if (findViewById(BUTTON_ID) == null) {
            addView(icon);
        }
    }

    private boolean isOverlappingCheckedPage() {
        QuizLayer layer = QuizUtils.findQuizLayer(this);
        // Throws NullPointerException when the marker is not under a QuizLayer, so every icon
        // update depends on that placement.
        QuizLayer quizLayer = Objects.requireNonNull(layer);
        return containsCheckedPage(quizLayer);
    }
    
    /**
     * Tests whether a bar at y = spaceBelow still fits. Tablets compare against screenWidth minus
     * bar height and margin, single-page layouts against the display height minus bar height, all
     * others against screenWidth minus bar height. Example, other case: screenWidth 1080,
     * barHeight 80, spaceBelow 900 gives 900 < 1000, so it fits.
     */
    public static boolean fitsAboveKeyboard(Context context, float spaceBelow, float horizontalMargin, float barHeight) {
        if (DeviceUtils.isTablet(context)) {
            return spaceBelow < PageLayout.screenWidth - barHeight - horizontalMargin;
        }

        if (PageRenderer.getInstance(context).isSinglePage()) {
            return spaceBelow < PageRenderer.getInstance(context).getDisplayHeight() - barHeight;
        }

        return spaceBelow < PageLayout.screenWidth - barHeight;
    }

    private boolean isReviewPending() {
        return QuizUtils.needsRetry(QuizUtils.findQuizzesInMarker(QuizUtils.findQuizLayer(this), this));
    }

    /*
	 * Removes the icon.
	 */
    private void removeIcon() {
        if (findViewById(BUTTON_ID) != null) {
            removeView(icon);
        }
    }

    public float computeIconX(View newIcon, int limit) {
        PageRenderer renderer = PageRenderer.getInstance(getContext());

        // Aligns the icon's right edge with the marker's right edge, shifted by focusOffset on a
        // landscape spread starting at limit - 1. A negative result falls back to the marker's x:
        // x 10, width 20, icon 50 gives -20, so 10 is returned.
        float result = getX() + getWidth() - DeviceUtils.getViewWidth(getContext(), newIcon);

        if (renderer.isLandscapeSpread() && renderer.getCurrentSpreadStart() == limit - 1) {
            result += PageLayout.focusOffset;
        }

        return result < 0 ? getX() : result;
    }

    public int getOrder() {
        return order;
    }

    public String getExerciseId() {
        return exerciseId;
    }

    public int getState() {
        // Reads the persisted state from the gradebook, not the view flags that setState sets.
        return GradebookStore.getInstance(getContext()).getExerciseState(getExerciseId());
    }

    /*
     * Displays or hides exercise marker based on the user progress
     * and the state of the marker.
     */
    public void updateIconVisibility() {
        // && binds tighter than ||: the icon shows when a quiz with typed input lies inside, the
        // marker is not selected, and the stored state is IDLE, or ACTIVATED with no retry
        // pending; otherwise it is removed.
        if (isOverlappingCheckedPage() && !isSelected()
                && (getState() == STATE_IDLE || getState() == STATE_ACTIVATED && !isReviewPending())) {
            addIcon();
        } else {
            removeIcon();
        }
    }

    public float getExerciseBarY() {
        boolean landscapeSpread = PageRenderer.getInstance(getContext()).isLandscapeSpread();
        float barHeight = getResources().getDimension(R.dimen.exercise_bar_height);
        float horizontalMargin = getResources().getDimension(R.dimen.exercise_bar_margin);
        // The default bar sits right under the marker and the fallback right above it, both
        // shifted by spreadOffset on a landscape spread. Example: y 200, height 60, barHeight 48,
        // no spread gives 260 and 152; the chosen value is clamped to at least 0.
        float defaultExerciseBarY = getY() + getHeight() + (landscapeSpread ? PageLayout.spreadOffset : 0);
        float focusModeExerciseBarY = getY() - barHeight + (landscapeSpread ? PageLayout.spreadOffset : 0);

        return Math.max(0, fitsAboveKeyboard(getContext(), defaultExerciseBarY, horizontalMargin, barHeight)
                ? defaultExerciseBarY
                : focusModeExerciseBarY);
    }

    public boolean isOverlapFree(QuizLayer layer) {
        // Returns false once any QuizView2 without typed input has its top-left corner strictly
        // inside the marker; only that corner is tested, and an empty layer yields true.
        for (int j = 0; j < layer.getChildCount(); j++) {
            View quiz = layer.getChildAt(j);
            if (quiz instanceof QuizView2
                    && containsPoint(new PointF(quiz.getX(), quiz.getY()))
                    && !((QuizView2) quiz).hasTypedInput()) {
                return false;
            }
        }

        return true;
    }

    public boolean containsCheckedPage(QuizLayer layer) {
        // Same corner test as isOverlapFree, but true once a quiz with typed input is found; an
        // empty layer yields false.
        for (int j = 0; j < layer.getChildCount(); j++) {
            View quiz = layer.getChildAt(j);
            if (quiz instanceof QuizView2
                    && containsPoint(new PointF(quiz.getX(), quiz.getY()))
                    && ((QuizView2) quiz).hasTypedInput()) {
                return true;
            }
        }

        return false;
    }

    public void enable() {
        setOnClickListener(this);
        setClickable(true);
    }

    public void disable() {
        setZ(1);
        setOnClickListener(null);
        setClickable(false);
    }

    @Override
    public void onClick(View v) {
        EventBusHolder.post(new ExerciseEvents.MarkerClicked(this));
    }

    @Override
    public void setData(LObject data) {
        super.setData(data);

        exerciseId = data.getValue("UniqueID");
        order = parseOrder(data);
    }

    @Override
    public void setSelected(boolean selected) {
        // Sets selected state
        super.setSelected(selected);
        // Updates clickable state
        setClickable(!selected);
    }

    /**
     * A value outside the three constants leaves both flags unchanged but still recomputes the
     * icon.
     */
    public void setState(@ExerciseState int state) {
        // Sets selected and activated flags based on the marker's state
        switch (state) {
            case STATE_IDLE:
                setSelected(false);
                setActivated(false);
                break;

            case STATE_ACTIVATED:
                setSelected(false);
                setActivated(true);
                break;

            case STATE_SELECTED:
                setSelected(true);
                setActivated(true);
                break;
        }

        // Sets icon visibility
        updateIconVisibility();
    }

    public void setState(boolean isCorrect) {
        setState(isCorrect ? STATE_ACTIVATED : STATE_IDLE);
    }

    public int parseOrder(LObject data) {
        String orderValue = data.getValue("Order");

        // Null or empty gives -1; a non-numeric value throws NumberFormatException.
        return orderValue == null || orderValue.equals("") ? -1 : Integer.parseInt(orderValue);
    }
}
