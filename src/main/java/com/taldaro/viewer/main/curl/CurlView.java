/*
 * Turns pages by dragging a finger, using two CurlMesh objects handed to a CurlRenderer. At rest
 * only curlPage is in the renderer, showing the current page flat. The first sideways movement of
 * a drag chooses the direction and loads the bitmaps for both meshes. Each later movement moves
 * the fold, and lifting the finger either returns to the current page or moves to the neighbouring
 * one. turnDirection is shared state: setPageBitmap and the touch methods read it to tell whether
 * a turn is in progress.
 */
package com.taldaro.viewer.main.curl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.taldaro.viewer.util.PageLoader;

/**
 * GL view that turns pages with a curl. A drag from right to left curls the current page away over
 * the next one; a drag from left to right curls the previous page back in. Released past a third
 * of the page, the turn completes and the page loader is told the new page.
 */
public class CurlView extends GLSurfaceView implements CurlRenderer.RendererListener {

    /**
     * 20 cells per side gives each mesh 441 points.
     */
    private static final int MESH_CELLS = 20;
    /**
     * A turn completes only when the finger has travelled more than a third of the view's width.
     */
    private static final float TURN_THRESHOLD = 1f / 3f;

    private final CurlRenderer renderer;
    /** The page lying flat under the turn. */
    private final CurlMesh underPage = new CurlMesh(MESH_CELLS);
    /** The page being curled. */
    private final CurlMesh curlPage = new CurlMesh(MESH_CELLS);

    private PageProvider pageProvider;
    private int currentIndex;
    private Bitmap currentBitmap;

    private final PointF downPos = new PointF();
    /**
     * 0 when no turn is in progress, 1 when turning forward to the next page, -1 when turning back
     * to the previous page.
     */
    private int turnDirection;

    public CurlView(Context context) {
        this(context, null);
    }

    public CurlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        renderer = new CurlRenderer(this);
        // Frames are drawn only on request, so every visible change must call requestRender.
        setRenderer(renderer);
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    public void setPageProvider(PageProvider provider) {
        pageProvider = provider;
        showCurrentPage();
    }

    public void setCurrentIndex(int index) {
        // Negative indexes are clamped to 0. Any replacement bitmap is dropped, because it
        // belonged to the old page.
        currentIndex = Math.max(0, index);
        renderer.setCurrentIndex(currentIndex);
        currentBitmap = null;
        showCurrentPage();
    }

    /** Replaces the image shown for the current page (e.g. with drawings or a sharper image). */
    public void setPageBitmap(Bitmap bitmap) {
        currentBitmap = bitmap;
        // During a turn the bitmap is only stored. pageBitmap returns it the next time the current
        // page is shown.
        if (turnDirection == 0) {
            curlPage.setBitmap(bitmap);
            requestRender();
        }
    }

    private Bitmap pageBitmap(int index) {
        // A replacement bitmap set through setPageBitmap is used for the current index while it is
        // not recycled. Other pages come from the provider.
        if (index == currentIndex && currentBitmap != null && !currentBitmap.isRecycled()) {
            return currentBitmap;
        }
        return pageProvider != null ? pageProvider.getPage(index) : null;
    }

    private void showCurrentPage() {
        turnDirection = 0;
        // Goes back to the resting state: the under page is taken away and the curl page lies flat
        // with the current page.
        renderer.removePage(underPage);
        curlPage.reset();
        curlPage.setBitmap(pageBitmap(currentIndex));
        renderer.addPage(curlPage);
        requestRender();
    }

    private int pageCount() {
        return pageProvider != null ? pageProvider.getPageCount() : 0;
    }

    public void handleTouch(MotionEvent e) {
        // Touches are ignored until a provider is set and the view has a width; finishTurn divides
        // by that width.
        if (pageProvider == null || getWidth() == 0) {
            return;
        }
        PointF pos = new PointF(e.getX(), e.getY());
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downPos.set(pos);
                turnDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // If the first movement points nowhere, or there is no page in that direction,
                // turnDirection stays 0 and the next movement tries again.
                if (turnDirection == 0) {
                    startTurn(pos.x - downPos.x);
                }
                if (turnDirection != 0) {
                    updateCurl(pos);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (turnDirection != 0) {
                    // A cancel passes released = false, so the page never changes and the current
                    // page is shown again.
                    finishTurn(pos, e.getActionMasked() == MotionEvent.ACTION_UP);
                }
                break;
        }
    }

    private void startTurn(float dx) {
        if (dx < 0 && currentIndex + 1 < pageCount()) {
            turnDirection = 1;
            underPage.setBitmap(pageBitmap(currentIndex + 1));
            curlPage.setBitmap(pageBitmap(currentIndex));
        } else if (dx > 0 && currentIndex > 0) {
            turnDirection = -1;
            underPage.setBitmap(pageBitmap(currentIndex));
            curlPage.setBitmap(pageBitmap(currentIndex - 1));
        } else {
            return;
        }
        // curlPage is removed and added again so that it comes after underPage in the renderer.
        renderer.removePage(curlPage);
        renderer.addPage(underPage);
        renderer.addPage(curlPage);
    }

    private void updateCurl(PointF screenPos) {
        RectF rect = renderer.getPageRect(CurlRenderer.PAGE_RIGHT);
        PointF pos = new PointF(screenPos.x, screenPos.y);
        renderer.screenToPage(pos);
        float radius = rect.width() / 10f;
        // The fold sits half way between the page edge being pulled and the finger.
        float foldX = turnDirection > 0 ? (pos.x + rect.right) / 2f : (pos.x + rect.left) / 2f;
        curlPage.curl(new PointF(foldX, pos.y), new PointF(1, 0), radius);
        requestRender();
    }

    private void finishTurn(PointF screenPos, boolean released) {
        // The distance is measured in screen pixels as a fraction of the view width. In a
        // 1080-pixel view the finger must travel more than 360 pixels.
        float moved = Math.abs(screenPos.x - downPos.x) / getWidth();
        int from = currentIndex;
        int target = from;
        if (released && moved > TURN_THRESHOLD) {
            target = from + turnDirection;
        }
        if (target == from) {
            showCurrentPage();
            return;
        }
        setCurrentIndex(target);
        if (target != from) {
            // The loader is told the new page and then asked to load it.
            PageLoader loader = PageLoader.getInstance(getContext());
            loader.enqueue(PageLoader.MSG_SET_PAGE, target);
            loader.enqueue(PageLoader.MSG_LOAD_PAGE, target);
        }
    }

    @Override
    public void onSurfaceReady() {
        requestRender();
    }

    @Override
    public void onViewportChanged(int width, int height) {
        // Both meshes cover the renderer's right-page rect, so the curled page and the page under
        // it line up.
        RectF rect = renderer.getPageRect(CurlRenderer.PAGE_RIGHT);
        underPage.setRect(rect);
        curlPage.setRect(rect);
    }

    @Override
    public void onFrameDrawn() {
    }
}
