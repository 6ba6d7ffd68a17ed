package com.taldaro.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The container activities now open, oldest first: each adds itself when created and leaves when
 * it is destroyed.
 */
public final class ActivityStack {
    private static final List<Activity> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static synchronized void add(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static synchronized void remove(Activity activity) {
        activities.remove(activity);
    }

    public static synchronized int size() {
        return activities.size();
    }
}
