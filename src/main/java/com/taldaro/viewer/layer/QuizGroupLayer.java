/*
 * Maintains a page layer of quiz group item views and a floating exercise bar for one page. Items
 * are built from exercise data for this layer's page through addItems, which applyState and
 * onPageSelected call. The flags in itemStateFlags, together with currentState, decide whether
 * invalidateLayer rebuilds the items. Event-bus handlers for exercise navigation, exercise
 * selection and answered quizzes recompute item states and then show or remove the bar. The bar
 * goes into the hover layer rather than into this layer, and updateHover always removes the
 * previous bar first.
 */
package com.taldaro.viewer.layer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvezo.wrapper.EventBusHolder;
import com.taldaro.viewer.ViewerConstants;
import com.taldaro.viewer.quiz.exercise.ExerciseUtils;
import com.taldaro.viewer.quiz.exercise.ExerciseView;
import com.taldaro.viewer.quiz.group.QuizGroupFactory;
import com.taldaro.viewer.quiz.group.QuizGroupItem;
import com.taldaro.viewer.util.ExerciseDataUtils;
import com.squareup.otto.Subscribe;

import events.ExerciseEvents;
import events.QuizEvents;

import java.util.ArrayList;
import java.util.List;

import lib.xmlparser.LObject;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

import quizui.R;

public class QuizGroupLayer extends PageLayer {

    /**
     * Holds one flag per state: applyState sets it true once that state's items are added, and
     * onStateUpdated sets it false when they are removed, so invalidateLayer rebuilds only a state
     * that is still applied.
     */
    private final SparseBooleanArray itemStateFlags = new SparseBooleanArray();
    private ExerciseView hoverView;
    /**
     * Stays -1 until the first applyState, and itemStateFlags.get(-1, false) is false, so an
     * invalidation before then only clears items.
     */
    private int currentState = -1;

    public QuizGroupLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inflates the bar without attaching it (attachToRoot false), binds it to the source item and
     * every item collected for the same exercise id, positions it from the source, and only then
     * adds it to the hover layer.
     */
    private void showExerciseHover(QuizGroupItem source) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        ViewGroup hoverParent = getHoverLayer();
        hoverView = (ExerciseView) inflater.inflate(R.layout.exercise_bar, hoverParent, false);
        hoverView.bind(source, ExerciseUtils.collectItems(source.getExerciseId(), this));
        hoverView.setX(source.getExerciseBarX(hoverView, getPageNumber()));
        hoverView.setY(source.getExerciseBarY());
        hoverParent.addView(hoverView);
    }

    /**
     * Returns the first QuizLayer among this layer's siblings, or null when the parent holds none;
     * the cast requires the parent to be a ViewGroup.
     */
    private QuizLayer getQuizLayer() {
        ViewGroup container = (ViewGroup) getParent();
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (container.getChildAt(i) instanceof QuizLayer) {
                return (QuizLayer) container.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Puts every group item back to state 0 with its reset appearance; applyState(1) uses this
     * after adding exercise items.
     */
    private void resetItemStates() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof QuizGroupItem) {
                QuizGroupItem item = (QuizGroupItem) child;
                item.setState(0);
                item.resetAppearance();
            }
        }
    }

    /**
     * Lets each item derive its state from the sibling quiz layer and then redraw to match.
     */
    private void refreshItemStates() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof QuizGroupItem) {
                QuizGroupItem item = (QuizGroupItem) child;
                item.setState(item.resolveState(getQuizLayer()));
                item.refreshAppearance();
            }
        }
    }

    /**
     * Removing first keeps at most one bar from this layer; for example, a source on page 12 seen
     * from a layer on page 13 only removes the bar, and on a matching page a bar is shown only
     * when that exercise's quizzes hold an answer.
     */
    private void updateHover(QuizGroupItem source) {
        removeHover();
        if (getPageNumber() == source.getPageNumber()) {
            if (ExerciseUtils.hasAnyAnswer(ExerciseUtils.getQuizzes(getQuizLayer(), source))) {
                showExerciseHover(source);
            }
        }
    }

    /**
     * Does nothing until a bar has been created; afterwards it detaches the most recently created
     * bar from the hover layer.
     */
    private void removeHover() {
        if (hoverView == null) return;
        getHoverLayer().removeView(hoverView);
    }

    /**
     * Matching here ignores case, while findItemsByExercise compares ids exactly.
     */
    private void markSameExercise(QuizGroupItem selectedItem) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof QuizGroupItem) {
                QuizGroupItem item = (QuizGroupItem) child;
                if (StringUtils.equalsIgnoreCase(item.getExerciseId(), selectedItem.getExerciseId())) {
                    item.setState(2);
                }
            }
        }
    }

    @Override
    public void onPageSelected(int pageIndex) {
        // addItems appends without clearing, so re-selecting the same page without a reload would
        // otherwise stack a second set of items.
        if (getPageIndex() == pageIndex && !needsReload()) return;
        super.onPageSelected(pageIndex);

        int pageNumber = getPageNumber();
        if (ViewerConstants.SHOW_QUIZ_GROUPS) {
            addItems(2, ExerciseDataUtils.getExerciseItems(pageNumber));
            refreshItemStates();
        }
    }

    /**
     * Appends one view per LObject, created with the given state and this layer's page number;
     * null or empty lists add nothing, and existing items are not checked for duplicates.
     */
    public void addItems(int viewState, List<LObject> items) {
        if (items == null || items.size() == 0) return;
        for (LObject item : items) {
            addView(QuizGroupFactory.ItemFactory.create(getContext(), viewState, getPageNumber(), item));
        }
    }

    /**
     * Compares ids exactly and with case; a null id yields an empty list.
     */
    public List<QuizGroupItem> findItemsByExercise(String exerciseId) {
        List<QuizGroupItem> matched = new ArrayList<>();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = getChildAt(i);
            if (v instanceof QuizGroupItem) {
                QuizGroupItem item = (QuizGroupItem) v;
                if (exerciseId != null && exerciseId.equals(item.getExerciseId())) {
                    matched.add(item);
                }
            }
        }
        return matched;
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a null id matches items whose exercise id is
     * null.
     */
    public boolean hasItemWithOrder(String exerciseId, int order) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (!(child instanceof QuizGroupItem)) continue;
            QuizGroupItem item = (QuizGroupItem) child;
            if (TextUtils.equals(exerciseId, item.getExerciseId())) {
                if (order == item.getOrder()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Subscribe
    public void invalidateLayer(QuizEvents.LayerInvalidatedEvent event) {
        // Only events that list this layer's page number take effect; the layer is cleared and
        // currentState is rebuilt only while its flag is still set.
        if (!ArrayUtils.contains(event.pageNumbers, getPageNumber())) return;

        clearItems();
        if (itemStateFlags.get(currentState, false)) {
            applyState(currentState);
        }
    }

    /**
     * Marks the state as no longer applied and removes the item type mapped from it; state 2 also
     * drops the bar, and state 1 recomputes the states of the items that remain.
     */
    public void onStateUpdated(int state) {
        itemStateFlags.put(state, false);
        removeItems(QuizGroupFactory.ItemFactory.typeOf(state));
        if (state == 2) {
            removeHover();
        } else if (state == 1) {
            refreshItemStates();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Lets children draw outside this layer's bounds.
        setClipChildren(false);
        // Subscribes while attached; onDetachedFromWindow unregisters, so events reach only
        // attached layers.
        EventBusHolder.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusHolder.unregister(this);
    }

    @Subscribe
    public void onExerciseNavigated(ExerciseEvents.ExerciseNavigatedEvent event) {
        // States are recomputed first so that the state 2 marks set in the loop below are not
        // overwritten.
        refreshItemStates();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (!(child instanceof QuizGroupItem)) continue;
            QuizGroupItem item = (QuizGroupItem) child;
            if (TextUtils.equals(event.exerciseId, item.getExerciseId())) {
                item.setState(2);
                // Only the item whose order matches gets the bar; other items of the same exercise
                // remove it only when no item matches the order.
                if (event.order == item.getOrder()) {
                    updateHover(item);
                } else if (!hasItemWithOrder(event.exerciseId, event.order)) {
                    removeHover();
                }
            }
        }
    }

    @Subscribe
    public void onExerciseSelected(ExerciseEvents.ExerciseSelectedEvent event) {
        // Marking comes last so the shared exercise's items end in state 2 after the refresh has
        // run.
        refreshItemStates();
        updateHover(event.item);
        markSameExercise(event.item);
    }

    @Subscribe
    public void onQuizAnswered(QuizEvents.QuizAnsweredEvent event) {
        // An answer on another page removes this layer's bar; on this page the matching item
        // reloads its answers and the bar is rebuilt for it.
        if (getPageNumber() == event.quiz.getPageNumber()) {
            QuizGroupItem target = ExerciseUtils.findGroupItem(this, event.quiz);
            if (target != null) {
                target.refreshAnswers();
                updateHover(target);
            }
        } else {
            removeHover();
        }
    }

    public void applyState(int state) {
        // State 0 adds page items; state 1 adds exercise items, resets every item and removes the
        // bar; state 2 adds exercise items and keeps the resolved states; any other value adds
        // nothing but is still recorded below.
        switch (state) {
            case 0:
                addItems(state, ExerciseDataUtils.getPageItems(getPageNumber()));
                break;
            case 1:
                addItems(state, ExerciseDataUtils.getExerciseItems(getPageNumber()));
                resetItemStates();
                removeHover();
                break;
            case 2:
                addItems(state, ExerciseDataUtils.getExerciseItems(getPageNumber()));
                break;
        }
        // Recorded after adding, so a later invalidateLayer can rebuild the same state from the
        // data.
        currentState = state;
        itemStateFlags.put(state, true);
    }

}
