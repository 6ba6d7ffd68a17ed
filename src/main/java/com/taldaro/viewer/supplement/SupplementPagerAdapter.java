/*
 * Supplies ViewPager pages, each showing one SupplementItem image inside a scroll view and a
 * pinch-zoom layout. instantiateItem inflates a page, adds it to the container and starts an
 * ImageLoadTask. That task decodes the bitmap off the main thread according to the item type and
 * sets it when it finishes. destroyItem recycles that image and removes the page, and the page
 * view itself is the key handed to the pager.
 */
package com.taldaro.viewer.supplement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import androidx.annotation.NonNull;

import com.fenvezo.widget.ImageViewUtils;
import com.taldaro.view.LockableScrollView;
import com.taldaro.view.PinchZoomLayout;
import com.taldaro.view.ZoomableView;
import com.taldaro.viewer.util.ContentPaths;

import java.util.List;

import com.taldaro.orc.R;

/**
 *
 * Provides the supplement images as the page content
 * for the pager of {@link SupplementPanel}.
 *
 * <p> Each page shows its image in a scrollable view
 * with the <b>ZoomView</b> behavior.
 *
 */
public class SupplementPagerAdapter extends PagerAdapter {

    /**
     * Held by reference, not copied; a null list yields zero pages.
     */
    private final List<SupplementItem> items;
    private final Context context;

    public SupplementPagerAdapter(Context context, List<SupplementItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        if (container != null && view != null) {
            ImageView imageView = view.findViewById(R.id.supplement_image);
            ImageViewUtils.recycle(imageView);
        }

        container.removeView(view);
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageLoadTask imageTask;
        // Inflated without a parent, so the root's layout attributes are not applied; the addView
        // below attaches the page.
        View view = LayoutInflater.from(context).inflate(R.layout.supplement_page, null);
        LockableScrollView scrollView = view.findViewById(R.id.supplement_scroll);
        ZoomableView zoomLayout = (PinchZoomLayout) view.findViewById(R.id.supplement_zoom);
        final ImageView imageView = view.findViewById(R.id.supplement_image);

        // The image starts on a hardware layer; the zoom listener keeps it on a hardware layer
        // while a zoom gesture runs and drops it to none when the gesture ends.
        imageView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        zoomLayout.setOnZoomListener(new ZoomableView.ZoomListener() {
            @Override
            public void onZoomStart() {
                imageView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }

            @Override
            public void onZoomEnd() {
                imageView.setLayerType(View.LAYER_TYPE_NONE, null);
            }
        });

        scrollView.setScrollEnabled(true);
        container.addView(view);

        imageTask = new ImageLoadTask(imageView);
        // Loading starts on every instantiate, so a page the pager recreates decodes its bitmap
        // again.
        imageTask.execute(position);
        return view;
    }

    @SuppressLint("StaticFieldLeak")
    class ImageLoadTask extends AsyncTask<Integer, Void, Void> {
        private Bitmap bitmap;
        private final ImageView target;

        public ImageLoadTask(ImageView target) {
            this.target = target;
        }

        @Override
        protected Void doInBackground(final Integer... position) {
            SupplementItem item = items.get(position[0]);
            // Type 100 is an answer page loaded by index, 101 an answer file by path and 102 an
            // image path, matching what SupplementPanel creates; any other type leaves bitmap null
            // and the page empty.
            switch (item.type) {
                case 100:
                    bitmap = ContentPaths.loadImageFile(item.index);
                    break;
                case 101:
                    bitmap = ContentPaths.loadAnswerImage(item.path);
                    break;
                case 102:
                    bitmap = ContentPaths.loadResourceImage(item.path);
                    break;
                default:
                    break;
            }
            return null;
        }

        @Override
        protected void onPostExecute(final Void result) {
            super.onPostExecute(result);
            // Runs on the main thread; a bitmap that was recycled in the meantime is not set.
            if (target != null && bitmap != null && !bitmap.isRecycled()) {
                target.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the inflated view itself as the key.
        return view.equals(object);
    }

    /**
     * notifyDataSetChanged() implementation, see {@link PagerAdapter#notifyDataSetChanged()}
     */
    @Override
    public int getItemPosition(Object object) {
        // Always POSITION_NONE to replace the page
        return POSITION_NONE;
    }
}
