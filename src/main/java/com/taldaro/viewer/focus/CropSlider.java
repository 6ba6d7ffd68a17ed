/*
 * ViewPager of crop regions that resizes itself around a quiz layer and a fly-in layer. The first
 * measured height becomes the base. While a quiz is being answered, the height drops by the quiz
 * offset. While a fly-in or video is open, the pager moves down by the top inset minus the bottom
 * inset and loses that much height. It listens on the event bus only while attached to a window
 * and posts PageSelected on each page change. initAdapter must run before navigation or quiz
 * events, since those use the adapter and the insets it loads.
 */
package com.taldaro.viewer.focus;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.fenvezo.wrapper.EventBusHolder;
import com.taldaro.view.LockableViewPager;
import com.taldaro.viewer.event.CropEvents;
import com.taldaro.viewer.event.MediaEvents;
import com.taldaro.viewer.event.QuizEvents.QuizAnsweringEvent;
import com.taldaro.viewer.R;

public class CropSlider extends LockableViewPager {
    private CropPagerAdapter cropAdapter;
    private boolean quizLayerActive = false;
    private boolean flyinLayerActive = false;
    private int layerTopInset;
    private int layerBottomInset;
    private int baseLayerHeight = -1;
    private int quizOffset;

    public CropSlider(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Example: base 1200, quiz offset 300, top inset 200 and bottom inset 80 give 1200 - 300 - 120
     * = 780 when both layers are on.
     */
    private int getLayerHeight() {
        int retValue = baseLayerHeight;
        if(quizLayerActive) {
            retValue -= quizOffset;
        }
        if(flyinLayerActive) {
            retValue -= (layerTopInset - layerBottomInset);
        }
        return retValue;
    }

    private void enableQuizLayer() {
        quizLayerActive = true;
        setLayoutParams(getLayerParams());
    }
    private void enableFlyinLayer() {
        flyinLayerActive = true;
        FrameLayout.LayoutParams params = getLayerParams();
        params.topMargin = layerTopInset - layerBottomInset;
        setLayoutParams(params);
    }
    private void disableQuizLayer() {
        quizLayerActive = false;
        setLayoutParams(getLayerParams());
    }
    private void disableFlyinLayer() {
        flyinLayerActive = false;
        FrameLayout.LayoutParams params = getLayerParams();
        params.topMargin = 0;
        setLayoutParams(params);
    }

    public boolean hasNextPage() {
        return getCurrentItem() + 1 < cropAdapter.getCount();
    }

    public boolean hasPreviousPage() {
        return getCurrentItem() > 0;
    }

    public void initAdapter(final CropPagerAdapter adapter) {
        layerTopInset = (int) getResources().getDimension(R.dimen.crop_top_inset);
        layerBottomInset = (int) getResources().getDimension(R.dimen.crop_bottom_padding);
        cropAdapter = adapter;
        setAdapter(cropAdapter);
        // Clearing stops repeated initAdapter calls from stacking listeners, and it also removes
        // any listener added elsewhere.
        clearOnPageChangeListeners();
        addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                EventBusHolder.post(new CropEvents.PageSelected(position));
            }
        });
    }

    public int getCurrentPage() {
        // Returns the page stored on the region at the current position, or -1 when the adapter
        // has no region there.
        CropRegion region = cropAdapter.getRegion(getCurrentItem());
        return region != null ? region.page : -1;
    }

    public FrameLayout.LayoutParams getLayerParams() {
        // Changes and returns the pager's own params object. The parent must therefore be a
        // FrameLayout, and callers still need setLayoutParams to apply the change.
        FrameLayout.LayoutParams retValue = (FrameLayout.LayoutParams) getLayoutParams();
        retValue.height = getLayerHeight();
        return retValue;
    }

    public void goNext() {
        if (hasNextPage()) {
            this.setCurrentItem(Math.min(getCurrentItem() + 1, cropAdapter.getCount() - 1));
        }
    }

    public void goPrevious() {
        if (hasPreviousPage()) {
            this.setCurrentItem(Math.max(getCurrentItem() - 1, 0));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusHolder.register(this);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs only once a base height exists. Clearing both layers and setting the height to -1
        // (match-parent) lets the next onSizeChanged record the new full height as the base.
        if (baseLayerHeight > 0) {
            baseLayerHeight = -1;
            quizLayerActive = false;
            flyinLayerActive = false;
            ((FrameLayout.LayoutParams) getLayoutParams()).topMargin = 0;
            setLayerHeight(-1);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusHolder.unregister(this);
    }

    @com.squareup.otto.Subscribe
    public void onFlyinCloseRequested(MediaEvents.FlyinCloseRequest event) {
        disableFlyinLayer();
    }

    @com.squareup.otto.Subscribe
    public void onFlyinRequested(final MediaEvents.FlyinRequest event) {
        enableFlyinLayer();
    }

    @com.squareup.otto.Subscribe
    public void onFlyinVideoCloseRequested(final MediaEvents.FlyinVideoCloseRequest event) {
        disableFlyinLayer();
    }

    @com.squareup.otto.Subscribe
    public void onQuizAnswering(final QuizAnsweringEvent event) {
        // The offset is stored before the layer changes, so getLayerHeight uses the new value.
        quizOffset = event.offset;
        if(event.isAnswering) {
            enableQuizLayer();
        } else {
            disableQuizLayer();
        }

        // The adapter receives the height that enableQuizLayer just applied, read back from the
        // layout params.
        if(event.isAnswering) {
            cropAdapter.updateItemLayout(getCurrentItem(),
                    event.position,
                    getLayoutParams().height
            );
        }
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Later size changes, including the ones this class causes, leave the base alone until a
        // configuration change resets it to -1.
        if(baseLayerHeight < 0) {
            baseLayerHeight = h;
        }
    }

    @com.squareup.otto.Subscribe
    public void onVideoPlayRequested(final MediaEvents.VideoPlayRequest event) {
        enableFlyinLayer();
    }

    /**
     * Sets the height directly and bypasses the layer arithmetic; -1 means match-parent.
     */
    public void setLayerHeight(final int height) {
        FrameLayout.LayoutParams params;
        params = (FrameLayout.LayoutParams) getLayoutParams();
        params.height = height;
        setLayoutParams(params);
    }
}
