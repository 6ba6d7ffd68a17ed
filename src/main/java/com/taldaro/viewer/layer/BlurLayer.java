/*
 * Overlay layer that places a BlindView over each blur rectangle listed for the current page,
 * scaled down by PageLayout.scale. When the blur_enabled resource is set, tapping any blind flips
 * the stored blurring preference and posts the new state on the event bus. setPageIndex rebuilds
 * only on a page change or after clearing, using the stored preference. setPageIndexBlind always
 * rebuilds, with the state it is given.
 */
package com.taldaro.viewer.layer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.taldaro.orc.R;

import com.fenvezo.wrapper.EventBusHolder;
import com.taldaro.viewer.PageLayout;
import com.taldaro.viewer.blind.BlindView;
import com.taldaro.viewer.blind.BlurPreferences;
import com.taldaro.viewer.util.BookContentCache;

import java.util.List;

import lib.xmlparser.LObject;

public class BlurLayer extends BaseLayer {

    private final static int ZONE_ZERO = 0;
    private final static int ZONE_ONE = 1;
    private final static int ZONE_TWO = 2;
    private final static int ZONE_THREE = 3;

    /**
     * Whether tapping a blind toggles the blurring.
     */
    private final boolean blurEnabled;

    public BlurLayer(Context context, AttributeSet attrs) {
        super(context, attrs);

        blurEnabled = context.getResources().getBoolean(
                R.bool.blur_enabled);
    }

    /**
     * Add a blind view for each blur rectangle of the page.
     */
    private void addBlindViews(int pageNumber, boolean isBlurred) {
        // Each blur item is expected to have a Rect value of four comma-separated numbers: x, y,
        // width and height in unscaled page units.
        List<LObject> blurs = BookContentCache.getBlurs(pageNumber);
        if (blurs != null) {
            for (int index = 0, size = blurs.size(); index < size; index++) {
                LObject item = blurs.get(index);
                try {
                    String[] params = item.getValue("Rect").split(",");

                    // With scale 2, Rect 200,100,50,40 gives left 100, top 50 and a 25 by 20 view;
                    // width and height are truncated to whole pixels.
                    final float left = Float.parseFloat(params[0]) / PageLayout.scale;
                    final float top = Float.parseFloat(params[1]) / PageLayout.scale;
                    final int width = (int) (Float.parseFloat(params[2]) / PageLayout.scale);
                    final int height = (int) (Float.parseFloat(params[3]) / PageLayout.scale);

                    View view = new BlindView(getContext(), isBlurred);
                    view.setX(left);
                    view.setY(top);
                    view.setLayoutParams(new FrameLayout.LayoutParams(width, height));

                    if (blurEnabled) {
                        // The lambda captures the isBlurred value used to build this page, so each
                        // tap posts the inverse of that value.
                        view.setOnClickListener(clicked -> onBlindClick(isBlurred, clicked));
                    }

                    addView(view);
                } catch (NumberFormatException e) {
                    // A bad number skips only this blind; the rest of the page's blurs are still
                    // added.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The blinds themselves are not redrawn here; they keep their state until the layer is
     * rebuilt.
     */
    private void onBlindClick(boolean isBlurred, View blind) {
        BlurPreferences.setBlurring(getContext(), !isBlurred);
        EventBusHolder.post(new BlurPreferences.BlurState(!isBlurred));
    }

    @Override
    public void setPageIndex(int pageIndex) {
        if (getPageIndex() != pageIndex || isCleared()) {
            // Will clear all views.
            super.setPageIndex(pageIndex);
            boolean isBlurred = BlurPreferences.isBlurring(getContext());
            addBlindViews(getPageNumber(), isBlurred);
        }
    }

    /**
     * Rebuilds every time, unlike setPageIndex, and uses the given state instead of reading the
     * stored preference.
     */
    public void setPageIndexBlind(int pageIndex,boolean isBlurred) {
            // Will clear all views.
            super.setPageIndex(pageIndex);
            addBlindViews(getPageNumber(), isBlurred);
    }
}
