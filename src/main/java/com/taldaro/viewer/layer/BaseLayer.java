/*
 * Base FrameLayout for page overlay layers that tracks which page index it shows and whether its
 * children have been cleared. Subclasses override setPageIndex to rebuild their children, calling
 * the base version first to clear the views and record the index.
 */
package com.taldaro.viewer.layer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taldaro.orc.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLayer extends FrameLayout {

    public static final int MODE_NORMAL = 1;
    public static final int MODE_DISABLED = 2;
    /**
     * Starts true, with the index at -1, so a subclass's first setPageIndex always rebuilds.
     */
    private boolean pageCleared = true;
    private int pageIndex = -1;

    public BaseLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clearViews() {
        super.removeAllViews();
        pageCleared = true;
    }

    public void reload() {
        // Clearing first makes isCleared true, so overrides that skip an unchanged index still
        // rebuild the same page.
        clearViews();
        setPageIndex(pageIndex);
    }

    protected boolean isCleared() {
        return pageCleared;
    }

    protected void removeViewsOfClass(Class clazz) {
        if (clazz == null) {
            return;
        }

        // Matches are collected before removal because removing inside the index loop would shift
        // later children down and skip some.
        List< View > targets = new ArrayList< View >();
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view != null && clazz.isInstance(view)) {
                targets.add(view);
            }
        }
        for (View view : targets) {
            removeView(view);
        }
    }

    public void setPageIndex(int index) {
        // clearViews sets the flag to true and the next lines set it to false, so after this call
        // the layer counts as holding the page's views.
        clearViews();
        this.pageIndex = index;
        pageCleared = false;
    }

    protected ViewGroup getHoverLayer() {
        // Looks up hover_layer through the parent, so the parent must be a ViewGroup.
        return (ViewGroup) ((ViewGroup) getParent()).findViewById(R.id.hover_layer);
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageNumber() {
        // Page numbers are one-based: index 0 is page 1, and the initial -1 gives 0.
        return pageIndex + 1;
    }
}
