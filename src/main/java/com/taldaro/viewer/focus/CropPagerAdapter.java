package com.taldaro.viewer.focus;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter of crop regions, one page per region, for CropSlider. Subclasses build the view
 * that shows a region; this class keeps the live item views so their layout can follow the
 * slider's height.
 */
public abstract class CropPagerAdapter extends PagerAdapter {
    private final List<CropRegion> regions;
    private final SparseArray<View> itemViews = new SparseArray<>();

    protected CropPagerAdapter(List<CropRegion> regions) {
        this.regions = regions != null ? regions : new ArrayList<>();
    }

    /** Builds the view showing the region at this pager position. */
    protected abstract View createItemView(@NonNull ViewGroup container, CropRegion region, int position);

    /** The region at this pager position, or null when there is none. */
    public CropRegion getRegion(int position) {
        return position >= 0 && position < regions.size() ? regions.get(position) : null;
    }

    @Override
    public int getCount() {
        return regions.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = createItemView(container, regions.get(position), position);
        container.addView(view);
        itemViews.put(position, view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        itemViews.remove(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Gives the item at this pager position the new height and moves its content up so that
     * the point at y = position (item coordinates) stays inside the shortened item.
     */
    public void updateItemLayout(int item, int position, int height) {
        View view = itemViews.get(item);
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = height;
            view.setLayoutParams(params);
        }
        view.scrollTo(0, position > height ? position - height : 0);
    }
}
