/*
 * Supplies a ViewPager with page views built from a ring of three PageSpread slots, which are
 * reused by taking the pager position modulo three. instantiateItem inflates a layout into a slot
 * only when the slot holds a different position, and destroyItem clears a slot only while it still
 * holds that position. State that spans the whole adapter (answers revealed, expanded and shrunk
 * heights, selected quiz pages, pending page) is kept here. It is applied to each slot as the slot
 * is built, and it moves to a replacement adapter through snapshot and applySnapshot. Most
 * per-page calls find the slot whose left or right page index equals the current page from
 * PageRenderer, and every height change goes through pageHeight.
 */
package com.taldaro.viewer.main.slider;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import androidx.annotation.LayoutRes;

import com.taldaro.orc.R;

import com.taldaro.view.LockableScrollView;
import com.taldaro.view.ZoomLimits;
import com.taldaro.viewer.PageLayout;
import com.taldaro.viewer.ViewerConfig;
import com.taldaro.viewer.quiz.QuizView2;
import com.taldaro.viewer.supplement.SupplementUtil;
import com.taldaro.viewer.util.PageRenderer;
import com.taldaro.viewer.view.DrawingOverlayView;

import java.util.ArrayList;
import java.util.List;

public class SlidePagerAdapter extends PagerAdapter {

    /**
     * Size of the slot ring. The controller sets an offscreen limit of one, so the pager keeps
     * three items: the current one and one on each side.
     */
    private static final int PAGE_COUNT = 3;

    private final LayoutInflater inflater;
    private final PendingScroller scheduler;
    private final PageRenderer settings;
    /**
     * Indexed by position % PAGE_COUNT, so positions 2, 5 and 8 all share slot 2. All three slots
     * are created in the constructor and reused for the adapter's lifetime; only their views
     * change.
     */
    private final PageSpread[] slides;

    /**
     * Minimum supplement height, read once in the constructor and subtracted in pageHeight when
     * the view is expanded.
     */
    private final int supplementSettings;
    /**
     * Item count returned by getCount. It is fixed in the constructor, so a change of pages per
     * view needs a new adapter.
     */
    private final int baseHeight;

    /**
     * Set true by showQuizGroups and false by hideQuizGroups. It passes to a replacement adapter
     * through the snapshot.
     */
    private SparseBooleanArray selectedPages;
    private @LayoutRes int primaryLayout;
    private @LayoutRes int secondaryLayout;
    private int topOffset;
    private boolean answersRevealed = false;
    private boolean expanded = false;
    private boolean shrunk = false;
    /**
     * Last page given to showQuizGroups, or -1. Newly built slots replay quiz groups for it while
     * selectedPages marks it true.
     */
    private int pendingPage = -1;

    public SlidePagerAdapter(Context context) {
        this.topOffset = 0;
        this.primaryLayout = R.layout.slide_page_single;
        this.secondaryLayout = R.layout.slide_page_spread;

        inflater = LayoutInflater.from(context);
        selectedPages = new SparseBooleanArray();
        scheduler = new PendingScroller();
        settings = PageRenderer.getInstance(context);
        supplementSettings = SupplementUtil.getMinHeight(context);
        // Must run after settings is assigned, because computeBaseHeight reads the spread count
        // from it.
        baseHeight = computeBaseHeight();

        slides = new PageSpread[PAGE_COUNT];
        for (int index = 0; index < slides.length; index++) {
            slides[index] = new PageSpread(context);
        }
    }

    /**
     * Maps a pager position to the left page of its slot; e.g. position 4 reads slot 1. With
     * numberAt, it lets the controller choose the tapped half of a two-page spread.
     */
    public int pageAt(int index) {
        return slides[index % PAGE_COUNT].getLeftPageIndex();
    }

    public int numberAt(int index) {
        return slides[index % PAGE_COUNT].getRightPageIndex();
    }

    public SlideSnapshot snapshot() {
        return new SlideSnapshot(
                answersRevealed, expanded, shrunk, selectedPages, pendingPage
        );
    }

    public PageSpread[] getSlides() {
        return slides;
    }

    public boolean isShrunk() {
        return shrunk;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * True when the slot showing the current page is scaled above ZoomLimits.ZOOMED_SCALE. Only
     * the first matching slot is checked, and the result is false when no slot holds the page.
     */
    public boolean isZoomed() {
        int current = settings.getCurrentPage();
        for (PageSpread slide : slides) {
            // As in findSlot, a two-page spread also holds the current page as its right page.
            if (slide.getLeftPageIndex() == current
                    || (slide.getRightPageIndex() == current && settings.getSpreadCount() == 2)) {
                return slide.pinchLayout.getCurrentScale() > ZoomLimits.ZOOMED_SCALE;
            }
        }
        return false;
    }

    /**
     * Scrolls the slot for pageIndex so that yOffset reaches the bottom of the page view.
     */
    public void scrollToPageOffset(int pageIndex, int yOffset) {
        LockableScrollView scrollView = slides[pageIndex % PAGE_COUNT].scrollView;
        if (scrollView != null) {
            int scrollY = scrollView.getScrollY();
            int newScrollY = computeScrollDelta(scrollY, yOffset);
            // Only a positive delta scrolls. Content already above the bottom edge is left where
            // it is.
            if (newScrollY > 0) {
                // Posted, so the smooth scroll runs on a later pass of the view's message queue.
                scrollView.post(() -> scrollByDelta(scrollView, newScrollY));
            }
        }
    }

    public void setChildDragging(boolean dragging) {
        int current = settings.getCurrentPage();
        for (PageSpread slide : slides) {
            // Every slot that holds the current page as its left or right page gets the flag.
            if (slide.getLeftPageIndex() == current || slide.getRightPageIndex() == current) {
                slide.scrollView.setChildDragging(dragging);
            }
        }
    }

    public void setSecondaryLayout(@LayoutRes int secondaryLayout) {
        this.secondaryLayout = secondaryLayout;
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
    }

    /**
     * Must be called before the adapter is set on the pager, so that the first slots built see the
     * restored state. selectedPages is taken by reference, so the old and new adapter share one
     * array.
     */
    public void applySnapshot(SlideSnapshot snapshot) {
        answersRevealed = snapshot.answersRevealed;
        expanded = snapshot.expanded;
        shrunk = snapshot.shrunk;
        selectedPages = snapshot.selectedPages;
        pendingPage = snapshot.pendingPage;
    }

    /**
     * Stores the flag in shrunk. Views are resized only when the current slot has a scroll view;
     * otherwise the new height takes effect as slots are rebuilt.
     */
    public void setFullHeight(boolean isFullHeight) {
        int current = settings.getCurrentPage();
        shrunk = isFullHeight;

        PageSpread slide = slides[current % PAGE_COUNT];
        if (slide != null && slide.scrollView != null) {
            ViewGroup.LayoutParams params = slide.scrollView.getLayoutParams();
            // One params object, with its height from pageHeight, is set on every slot's scroll
            // view.
            params.height = pageHeight();

            for (PageSpread spread : slides) {
                if (spread != null && spread.scrollView != null) {
                    spread.scrollView.setLayoutParams(params);
                }
            }
        }
    }

    public void setScrollingEnabled(boolean enabled) {
        int current = settings.getCurrentPage();
        for (PageSpread slide : slides) {
            if (slide.getLeftPageIndex() == current || slide.getRightPageIndex() == current) {
                slide.scrollView.setScrollEnabled(enabled);
            }
        }
    }

    @Override
    public int getCount() {
        // Number of pages, or of spreads in two-page mode, as worked out by computeBaseHeight.
        return baseHeight;
    }

    /**
     * Stores the pending page and scroll position and hands {@link #applyScheduledPage()} to the
     * scheduler.
     *
     * @param y The y-axis value of the pending scroll.
     */
    public void scheduleSlot(int page, float y) {
        // The y value is truncated toward zero, so 123.9f becomes 123.
        scheduler.setPendingScroll(page, (int) y);
        scheduler.postDelayed(() -> applyScheduledPage());
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every notifyDataSetChanged destroy and re-create each item.
        // onPageIdle in the controller relies on this to rebuild a missing view.
        return POSITION_NONE;
    }

    public void setPrimaryLayout(@LayoutRes int primaryLayout) {
        this.primaryLayout = primaryLayout;
    }

    public void setExpanded(boolean expanded) {
        int current = settings.getCurrentPage();

        this.expanded = expanded;
        PageSpread slide = slides[current % PAGE_COUNT];
        if (slide != null && slide.scrollView != null) {
            // When expanding, relayoutPages waits 380 ms. When collapsing, it runs on the next
            // pass of the message loop.
            long delay = this.expanded ? 380L : 0L;
            slide.scrollView.postDelayed(() -> relayoutPages(), delay);
        }
    }

    public void applyBitmap(int pageIndex, Bitmap bitmap) {
        // Null or recycled bitmaps are ignored. Any other bitmap goes to every slot.
        if (bitmap != null && !bitmap.isRecycled()) {
            for (PageSpread slide : slides) {
                slide.setBitmap(pageIndex, bitmap);
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        PageSpread slide = slides[position % PAGE_COUNT];
        // The slot may already hold a newer position with the same remainder. Resetting it only on
        // a match keeps that page intact; e.g. destroying position 2 leaves slot 2 alone once it
        // holds position 5.
        if (slide.currentPage == position) {
            slide.currentPage = -1;
            slide.reset();
        }
        // The view is removed from the container whether or not the slot was reset.
        container.removeView(view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int orientation = settings.getOrientation();
        int index = position % PAGE_COUNT;

        // A slot that already holds this position is returned as it is, without inflating or
        // adding it again.
        if (slides[index].currentPage != position) {
            View root = inflater.inflate(layoutFor(orientation), container, false);

            // Each newly built slot is filled, given a scroll view of height pageHeight, set up
            // for zoom, and then laid out for single or spread mode.
            slides[index].setPages(root, position, settings.getSpreadCount());
            slides[index].setupScrollView(pageHeight());
            slides[index].setupZoom(orientation);

            if (settings.isSinglePage()) {
                slides[index].layoutSinglePage(settings);
            } else {
                slides[index].layoutPages(settings);
            }

            // Replays the adapter-wide state so that a slot built now matches slots built earlier.
            if (answersRevealed) {
                slides[index].stopQuizzes();
            }
            // Only the last shown page is replayed, and only while selectedPages still marks it
            // true.
            if (selectedPages.get(pendingPage, false)) {
                slides[index].updateLayerStates(pendingPage);
            }
            container.addView(slides[index].rootView);
        }
        return slides[index].rootView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Items are the slot root views themselves, so the object is compared with the view
        // directly.
        return view.equals(object);
    }

    /**
     * Returns null when no slot's left page is the current page. The controller's onPageIdle
     * treats null as a view that needs rebuilding.
     */
    public View getActiveView() {
        int currentPage = settings.getCurrentPage();
        if (slides != null) {
            for (PageSpread slide : slides) {
                if (slide.getLeftPageIndex() == currentPage) {
                    return slide.rootView;
                }
            }
        }
        return null;
    }

    public void revealAnswers() {
        for (PageSpread slide : slides) {
            slide.stopQuizzes();
        }
        // The flag makes slots built later stop their quizzes as well.
        answersRevealed = true;
    }

    public void unrevealAnswers() {
        for (PageSpread slide : slides) {
            slide.startQuizzes();
        }
        answersRevealed = false;
    }

    public void showQuizGroups(int page) {
        for (PageSpread slide : slides) {
            slide.updateLayerStates(page);
        }
        // Recording the page lets instantiateItem replay it on slots built later.
        pendingPage = page;
        selectedPages.put(page, true);
    }

    public void hideQuizGroups(int page) {
        for (PageSpread slide : slides) {
            slide.applyLayerStates(page);
        }
        // pendingPage keeps its value, but the false entry stops instantiateItem from replaying
        // it.
        selectedPages.put(page, false);
    }

    public void setBlurred(boolean blurred) {
        for (PageSpread slide : slides) {
            slide.setBlurred(blurred);
        }
    }

    /**
     * Gathers the quiz views for pageIndex from all three slots into a new list.
     */
    public List<QuizView2> collectQuizItems(int pageIndex) {
        List<QuizView2> quizItems = new ArrayList<>();
        for (PageSpread slide : slides) {
            quizItems.addAll(slide.getQuizLinks(pageIndex));
        }
        return quizItems;
    }

    public void refreshSlides() {
        for (PageSpread slide : slides) {
            slide.refreshPens();
        }
    }

    /**
     * Finds the slot for the current page with findSlot and calls stopDrawing on it. If no slot
     * matches, nothing happens.
     */
    public void attachDrawingToSlot(DrawingOverlayView view) {
        int pageIndex = settings.getCurrentPage();
        int spreadSize = settings.getSpreadCount();
        int index = findSlot(pageIndex, spreadSize);

        if (index >= 0) {
            slides[index].stopDrawing(view);
        }
    }

    /**
     * Same lookup as attachDrawingToSlot, but calls startDrawing.
     */
    public void detachDrawingFromSlot(DrawingOverlayView view) {
        int pageIndex = settings.getCurrentPage();
        int spreadSize = settings.getSpreadCount();
        int index = findSlot(pageIndex, spreadSize);

        if (index >= 0) {
            slides[index].startDrawing(view);
        }
    }

    /**
     * @return the primary layout for orientation 1 or single page mode, else the secondary layout
     */
    private @LayoutRes int layoutFor(int currentPage) {
        // The parameter receives the orientation from instantiateItem, and the value 1 picks the
        // primary layout.
        boolean shouldUsePrimary = (currentPage == 1) ||
                settings.isSinglePage();
        return shouldUsePrimary ? primaryLayout : secondaryLayout;
    }

    /**
     * With one page per view, the count is the page count. With two per view, right-to-left gives
     * quotient plus remainder, e.g. 7 pages gives 3 + 1 = 4. Left-to-right gives pages / 2 + 1,
     * e.g. 7 gives 4 and 8 gives 5.
     */
    private int computeBaseHeight() {
        int spreadSize = settings.getSpreadCount();
        int pages = ViewerConfig.pageCount();

        if (spreadSize == 2) {
            if (ViewerConfig.rightToLeft) {
                int quotient = pages / spreadSize;
                int remainder = pages % spreadSize;
                pages = quotient + remainder;
            } else {
                pages = (pages / spreadSize) + 1;
            }
        }

        return pages;
    }

    /**
     * Checks slots in index order and returns the first whose left page is currentPage, or whose
     * right page is when two pages show. Returns -1 if none matches.
     */
    private int findSlot(int currentPage, int spreadSize) {
        for (int index = 0; index < PAGE_COUNT; index++) {
            PageSpread slide = slides[index];
            if (slide.getLeftPageIndex() == currentPage) {
                return index;
            } else if (slide.getRightPageIndex() == currentPage && spreadSize == 2) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Resizes the view height of all pages in the pager.
     */
    private void relayoutPages() {
        for (PageSpread slide : slides) {
            if (slide != null && slide.scrollView != null) {
                ViewGroup.LayoutParams params = slide.scrollView.getLayoutParams();
                // Each slot's own params get a freshly computed height, unlike setFullHeight,
                // which shares one params object.
                params.height = pageHeight();
                slide.scrollView.setLayoutParams(params);
            }
        }
    }

    /**
     * @return Height of a page view, adjusted for the expanded and shrunk states.
     */
    private int pageHeight() {
        // E.g. height 1000, margin 40 and supplement minimum 200: expanded adds 40 - 200 + 60 =
        // -100, giving 900. Shrunk with topOffset 30 adds a further 10. Both states can apply
        // together.
        int height = PageLayout.height;
        if (expanded) {
            height += PageLayout.margin - supplementSettings + 60;
        }
        if (shrunk) {
            height += PageLayout.margin - topOffset;
        }
        return height;
    }

    /**
     * @return delta which, added to the current scroll position, brings the given y position
     * to the bottom of the page view.
     */
    private int computeScrollDelta(int currentScrollY, int itemY) {
        // E.g. page height 900, margin 40, scroll 100 and item at 1200 give 1200 - 900 - 100 + 40
        // = 240 pixels further down.
        return itemY - pageHeight() - currentScrollY + PageLayout.margin;
    }

    private static void scrollByDelta(LockableScrollView scrollView, int delta) {
        scrollView.smoothScrollBy(0, delta);
    }

    /**
     * Hands the scroll view of the pending slide to the scheduler and starts the pending scroll.
     */
    private void applyScheduledPage() {
        // Acts only for single pages in landscape with a scroll still pending; otherwise nothing
        // is done.
        if (settings.isLandscape() && settings.isSinglePage() && scheduler.isPending()) {
            // The slot is chosen from the scheduler's pendingY modulo the ring size.
            int index = scheduler.pendingY % PAGE_COUNT;
            // In Java, a negative pendingY gives a negative remainder, and this check skips it.
            if (index >= 0) {
                PageSpread currentPage = slides[index];
                if (currentPage != null) {
                    scheduler.setScrollView(currentPage.scrollView);
                    scheduler.scheduleScroll();
                }
            }
        }
    }

}
