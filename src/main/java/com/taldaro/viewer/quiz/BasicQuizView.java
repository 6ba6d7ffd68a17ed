package com.taldaro.viewer.quiz;

import android.content.Context;
import android.graphics.RectF;

/**
 * Shared part of the page quiz views that need nothing from the page lifecycle: they keep their
 * state in their own views and in the answer store.
 */
abstract class BasicQuizView extends QuizView2 {

    BasicQuizView(Context context, int pageNumber) {
        super(context, pageNumber);
    }

    @Override
    public boolean isWithin(RectF bounds) {
        return bounds.contains(getX(), getY(), getX() + getWidth(), getY() + getHeight());
    }

    @Override
    public boolean hasPendingInput() {
        // An answer counts as pending until it has been checked.
        return hasTypedInput() && !isChecked();
    }

    @Override
    public void onPageChanged(int previous, int next, int total) {
        //nothing to do
    }

    @Override
    public void onEnter() {
        //nothing to do
    }

    @Override
    public void onExit() {
        //nothing to do
    }

    @Override
    public boolean isEditable() {
        return true;
    }

    @Override
    public void onPause() {
        //nothing to do
    }

    @Override
    public void onResume() {
        //nothing to do
    }

    @Override
    public void onStop() {
        //nothing to do
    }

    @Override
    public void onFocusChanged(boolean hasWindowFocus) {
        //nothing to do
    }
}
