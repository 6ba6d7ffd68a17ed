/*
 * Hosts the paged viewer. reset inflates the layout, builds a SlidePagerAdapter, wires the
 * ViewPager's touch and page-change listeners and registers on the event bus; detach undoes this.
 * Page changes go out as PageEvents posts and PageLoader requests. Incoming bus events for
 * drawing, quizzes, drags, locking and jumps are passed on to the adapter and pager. When the
 * pager goes idle, queuePageLoad queues the visible page, and on large screens scheduleSettle
 * queues the neighbouring spreads later unless a drag starts first. zoomAt switches pages per view
 * by building a new adapter from a snapshot of the old one.
 */
package com.taldaro.viewer.main.slider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.taldaro.orc.R;
import app.event.DrawerEvents;
import events.DrawingEvents;
import app.event.LayerEvents;
import app.event.PageEvents;
import app.event.Progress;
import app.event.QuizModels;
import app.event.TimeModels;

import com.fenvezo.wrapper.EventBusHolder;
import com.taldaro.view.LockableViewPager;
import com.taldaro.viewer.PageLayout;
import com.taldaro.viewer.ViewerConfig;
import com.taldaro.viewer.blind.BlurPreferences;
import com.taldaro.viewer.layer.GroupLayer;
import com.taldaro.viewer.main.PagingController;
import com.taldaro.viewer.quiz.group.ExerciseMarker;
import com.taldaro.viewer.util.PageLoader;
import com.taldaro.viewer.util.PageRenderer;
import com.taldaro.viewer.view.DrawingOverlayView;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import device.DeviceUtils;

/**
 * The page scroller that interacts directly with the content by displaying the contents in
 * a ViewPager.
 */
@SuppressLint("ClickableViewAccessibility")
public class SlideViewController extends PagingController implements View.OnTouchListener {

    /**
     * Width threshold in dp: over 128 counts as large, over 256 as extra large.
     */
    private static final int SMALL_SCREEN_WIDTH = 128;

    /**
     * Delay before a page load is queued, and the pause a drag must hold on the middle page before
     * the settle message fires.
     */
    private static final int SELECTION_DELAY_MS = 160;
    /**
     * Delay before neighbour spreads are queued. A drag started within it cancels them through
     * isSettled.
     */
    private static final int SETTLE_DELAY_MS = 240;

    /**
     * goToPage also enqueues MSG_SET_PAGE directly for this page.
     */
    private static final int INITIAL_PAGE = 0;

    private final Context context;
    private final ViewGroup container;
    private final PageLoader pageLoader;
    private final PageRenderer settings;

    private final boolean isLargeScreen;
    private final boolean isXLargeScreen;

    private LockableViewPager pager;
    private SlidePagerAdapter adapter;
    /**
     * Last state from onPageScrollStateChanged. zoomAt queues loads itself only when this is idle,
     * and isCenterPage requires dragging.
     */
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    /**
     * Set by the drawing start event and cleared by the drawing completed event. zoomAt does
     * nothing while it is true.
     */
    private boolean isDrawing = false;
    /**
     * True from reset until detach. It guards detach, recycle and onTouch.
     */
    private boolean isAttached = false;
    /**
     * Cleared when a settle is scheduled and set again when a drag starts. reloadNeighbors queues
     * work only while it is false.
     */
    private boolean isSettled = true;
    private int pendingPage = -1;

    public SlideViewController(Context context, ViewGroup container) {
        // The screen width is read once, so the screen-size flags keep their values for the
        // controller's lifetime.
        int screenWidth = DeviceUtils.screenWidthDp(context);
        isLargeScreen = screenWidth > SMALL_SCREEN_WIDTH;
        isXLargeScreen = screenWidth > SMALL_SCREEN_WIDTH * 2;
        this.context = context;
        this.container = container;
        pageLoader = PageLoader.getInstance(context);
        settings = PageRenderer.getInstance(context);
    }

    public SlidePagerAdapter getPageAdapter() {
        return adapter;
    }

    @Override
    public void detach() {
        if (isAttached) {
            adapter = null;
            pager.setOnTouchListener(null);
            pager.setOnPageChangeListener(null);
            pager.setAdapter(null);
            pager = null;

            container.removeAllViews();

            EventBusHolder.unregister(this);
        }
        isAttached = false;
    }

    @Override
    public void reset() {
        int page = settings.getCurrentPage();

        // Inflating with the container as root attaches the viewer layout to it.
        View rootView = LayoutInflater.from(context).inflate(R.layout.slide_viewer, container);
        scrollState = ViewPager.SCROLL_STATE_IDLE;
        adapter = new SlidePagerAdapter(context);
        pager = rootView.findViewById(R.id.slide_pager);
        // The item is set before the adapter exists, and goToPage below sets it again once the
        // adapter is in place.
        pager.setCurrentItem(page);
        pager.setAdapter(adapter);
        pager.setOffscreenPageLimit(1);
        pager.setOnTouchListener(this);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            private static final int MSG_SETTLE = 0;

            @SuppressLint("HandlerLeak")
            private Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == MSG_SETTLE) {
                        EventBusHolder.post(new PageEvents.SpreadChanged(
                                2, ViewerConfig.pageCount
                        ));
                    }
                }
            };

            private boolean isCenterPage(int page, float offset) {
                // The middle page is (pageCount - 1) / 2, e.g. 9 pages gives 4. The offset must be
                // exactly 0 while dragging.
                return page == (ViewerConfig.pageCount - 1) / 2 && offset == 0 &&
                        scrollState == ViewPager.SCROLL_STATE_DRAGGING;
            }

            @Override
            public void onPageScrolled(int page, float offset, int pixel) {
                handler.removeMessages(MSG_SETTLE);
                if (settings.isLandscapeSpread() && isCenterPage(page, offset)) {
                    handler.sendEmptyMessageDelayed(MSG_SETTLE, SELECTION_DELAY_MS);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        int pageIndex;
                        // Single-page mode uses the pager item, and spread mode uses the first
                        // page of the current spread.
                        if (settings.isSinglePage()) {
                            pageIndex = pager.getCurrentItem();
                        } else {
                            pageIndex = settings.getCurrentSpreadStart();
                        }
                        queuePageLoad(pageIndex);
                        scheduleSettle(pageIndex);
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        // A new drag cancels any neighbour load still waiting in reloadNeighbors.
                        isSettled = true;
                        break;
                }
                scrollState = state;
            }

            @Override
            public void onPageSelected(int page) {
                int spreadSize = settings.getSpreadCount();
                // Turns a position into a page, e.g. position 3 with two per view gives 6.
                // Left-to-right landscape spreads step back one to 5.
                int pageIndex = page * spreadSize;
                if (settings.isLandscapeSpread() && pageIndex > 0 &&
                        !ViewerConfig.rightToLeft) {
                    pageIndex--;
                }
                pageLoader.enqueue(PageLoader.MSG_SET_PAGE, pageIndex);
                EventBusHolder.post(new PageEvents.SpreadChanged(spreadSize, pageIndex));
                EventBusHolder.post(new PageEvents.PageChanged(pageIndex));
            }
        });
        pager.post(this::relayoutLater);

        isAttached = true;

        // goToPage needs the pager and adapter set up above.
        goToPage(page, false);

        queuePageLoad(page);
        scheduleSettle(page);

        // Starting on page 0 posts the spread state directly.
        if (page == 0) {
            EventBusHolder.post(new PageEvents.SpreadChanged(settings.getSpreadCount(), page));
        }
        // Registered last, so bus handlers that use the pager and adapter find both set.
        EventBusHolder.register(this);
    }

    @Override
    public View getPageView() {
        return adapter != null ? adapter.getActiveView() : null;
    }

    @Override
    public List<ExerciseMarker> findQuizGroups(String answerGroup) {
        List<ExerciseMarker> quizGroups = new ArrayList<>();
        // Collects matching groups from every overlay layer of all three slots, and needs an
        // attached adapter.
        for (PageSpread spread : adapter.getSlides()) {
            for (GroupLayer layer : spread.getOverlayLayers()) {
                quizGroups.addAll(layer.getGroups(answerGroup));
            }
        }
        return quizGroups;
    }

    @Override
    public void zoomAt(float x, float y) {
        // Zooms only in landscape, when not shrunk, not already zoomed and not drawing.
        boolean canZoom = settings.isLandscape() && !adapter.isShrunk() &&
                !adapter.isZoomed() && !isDrawing;
        if (canZoom) {
            float density = PageLayout.density;
            SlidePagerAdapter pagerAdapter = adapter;
            int currentSpreadSize = settings.getSpreadCount();
            // The tapped page is read before the mode toggles, while the old slots still hold it.
            int page = pageForSwipe(currentSpreadSize, x);

            int newSpreadSize = settings.togglePagesPerView();
            SlideSnapshot snapshot = pagerAdapter.snapshot();
            // E.g. tapping page 5 and switching left-to-right to two per view gives position 3.
            int newIndex = snapshot.resolvePage(newSpreadSize, page);

            // The current page becomes newIndex * newSpreadSize, e.g. 3 * 2 = 6.
            settings.setCurrentPage(newIndex * newSpreadSize);
            // A new adapter is needed because its item count is fixed at construction. The
            // snapshot is applied before setAdapter so the first slots built use it.
            adapter = new SlidePagerAdapter(context);
            adapter.applySnapshot(snapshot);
            adapter.scheduleSlot(newIndex, y * density);
            pager.setAdapter(null);
            pager.setAdapter(adapter);
            pager.setCurrentItem(newIndex);

            // Reapplying expanded through setExpanded runs its delayed relayout on the new slots.
            if (snapshot.expanded) {
                adapter.setExpanded(true);
            }
            // When not idle, the idle callback queues the loads instead.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                int pageIndex = settings.isSinglePage() ? newIndex : settings.getCurrentSpreadStart();
                queuePageLoad(pageIndex);
                scheduleSettle(pageIndex);
            }
            EventBusHolder.post(new DrawerEvents.PagesPerViewChanged(newSpreadSize));
        }
    }

    /**
     * In two-page mode, a tap left of the pager's middle takes the slot's left page, otherwise its
     * right page; e.g. width 1000 and x 300 picks the left page. Single mode returns the pager
     * item.
     */
    private int pageForSwipe(int currentSpreadSize, float x) {
        int page = pager.getCurrentItem();
        if (currentSpreadSize == 2) {
            if (pager.getWidth() / 2f > x) {
                page = adapter.pageAt(page);
            } else {
                page = adapter.numberAt(page);
            }
        }
        return page;
    }

    @Override
    public void setThumbnail(int page, Bitmap thumb) {
        if (adapter != null) {
            adapter.applyBitmap(page, thumb);
        }
    }

    @Override
    public void recycle() {
        if (isAttached) {
            adapter.refreshSlides();
        }
    }

    @Override
    public void setAnswerSheetHeight(int height) {
        if (adapter != null) {
            // The height is passed as the y offset that scrollToPageOffset brings to the page
            // bottom.
            adapter.scrollToPageOffset(pager.getCurrentItem(), height);
        }
    }

    @Override
    @Subscribe
    public void onDrawingCompleted(DrawingEvents.DrawingCompleted event) {
        // attachDrawingToSlot runs and the pager's drawing flag clears only when the event carries
        // a view. isDrawing clears in any case.
        if (pager != null && adapter != null && event != null && event.view != null) {
            adapter.attachDrawingToSlot((DrawingOverlayView) event.view);
            pager.setDrawing(false);
        }
        isDrawing = false;
    }

    @Override
    @Subscribe
    public void onDrawingLoad(DrawingEvents.DrawingLoadedEvent event) {
    }

    @Override
    @Subscribe
    public void onDrawingStart(DrawingEvents.DrawingStarted event) {
        if (pager != null && adapter != null && event != null && event.view != null) {
            // detachDrawingFromSlot runs and the pager's drawing flag is set only when the event
            // carries a view. isDrawing is set in any case.
            adapter.detachDrawingFromSlot((DrawingOverlayView) event.view);
            pager.setDrawing(true);
        }
        isDrawing = true;
    }

    @Subscribe
    public void onExerciseFocusViewClosed(QuizModels.AnswerHolder answerHolder) {
        // Jumps only to positive pages not on the current spread, so page 0 is never a target
        // here.
        if (answerHolder.page > 0 && !settings.isOnCurrentSpread(answerHolder.page)) {
            goToPage(answerHolder.page, true);
        }
    }

    @Subscribe
    public void onHideQuizGroups(QuizModels.HideQuizGroups event) {
        if (adapter != null) {
            adapter.hideQuizGroups(event.page);
        }
    }

    @Subscribe
    public void onLayoutBlur(BlurPreferences.BlurState state) {
        if (adapter != null) {
            adapter.setBlurred(state.blurring);
        }
    }

    @Subscribe
    public void onLockStateChanged(PageEvents.LockStateChanged event) {
        if (pager != null && event != null) {
            pager.setPagingEnabled(!event.locked);
        }
    }

    @Subscribe
    public void onNoteDragStart(TimeModels.NoteDragStart event) {
        // Both the slot's scroll view and the pager get the drag flag.
        adapter.setChildDragging(true);
        pager.setChildDragging(true);
    }

    @Subscribe
    public void onNoteDragStop(TimeModels.NoteDragStop event) {
        adapter.setChildDragging(false);
        pager.setChildDragging(false);
    }

    @Override
    @Subscribe
    public void onPageJump(LayerEvents.PageChanged event) {
        pager.setPagingEnabled(!event.locked);
        goToPage(event.page, true);
    }

    @Subscribe
    public void onQuizDragEnd(QuizModels.DotReleased event) {
        adapter.setChildDragging(false);
        pager.setChildDragging(false);
    }

    @Subscribe
    public void onQuizDragStart(QuizModels.DotPressed event) {
        adapter.setChildDragging(true);
        pager.setChildDragging(true);
    }

    @Subscribe
    public void onRequestExerciseSelect(Progress.ExerciseRequest event) {
        // Posts a LayerEvents.PageChanged for each matching layer whose slot starts away from the
        // current page. onPageJump then moves the pager there.
        PageSpread[] slides = adapter.getSlides();
        if (slides == null || slides.length == 0) {
            return;
        }

        for (PageSpread slide : slides) {
            for (GroupLayer layer : slide.getOverlayLayers()) {
                if (layer.checkGroup(event.group, event.page)) {
                    int spreadStart = slide.getLeftPageIndex();
                    int currentPage = settings.getCurrentPage();

                    if (spreadStart != currentPage) {
                        EventBusHolder.post(new LayerEvents.PageChanged(spreadStart, currentPage));
                    }
                }
            }
        }
    }

    @Subscribe
    public void onRevealAnswers(QuizModels.RevealAnswers event) {
        if (adapter != null) {
            adapter.revealAnswers();
        }
    }

    @Subscribe
    public void onShowQuizGroups(QuizModels.ShowQuizGroups event) {
        if (adapter != null) {
            adapter.showQuizGroups(event.page);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touches are fed back into the pager and always reported as consumed.
        if (isAttached) {
            pager.onTouchEvent(event);
        }
        return true;
    }

    @Subscribe
    public void onUnrevealAnswers(QuizModels.UnrevealAnswers event) {
        if (adapter != null) {
            adapter.unrevealAnswers();
        }
    }

    @Override
    public void setOffset(int topOffset) {
        super.setOffset(topOffset);
        // Needs an adapter, since it is called without a null check.
        adapter.setTopOffset(topOffset);
    }

    @Override
    public void refresh() {
        if (pager != null) {
            // The pager's params must be FrameLayout.LayoutParams for this cast to succeed.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) pager.getLayoutParams();
            params.width = PageLayout.width;
            params.height = PageLayout.height;
            pager.setLayoutParams(params);
        }
    }

    @Override
    public void setSinkPending(boolean isSinkPending) {
        super.setSinkPending(isSinkPending);
        // The pending flag becomes the adapter's shrunk state.
        adapter.setFullHeight(isSinkPending);
    }

    @Override
    public void setSinkOpen(boolean isSinkOpen) {
        super.setSinkOpen(isSinkOpen);
        adapter.setExpanded(isSinkOpen);
    }

    /**
     * Position from page: page / count, plus page % count when left-to-right, e.g. page 5 at two
     * per view gives 2 + 1 = 3. Right-to-left gives 2.
     */
    private void goToPage(int page, boolean smooth) {
        int spreadCount = settings.getSpreadCount();
        int goToIndex = page / spreadCount;

        if (!ViewerConfig.rightToLeft) {
            goToIndex += page % spreadCount;
        }

        if (page == INITIAL_PAGE && pageLoader != null) {
            pageLoader.enqueue(PageLoader.MSG_SET_PAGE, page);
        }

        pager.setCurrentItem(goToIndex);
        // After a smooth jump, onPageIdle checks 480 ms later whether the item still lacks a view.
        if (smooth) {
            int item = goToIndex;
            pager.postDelayed(() -> onPageIdle(item), 480L);
        }
    }

    private void onPageIdle(int page) {
        // With POSITION_NONE, notifyDataSetChanged rebuilds every item.
        if (pager != null && pager.getCurrentItem() == page && adapter.getActiveView() == null) {
            adapter.notifyDataSetChanged();
        }
    }


    private void queuePageLoad(int page) {
        // The page itself loads after 160 ms, and in two-page mode the next page loads after 176
        // ms.
        int loadDelay = SELECTION_DELAY_MS;
        int nextPage = page + 1;

        int pageSize = settings.getSpreadCount();
        switch (pageSize) {
            case 1:
                // A single page view only queues the page itself.
                break;
            case 2:
                // A two-page spread also queues the following page, slightly later.
                if (0 <= nextPage && ViewerConfig.pageCount > nextPage) {
                    pageLoader.enqueueDelayed(PageLoader.MSG_LOAD_PAGE, nextPage, loadDelay + 16);
                }
                break;
            // Spread counts other than 1 or 2 queue nothing.
            default:
                return;
        }

        // Only pages within the range from 0 to the page count are queued.
        if (0 <= page && ViewerConfig.pageCount > page) {
            pageLoader.enqueueDelayed(PageLoader.MSG_LOAD_PAGE, page, loadDelay);
        }
    }

    /**
     * On large screens, delays queueing the following and preceding spreads until the pager
     * has settled.
     *
     * @param page The page index of the current page, not of the spread.
     */
    private void scheduleSettle(int page) {
        if (isLargeScreen && settings != null) {
            isSettled = false;
            pendingPage = page;
            // Neighbours are queued only after the delay, and only if no drag began meanwhile.
            pager.postDelayed(() -> reloadNeighbors(), SETTLE_DELAY_MS);
        }
    }

    /**
     * Queues the spreads before and after the pending page unless dragging started meanwhile.
     */
    private void reloadNeighbors() {
        if (!isSettled && hasNeighbourPages()) {
            // Page 6 with two pages per view queues around pages 8 and 4. A negative result is
            // skipped by the range check in queuePageLoad.
            queuePageLoad(pendingPage + settings.getSpreadCount());
            queuePageLoad(pendingPage - settings.getSpreadCount());
        }
    }

    /**
     * Single-page mode needs a large screen, and landscape spreads need an extra-large one.
     */
    private boolean hasNeighbourPages() {
        return (isLargeScreen && settings.isSinglePage()) ||
                (isXLargeScreen && settings.isLandscapeSpread());
    }

    /**
     * Paging and relayout.
     */
    private void relayoutLater() {
        refresh();
    }

}
