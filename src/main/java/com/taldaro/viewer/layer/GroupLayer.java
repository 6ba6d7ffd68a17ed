package com.taldaro.viewer.layer;

import android.content.Context;
import android.util.AttributeSet;

import com.taldaro.viewer.quiz.group.ExerciseMarker;

import java.util.List;

/**
 * Layer that lists, checks, shows and hides exercise groups. Here the page index is passed as a
 * String.
 */
public abstract class GroupLayer extends BaseLayer {

    public GroupLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract List<ExerciseMarker> getGroups(String pageIndex);

    public abstract boolean checkGroup(String pageIndex, int exerciseId);

    public abstract void hideGroup(int type);

    public abstract void showGroup(int type);
}
