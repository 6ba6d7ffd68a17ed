/*
 * Loads page images into a three-slot ring and can composite icon hotspots and rectangle overlays
 * onto them, then pushes the result to an ImageView. configure reads the display size, derives
 * orientation and pages per view, and lays out the page rectangle through PageLayout. loadPage and
 * getPageImage then draw with those offsets and sizes. showPage shows a slot's bitmap at once, or
 * shows a loading image and marks the view pending. A later loadPage of that page posts the bitmap
 * to the view. The spread helpers map a page to the first or last page of its one- or two-page
 * spread.
 */
package com.taldaro.viewer.util;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;

import com.taldaro.orc.R;
import app.coreutils2.SystemUiUtils.NavigationBarHelper;
import app.coreutils2.SystemUiUtils.ScreenHelper;
import com.taldaro.viewer.PageLayout;
import com.taldaro.viewer.ViewerConfig;

public class PageRenderer {
    // Page bitmaps are kept in a ring of slots indexed by page % SLOT_COUNT.
    private static final int SLOT_COUNT = 3;

    private final Context context;
    private final ViewTarget viewTarget;
    private final PageSlot[] slots;
    private final SmallBitmapCache smallCache;

    /**
     * Set by configure from the display size. The navigation bar height is added on one axis when
     * the resource flag asks for it.
     */
    private int displayWidth;
    private int displayHeight;

    /**
     * Set through setCurrentPage, which PageLoader calls on MSG_SET_PAGE; the spread helpers and
     * getCurrentBitmap read it.
     */
    private int currentPage;
    private int pagesPerView = 1;
    private int orientation = Configuration.ORIENTATION_PORTRAIT;

    /**
     * Page rectangle from updateLayout. The offsets are taken from both sides when scaling, so the
     * drawn page is the display size minus twice each offset.
     */
    private int offsetTop;
    private int offsetLeft;
    private int pageHeight;
    private int pageWidth;
    private boolean zoomEnabled;

    private static volatile PageRenderer instance;
    /**
     * Copy of the last overlay composite from loadPage, taken before drawPageBitmap draws on top.
     * It is recycled on the next overlay load and in releaseAll.
     */
    private Bitmap cachedBitmap;

    private PageRenderer(Context context) {
        this.zoomEnabled = false;
        this.context = context;
        this.viewTarget = new ViewTarget();
        this.slots = new PageSlot[SLOT_COUNT];
        for (int i = 0; i < SLOT_COUNT; i++) {
            slots[i] = new PageSlot();
        }
        this.smallCache = SmallBitmapCache.getInstance(context);
    }

    /**
     * True for the current page in single-page mode, or in landscape two-page mode for the current
     * spread's start or the end found from the next page. Example, left-to-right with current page
     * 4: start is 3 and end is getSpreadEnd(5) = 4. If pagesPerView is 2 in portrait, no page
     * matches.
     */
    public boolean isOnCurrentSpread(int page) {
        return (isSinglePage() && getCurrentPage() == page)
                || (isLandscapeSpread()
                && (getCurrentSpreadStart() == page
                || getNextSpreadEnd() == page));
    }

    /**
     * Takes the rectangle from PageLayout. In landscape single-page mode the top offset is
     * replaced by computeTopOffset. applyLayout gets the displayHeight field, which both callers
     * also pass as height.
     */
    private void updateLayout(int width, int height) {
        Rect layout = PageLayout.computeRect(orientation, pagesPerView, width, height);
        offsetTop = layout.top;
        offsetLeft = layout.left;
        pageWidth = layout.width();
        pageHeight = layout.height();
        if (orientation == Configuration.ORIENTATION_LANDSCAPE && pagesPerView == 1) {
            offsetTop = PageLayout.computeTopOffset(width, height);
        }
        PageLayout.applyLayout(pagesPerView, pageWidth, displayHeight, offsetTop, offsetLeft, width);
    }

    /**
     * Draws the slot's raw bitmap plus hotspots and rect overlays at scale 1 onto a white RGB_565
     * canvas of PageLayout.canvasWidth by canvasHeight. It then recycles the raw bitmap and marks
     * the slot loaded, so the merge happens once per file load. It does nothing when overlays are
     * off or the slot is already loaded. The slot must hold a usable bitmap for this page. The
     * method locks the renderer, the same lock loadPage and cropPage use.
     */
    private synchronized void renderPage(int page) {
        if (ViewerConfig.hasOverlays() && !slots[page % SLOT_COUNT].loaded) {
            Bitmap merged = Bitmap.createBitmap(PageLayout.canvasWidth, PageLayout.canvasHeight, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(merged);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(slots[page % SLOT_COUNT].bitmap, 0, 0, null);
            PageIconRenderer.drawIconHotspots(context, canvas, page, 0, 0, 1);
            PageIconRenderer.drawRectOverlays(context, canvas, page, 0, 0, 1);
            slots[page % SLOT_COUNT].bitmap.recycle();
            slots[page % SLOT_COUNT].bitmap = merged;
            slots[page % SLOT_COUNT].loaded = true;
        }
    }

    /**
     * Finishes a showPage that had nothing to show. Only when the view still waits for this same
     * page is applyToView posted to the view's thread, because loadPage runs on a background task
     * where views must not be touched.
     */
    private void showWhenReady(final int page) {
        if (viewTarget.pending && viewTarget.page == page) {
            viewTarget.imageView.post(new Runnable() {
                @Override
                public void run() {
                    applyToView(page);
                }
            });
        }
    }

    public static PageRenderer getInstance(Context context) {
        if (instance == null) {
            synchronized (PageRenderer.class) {
                if (instance == null) {
                    instance = new PageRenderer(context);
                }
            }
        }
        return instance;
    }

    /**
     * Runs on the view's thread. renderPage merges overlays if still needed before the slot bitmap
     * is set, and clearing pending stops a second post for the same load.
     */
    private void applyToView(int page) {
        renderPage(page);
        viewTarget.imageView.setImageBitmap(slots[page % SLOT_COUNT].bitmap);
        viewTarget.pending = false;
    }

    /**
     * Empties and drops the shared thumbnail cache, then recycles the overlay copy and each slot
     * bitmap before clearing the singleton. loadPage on this same object sees recycled slot
     * bitmaps and reloads them from file.
     */
    public void releaseAll() {
        if (smallCache != null) {
            smallCache.releaseInstance();
        }
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            cachedBitmap.recycle();
        }
        if (slots != null) {
            for (PageSlot slot : slots) {
                if (slot != null && slot.bitmap != null && !slot.bitmap.isRecycled()) {
                    slot.bitmap.recycle();
                }
            }
        }
        // The next getInstance builds a new renderer with empty slots.
        instance = null;
    }

    /**
     * Example: page 4 uses slot 1. If slot 1 holds another page, or its bitmap is missing or
     * recycled, the loading drawable is shown until loadPage(4) completes. Otherwise any pending
     * overlay merge is done now and the bitmap shown directly. Only one view can wait at a time,
     * since each call retargets viewTarget.
     */
    public void showPage(ImageView imageView, int page) {
        int slotIndex = page % SLOT_COUNT;
        viewTarget.page = page;
        viewTarget.imageView = imageView;
        if (slots[slotIndex].page != page || slots[slotIndex].bitmap == null || slots[slotIndex].bitmap.isRecycled()) {
            viewTarget.pending = true;
            viewTarget.imageView.setImageResource(R.drawable.loading_image);
        } else {
            if (!slots[slotIndex].loaded) {
                renderPage(page);
            }
            viewTarget.pending = false;
            viewTarget.imageView.setImageBitmap(slots[slotIndex].bitmap);
        }
    }

    public void setCurrentPage(int page) {
        currentPage = page;
    }

    /**
     * The requested count applies only outside portrait and when pagesPerViewMode is not 2;
     * otherwise it becomes 1. It reads orientation, so configure sets orientation first.
     */
    public void setPagesPerView(int pagesPerView) {
        if (orientation != Configuration.ORIENTATION_PORTRAIT && ViewerConfig.pagesPerViewMode != 2) {
            this.pagesPerView = pagesPerView;
        } else {
            this.pagesPerView = 1;
        }
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    /**
     * Must run before loadPage or getPageImage draw overlays, since they size canvases from
     * displayWidth and displayHeight; getPageImage skips overlay drawing while either is 0.
     * Orientation is decided only by comparing the sizes, and a square display counts as
     * landscape.
     */
    public void configure(int pagesPerView) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        displayWidth = size.x;
        displayHeight = size.y;
        // When the flag is set, the navigation bar height is added to the height if the bar sits
        // at the bottom, otherwise to the width.
        if (context.getResources().getBoolean(R.bool.use_navigation_bar_offset)) {
            if (ScreenHelper.hasBottomNavigationBar(context)) {
                displayHeight += NavigationBarHelper.getNavigationBarHeight(context);
            } else {
                displayWidth += NavigationBarHelper.getNavigationBarHeight(context);
            }
        }
        orientation = displayHeight > displayWidth ?
                Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
        setPagesPerView(pagesPerView);
        updateLayout(displayWidth, displayHeight);
        PageLayout.setDisplaySize(displayWidth, displayHeight);
    }

    /**
     * Flips between 1 and 2 and redoes the layout without setPagesPerView's portrait and mode
     * checks, so 2 can be set in portrait.
     */
    public int togglePagesPerView() {
        if (pagesPerView == 1) {
            pagesPerView = 2;
        } else {
            pagesPerView = 1;
        }
        updateLayout(displayWidth, displayHeight);
        return pagesPerView;
    }

    /**
     * Uses the slot bitmap when it holds this page; otherwise it loads the file without storing it
     * in a slot. The lock stops loadPage from recycling the slot bitmap mid-crop. The rectangle
     * must lie inside the bitmap or createBitmap throws IllegalArgumentException.
     */
    public Bitmap cropPage(int page, int x, int y, int width, int height) {
        int slotIndex = page % SLOT_COUNT;
        synchronized (this) {
            Bitmap bitmap = slots[slotIndex].bitmap;
            if (slots[slotIndex].page != page || bitmap == null || bitmap.isRecycled()) {
                bitmap = ContentPaths.loadImageFile(page);
            }
            return Bitmap.createBitmap(bitmap, x, y, width, height);
        }
    }

    public int getCurrentSpreadStart() {
        return getSpreadStart(currentPage);
    }

    /**
     * Example with 2 per view: left-to-right, page 4 gives 3 and page 5 stays 5; right-to-left,
     * page 5 gives 4 and page 4 stays. With 1 per view, page % 1 is 0, so left-to-right steps back
     * one and right-to-left keeps the page.
     */
    public int getSpreadStart(int page) {
        boolean rightToLeft = ViewerConfig.rightToLeft;
        if (rightToLeft && page % pagesPerView > 0) {
            page -= 1;
        }
        if (!rightToLeft && page % pagesPerView == 0) {
            page -= 1;
        }
        return page;
    }

    public int getOrientation() {
        return orientation;
    }

    /**
     * Portrait reports the whole display height, landscape only the laid-out page height;
     * getDisplayWidth follows the same rule.
     */
    public int getDisplayHeight() {
        return orientation == Configuration.ORIENTATION_PORTRAIT ? displayHeight : pageHeight;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Portrait reports 1 even if togglePagesPerView set 2.
     */
    public int getSpreadCount() {
        return orientation == Configuration.ORIENTATION_PORTRAIT ? 1 : pagesPerView;
    }

    public int getDisplayWidth() {
        return orientation == Configuration.ORIENTATION_PORTRAIT ? displayWidth : pageWidth;
    }

    public Bitmap getCachedBitmap() {
        return cachedBitmap;
    }

    public int getNextSpreadEnd() {
        return getSpreadEnd(currentPage + 1);
    }

    /**
     * Mirror of getSpreadStart with 2 per view: left-to-right, 5 gives 4 and 4 stays;
     * right-to-left, 4 gives 3 and 5 stays.
     */
    public int getSpreadEnd(int page) {
        boolean rightToLeft = ViewerConfig.rightToLeft;
        if (rightToLeft && page % pagesPerView == 0) {
            page -= 1;
        }
        if (!rightToLeft && page % pagesPerView > 0) {
            page -= 1;
        }
        return page;
    }

    public int getPageHeight() {
        return pageHeight;
    }

    public boolean isLandscape() {
        return orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public boolean isSinglePage() {
        return pagesPerView == 1;
    }

    public boolean isPortrait() {
        return orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public boolean isZoomEnabled() {
        return zoomEnabled;
    }

    public boolean isLandscapeSpread() {
        return orientation == Configuration.ORIENTATION_LANDSCAPE && pagesPerView == 2;
    }

    public Bitmap getCurrentBitmap() {
        return loadPage(currentPage);
    }

    /**
     * Called from PageLoader's background task and holds the renderer lock throughout. With
     * overlays on, it recycles the previous overlay copy, and the bitmap of a slot holding another
     * page, before reloading. A slot that misses this page or lacks a usable bitmap is then filled
     * from file and marked unmerged. Without overlays the slot bitmap itself is returned, and
     * showPage or applyToView merges it later.
     */
    public Bitmap loadPage(int page) {
        synchronized (this) {
            int slotIndex = page % SLOT_COUNT;
            if (ViewerConfig.hasOverlays()) {
                if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
                    cachedBitmap.recycle();
                }
                if (slots[slotIndex].page != page && slots[slotIndex].bitmap != null && !slots[slotIndex].bitmap.isRecycled()) {
                    slots[slotIndex].bitmap.recycle();
                }
            }
            // Example: loading page 5 after page 2 finds slot 2 holding page 2 and replaces it.
            if (slots[slotIndex].page != page || slots[slotIndex].bitmap == null || slots[slotIndex].bitmap.isRecycled()) {
                slots[slotIndex].bitmap = ContentPaths.loadImageFile(page);
                slots[slotIndex].page = page;
                slots[slotIndex].loaded = false;
            }
            if (ViewerConfig.hasOverlays() && slots != null && slots[slotIndex].bitmap != null) {
                // The returned bitmap is this display-sized canvas, not the slot bitmap, which
                // keeps its unmerged state.
                Bitmap canvasBitmap = Bitmap.createBitmap(displayWidth, displayHeight, Bitmap.Config.RGB_565);
                // Example: a 1080 by 1920 display with left offset 40 and top offset 100 gives a
                // 1000 by 1720 page drawn at (40, 100). Offsets must stay under half the display
                // size or createScaledBitmap throws.
                Bitmap scaled = Bitmap.createScaledBitmap(
                        slots[slotIndex].bitmap,
                        displayWidth - offsetLeft * 2,
                        displayHeight - offsetTop * 2,
                        true
                );
                Canvas canvas = new Canvas(canvasBitmap);
                canvas.drawColor(Color.WHITE);
                canvas.drawBitmap(scaled, offsetLeft, offsetTop, null);
                PageIconRenderer.drawIconHotspots(context, canvas, page, offsetTop, offsetLeft, PageLayout.density);
                PageIconRenderer.drawRectOverlays(context, canvas, page, offsetTop, offsetLeft, PageLayout.density);
                cachedBitmap = Bitmap.createBitmap(canvasBitmap);
                PageIconRenderer.drawPageBitmap(context, canvas, page,
                        displayWidth - offsetLeft * 2, displayHeight - offsetTop * 2);
                showWhenReady(page);
                return canvasBitmap;
            }
            showWhenReady(page);
            return slots[slotIndex].bitmap;
        }
    }

    /**
     * Returns the small cache's bitmap when present and not recycled; otherwise it builds one from
     * the thumbnail drawable. With overlays, the drawable and overlays go into the inset rectangle
     * of a display-sized canvas, but only after configure has set a size. A null result is not
     * cached, so it is retried on the next call.
     */
    public Bitmap getPageImage(int page) {
        Bitmap bitmap = smallCache.get(page);
        if (bitmap == null || bitmap.isRecycled()) {
            Drawable drawable = ContentPaths.getThumbnailDrawable(page);
            if (ViewerConfig.hasOverlays()) {
                if (displayWidth > 0 && displayHeight > 0 && drawable != null) {
                    bitmap = Bitmap.createBitmap(displayWidth, displayHeight, Bitmap.Config.RGB_565);
                    Canvas canvas = new Canvas(bitmap);
                    canvas.drawColor(Color.WHITE);
                    drawable.setBounds(offsetLeft, offsetTop, displayWidth - offsetLeft, displayHeight - offsetTop);
                    drawable.draw(canvas);
                    PageIconRenderer.drawIconHotspots(context, canvas, page, offsetTop, offsetLeft, PageLayout.density);
                    PageIconRenderer.drawRectOverlays(context, canvas, page, offsetTop, offsetLeft, PageLayout.density);
                    PageIconRenderer.drawPageBitmap(context, canvas, page,
                            displayWidth - offsetLeft * 2, displayHeight - offsetTop * 2);
                }
            } else if (drawable instanceof BitmapDrawable) {
                Bitmap source = ((BitmapDrawable) drawable).getBitmap();
                // Keeps the source width and sets height to width times aspectRatio. Example: a
                // 300-pixel-wide thumbnail with ratio 1.5 becomes 300 by 450.
                bitmap = Bitmap.createScaledBitmap(source, source.getWidth(), (int) (source.getWidth() * PageLayout.aspectRatio), true);
            }
            if (bitmap != null) {
                smallCache.put(page, bitmap);
            }
        }
        return bitmap;
    }

    /**
     * page is -1 until the first load, so no real page matches an empty slot. loaded means
     * overlays are merged into bitmap and is reset on each file load.
     */
    private static class PageSlot {
        public int page;
        public Bitmap bitmap;
        public boolean loaded;

        public PageSlot() {
            this.page = -1;
            this.loaded = false;
        }
    }

    /**
     * The one view waiting for a page: pending is set when showPage had nothing to show and
     * cleared once the bitmap is applied.
     */
    private static class ViewTarget {
        public ImageView imageView;
        public int page;
        public boolean pending;

        public ViewTarget() {
            this.page = -1;
            this.pending = false;
        }
    }
}
