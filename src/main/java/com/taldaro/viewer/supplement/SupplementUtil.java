/*
 * Provides static helpers for the supplement area: the open-state flags and masks, and height
 * animations that expand it to minHeight or collapse it to zero. It also holds the min and max
 * height rules and restore support. restoreStateLater defers reopening until after the current
 * restore call, then posts one open event per saved child id so SupplementLayout rebuilds each
 * panel through its normal handlers. restoreSuppressed is shared static state written by
 * SupplementLayout.
 */
package com.taldaro.viewer.supplement;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenvezo.widget.SizeAnimUtils;
import com.fenvezo.widget.listener.AnimatorEventListener;
import com.fenvezo.wrapper.EventBusHolder;
import com.taldaro.viewer.PageLayout;
import com.taldaro.viewer.util.PageRenderer;

import device.DeviceUtils;

import app.event.LayerEvents;
import app.event.QuizModels;

import com.taldaro.orc.R;

public class SupplementUtil {

    /**
     * Read by SupplementLayout.onRestoreInstanceState to skip reopening saved panels.
     */
    public static boolean restoreSuppressed = false;

    /* Flag to manage current state of the Supplement layout */
    public static final int NO_FLAGS = 0x00000000;

    /**
     * Each flag uses its own hex digit, and each clear mask has 0 in that digit and 1 in the
     * others, so ANDing with a mask clears one panel's bit and keeps the other two.
     */
    public static final int IMAGE_FLAG = 0x00000001;
    public static final int CLEAR_IMAGE_MASK = 0x11111110;

    public static final int SHEET_FLAG = 0x00000010;
    public static final int CLEAR_SHEET_MASK = 0x11111101;

    public static final int VIDEO_FLAG = 0x00000100;
    public static final int CLEAR_VIDEO_MASK = 0x11111011;


    public static void collapseAndRemove(final ViewGroup target, boolean animate, final int viewIdToRemove) {
        if (animate) {
            // The target's layout params must be FrameLayout params; the animation runs from the
            // current height down to zero over 200 ms.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) target.getLayoutParams();
            ValueAnimator height = ValueAnimator.ofInt(params.height, 0);
            height.setDuration(200);
            height.addListener(new AnimatorEventListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Removal and hiding wait for the end of the animation so the panel stays
                    // visible while the area shrinks.
                    removeChildById(target, viewIdToRemove);
                    target.setVisibility(View.GONE);
                }
            });

            height.addUpdateListener(animation -> setGroupHeightFromAnimator(target, animation));
            height.start();
        } else {
            removeChildById(target, viewIdToRemove);
            // Without animation, visibility is left unchanged and only the height drops to zero.
            SizeAnimUtils.setHeight(target, 0);
        }
    }

    public static interface EndCallback {
        void onEnd();
    }

    public static void expand(final View target, boolean animate) {
        expandWithCallback(target, animate, null);
    }

    public static void expandWithCallback(final View target, boolean animate, final EndCallback callback) {
        if (animate) {
            // Grows from zero to the shared minHeight over 300 ms; minHeight stays zero until
            // SupplementLayout has handled the layout-initialized event.
            ValueAnimator height = ValueAnimator.ofInt(0, SupplementLayout.minHeight);
            height.setDuration(300);
            height.addListener(new AnimatorEventListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    target.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The callback runs only on the animated path.
                    if (callback != null)
                        callback.onEnd();
                }
            });

            height.addUpdateListener(animation -> setViewHeightFromAnimator(target, animation));
            height.start();
        } else {
            target.setVisibility(View.VISIBLE);
            SizeAnimUtils.setHeight(target, SupplementLayout.minHeight);
        }
    }

    public static int getMinHeight(Context context) {
        PageRenderer pageRenderer = PageRenderer.getInstance(context);
        // Example: with viewHeight 1000, portrait gives 1000 * 9 / 20 - 5 = 445 and landscape
        // gives 600; integer division drops any fraction.
        if (pageRenderer.isPortrait())
            return PageLayout.viewHeight * 9 / 20 - 5;
        else
            return PageLayout.viewHeight * 3 / 5;
    }

    public static int getMaxHeight(Context context) {
        // Example: a screen height of 1920 gives 1536.
        return DeviceUtils.getScreenHeight(context) * 16 / 20;
    }

    /*
        Sets the target's height to the animated value.
        @param target - View whose height is set
        @param animation - container for animated value results
     */
    private static void setGroupHeightFromAnimator(ViewGroup target, ValueAnimator animation) {
        int heightValue = (Integer) animation.getAnimatedValue();
        SizeAnimUtils.setHeight(target, heightValue);
    }

    private static void setViewHeightFromAnimator(View target, ValueAnimator animation) {
        int heightValue = (int) animation.getAnimatedValue();
        SizeAnimUtils.setHeight(target, heightValue);
    }

    public static void removeChildById(ViewGroup group, int id) {
        // A missing id is ignored, so removing an absent panel does nothing.
        View target = group.findViewById(id);
        if (target != null)
            group.removeView(target);
    }

    /* ---------------------------- *
     * Static methods for restore
     * ---------------------------- */
    public static void restoreStateLater(final View target, final SupplementState state) {
        // Posting delays the work until the view's message queue runs it, after the current
        // restore call has returned.
        target.post(new Runnable() {
            @Override
            public void run() {
                restoreStateViews(state);
            }
        });
    }

    private static void restoreStateViews(SupplementState state) {
        if (state == null || state.childIds == null || state.childIds.length <= 0)
            return;

        // Events are posted in saved child order with animate false; the video event is built from
        // the whole saved state.
        for (int id : state.childIds) {
            if (id == R.id.supplement_sheet_panel) {
                EventBusHolder.post(new QuizModels.SheetOpenRequest(state.sheetPage, false));
            } else if (id == R.id.supplement_image_panel) {
                EventBusHolder.post(new LayerEvents.MediaListTask(state.imagePaths, false));
            } else if (id == R.id.supplement_video_panel) {
                EventBusHolder.post(new LayerEvents.VideoTask(state));
            }
        }
    }
}
