/*
 * Hosts the page-curl viewer. reset inflates the curl layout into the parent, wires the curl view
 * with the link, quiz, note, pinch and pen layers, and registers with the page loader and event
 * bus; detach undoes those registrations. Touches from the curl view go either to page curling or
 * to pinch zoom, except during a drawing session. In portrait, sink open and pending state resize
 * the scroll view and decide whether it may scroll, while landscape keeps scrolling on. The view
 * fields are assigned in reset, and the attached flag, true only between reset and detach, guards
 * many callbacks, so reset must run first.
 */
package com.taldaro.viewer.main.curl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenvezo.wrapper.EventBusHolder;
import com.squareup.otto.Subscribe;
import com.taldaro.view.LockableScrollView;
import com.taldaro.view.PinchPageLayout;
import com.taldaro.view.ZoomController;
import com.taldaro.viewer.PageLayout;
import com.taldaro.viewer.layer.LinkLayer;
import com.taldaro.viewer.layer.NoteLayer;
import com.taldaro.viewer.layer.QuizLayer;
import com.taldaro.viewer.main.PagingController;
import com.taldaro.viewer.pen.PenCanvasView;
import com.taldaro.viewer.quiz.group.ExerciseMarker;
import com.taldaro.viewer.supplement.SupplementUtil;
import com.taldaro.viewer.util.PageIconRenderer;
import com.taldaro.viewer.util.PageLoader;
import com.taldaro.viewer.util.PageRenderer;
import com.taldaro.viewer.view.DrawingOverlayView;

import events.DrawingEvents;
import app.event.LayerEvents;
import app.event.TimeModels;
import resources.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ClickableViewAccessibility")
public class CurlViewController extends PagingController implements View.OnTouchListener, ZoomController.ZoomListener {
	private final PageLoader pageLoader;
	private final ViewGroup parent;
	private final PageRenderer settings;
	private Context context;

	private PageProvider pageProvider;
	private CurlView curlView;
	private FrameLayout pageContainer;
	private FrameLayout penContainer;
	private ImageView currentImage;
	private ImageView nextImage;
	private LinkLayer linkLayer;
	private QuizLayer quizLayer;
	private LockableScrollView scrollView;
	private NoteLayer noteLayer;
	private PinchPageLayout pinchLayer;
	private PenCanvasView penLayer;

	/**
	 * Holds the minimum supplement height read in reset; computeViewHeight subtracts it while the
	 * sink is open.
	 */
	private int bottomInset = 0;
	private boolean attached = false;
	/**
	 * Set by onDrawingStart and cleared by onDrawingCompleted, even when the event carries no
	 * overlay view.
	 */
	private boolean drawing = false;

	/**
	 * Added to the page loader in reset and removed in detach. It dereferences the three layers,
	 * so it may only be registered after reset has looked them up.
	 */
	private final PageLoader.PageLoaderCallback layerListener = new PageLoader.PageLoaderCallback() {
		@Override
		public void onPageSelected(int index) {

		}

		@Override
		public void onPageLoading(int index) {
			linkLayer.setPageIndex(index);
			quizLayer.setPageIndex(index);
			noteLayer.setPageIndex(index);

		}

		@Override
		public void onPause() {
			linkLayer.clearViews();
			quizLayer.clearViews();
			noteLayer.clearViews();
		}
	};

	public CurlViewController(Context ctx, ViewGroup wrapper) {
		context = ctx;
		parent = wrapper;
		settings = PageRenderer.getInstance(context);
		pageLoader = PageLoader.getInstance(context);
	}

	/**
	 * In portrait, scrolling stays on after hiding only if the sink is open.
	 */
	public void hideSink() {
		if (settings.getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
			scrollView.setScrollEnabled(true);
		} else {
			scrollView.setScrollEnabled(isSinkOpen());
		}
		pinchLayer.setSinkVisible(false);
		pageContainer.setVisibility(View.GONE);
	}

	public void showSink() {
		int index = settings.getCurrentPage();
		// Both images get the current page before the container is shown.
		settings.showPage(currentImage, index);
		PageIconRenderer.showPageImage(context, nextImage, index);
		pageContainer.setVisibility(View.VISIBLE);
		pinchLayer.setSinkVisible(true);
	}

	@Override
	public void detach() {
		if (attached) {
			// Only the loader callback, curl view and bus registration are released; the other
			// view fields keep their references until the next reset.
			pageLoader.removeCallback(layerListener);
			pageProvider = null;
			curlView.setEnabled(false);
			curlView.setOnTouchListener(null);
			curlView.setPageProvider(null);
			curlView = null;
			parent.removeAllViews();
			EventBusHolder.unregister(this);
		}
		attached = false;
	}

	@Override
	public void reset() {
		final int startSide = PageLayout.sidePadding;
		final int startTop = PageLayout.topPadding;
		// With a non-null root, inflate attaches the layout to parent and returns parent, so the
		// lookups below search the whole parent.
		View contentView = LayoutInflater.from(context).inflate(R.layout.curl_viewer, parent);

		bottomInset = SupplementUtil.getMinHeight(context);
		pageLoader.addCallback(layerListener);
		scrollView = contentView.findViewById(R.id.scrollView);
		linkLayer = contentView.findViewById(R.id.linkLayer);
		linkLayer.setPadding(startSide, startTop, startSide, startTop);
		quizLayer = contentView.findViewById(R.id.quizLayer);
		quizLayer.setPadding(startSide, startTop, startSide, startTop);
		noteLayer = contentView.findViewById(R.id.noteLayer);
		pinchLayer = contentView.findViewById(R.id.pinchLayer);
		pinchLayer.setOnZoomListener(this);

		pageContainer = contentView.findViewById(R.id.pageContainer);
		currentImage = contentView.findViewById(R.id.currentImage);
		nextImage = contentView.findViewById(R.id.nextImage);
		nextImage.setPadding(startSide, startTop, startSide, startTop);

		penContainer = contentView.findViewById(R.id.privNoteContainer);
		penContainer.setPadding(startSide, startTop, startSide, startTop);

		pageProvider = new PageProvider(context);

		curlView = contentView.findViewById(R.id.curlView);
		curlView.setEnabled(true);
		curlView.setOnTouchListener(this);
		curlView.setPageProvider(pageProvider);
		curlView.setCurrentIndex(settings.getCurrentPage());
		// Posting defers refresh to the curl view's message queue, so it runs after this method
		// and the registrations below finish.
		curlView.post(this::onLayoutReady);

		attached = true;

		EventBusHolder.register(this);
	}

	private void onLayoutReady() {
		refresh();
	}

	private void scrollViewBy(int delta) {
		scrollView.smoothScrollBy(0, delta);
	}

	private void applyScrollHeight() {
		ViewGroup.LayoutParams params = scrollView.getLayoutParams();
		params.height = computeViewHeight();
		scrollView.setLayoutParams(params);
	}

	/**
	 * Example with pageAreaHeight 1000, topPadding 20, bottomInset 300 and offset 100: an open
	 * sink gives 1000 - 300 + 20 + 60 = 780. If the sink is also pending, that becomes 780 - 100 +
	 * 20 = 700, since both adjustments can apply together.
	 */
	private int computeViewHeight() {
		int height = PageLayout.pageAreaHeight;
		if (isSinkOpen()) {
			height = height - bottomInset + PageLayout.topPadding + 60;
		}
		if (isSinkPending()) {
			height = height - getOffset() + PageLayout.topPadding;
		}
		return height;
	}

	private int computeScrollDelta(int scrollY, int answerHeight) {
		// Example: answer height 900, view height 780, scrollY 50 and topPadding 20 give 900 - 780
		// - 50 + 20 = 90 pixels still hidden.
		return answerHeight - computeViewHeight() - scrollY + PageLayout.topPadding;
	}

	@Override
	public List<ExerciseMarker> findQuizGroups(String name) {
		return new ArrayList<>();
	}

	@Override
	public void onZoomStart() {
		if (attached) {
			// The next-page image gets a hardware layer only for the length of a zoom gesture;
			// onZoomEnd drops it.
			nextImage.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		}
	}

	@Override
	public void onZoomEnd() {
		if (attached) {
			nextImage.setLayerType(View.LAYER_TYPE_NONE, null);
		}
	}

	@Override
	public void onPause() {
		if (attached) {
			curlView.onPause();
			// Pausing also discards any zoom.
			pinchLayer.resetZoom();
		}
	}

	@Override
	public void onResume() {
		if (attached) {
			curlView.onResume();
		}
	}

	@Override
	public void refresh() {
		if (curlView != null) {
			// One LayoutParams object, the curl view's own, is sized to the display and set on all
			// five views, so they share it.
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) curlView.getLayoutParams();
			params.width = settings.getDisplayWidth();
			params.height = settings.getDisplayHeight();
			pinchLayer.setLayoutParams(params);
			linkLayer.setLayoutParams(params);
			quizLayer.setLayoutParams(params);
			noteLayer.setLayoutParams(params);
			curlView.setLayoutParams(params);
			// In portrait, scrolling is left as it was.
			if (settings.getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
				scrollView.setScrollEnabled(true);
			}
		}
	}

	@Override
	public void setAnswerSheetHeight(int height) {
		if (scrollView != null) {
			int delta = computeScrollDelta(scrollView.getScrollY(), height);
			// Only a positive delta scrolls, so the view moves down to reveal the sheet but never
			// back up.
			if (delta > 0) {
				scrollView.post(() -> scrollViewBy(delta));
			}
		}
	}

	@Override
	public void setSinkOpen(boolean open) {
		// The superclass state is updated before isSinkPending() and the posted applyScrollHeight
		// read the sink state.
		super.setSinkOpen(open);
		if (settings.getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
			scrollView.setScrollEnabled(true);
		} else {
			// Scroll locking here changes only while the pinch scale equals UNZOOMED_SCALE.
			if (pinchLayer.getCurrentScale() == ZoomController.UNZOOMED_SCALE) {
				scrollView.setScrollEnabled((open || isSinkPending()));
			}
			// Opening waits 320 ms before resizing. Closing posts the resize with no delay, so it
			// still runs only after this call returns.
			scrollView.postDelayed(this::applyScrollHeight, (open) ? 320L : 0L);
		}
	}

	@Override
	public void setSinkPending(boolean pending) {
		super.setSinkPending(pending);
		if (settings.getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
			scrollView.setScrollEnabled(true);
		} else {
			// Unlike setSinkOpen, the resize happens at once, and scroll enabling ignores the zoom
			// scale.
			ViewGroup.LayoutParams params = scrollView.getLayoutParams();
			params.height = computeViewHeight();
			scrollView.setLayoutParams(params);
			scrollView.setScrollEnabled((isSinkOpen() || pending));
		}
	}

	@Override
	public void setThumbnail(int index, Bitmap thumbnail) {
		// Bitmaps for other pages are dropped.
		if (attached && settings.getCurrentPage() == index) {
			curlView.setPageBitmap(thumbnail);
		}
	}

	@Override
	public void recycle() {
		if (attached) {
			// penLayer stays set after drawing completes, so the last pen canvas is saved or
			// deleted for the current page.
			if (penLayer != null) {
				penLayer.saveOrDeleteState(settings.getCurrentPage());
			}
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent e) {
		// While drawing, touches are swallowed. One pointer curls the page only at scale
		// UNZOOMED_SCALE. Two pointers always go to the pinch layer. Every touch is consumed.
		if (attached && !drawing) {
			switch (e.getPointerCount()) {
				// The curl view sees the event before the pinch layer; three or more pointers are
				// ignored.
				case 1:
					if (pinchLayer.getCurrentScale() == ZoomController.UNZOOMED_SCALE) {
						curlView.handleTouch(e);
						pinchLayer.onTouch(v, e);
					}
					break;
				case 2:
					pinchLayer.onTouch(v, e);
					break;
			}
		}
		return true;
	}

	@Override
	public void zoomAt(float x, float y) {

	}

	@Override
	@Subscribe
	public void onPageJump(LayerEvents.PageChanged event) {
		if (attached) {
			// A page change returns a zoomed page to scale UNZOOMED_SCALE.
			if (pinchLayer != null && pinchLayer.getCurrentScale() != ZoomController.UNZOOMED_SCALE) {
				pinchLayer.resetZoom();
			}
		}
		if (curlView != null) {
			curlView.setCurrentIndex(event.page);
		}
		pageLoader.enqueue(PageLoader.MSG_SET_PAGE, event.page);
		pageLoader.enqueue(PageLoader.MSG_LOAD_PAGE, event.page);
	}

	@Override
	@Subscribe
	public void onDrawingLoad(DrawingEvents.DrawingLoadedEvent event) {
		if (curlView != null) {
			// Once a drawing has loaded, the curl page shows the current bitmap from PageRenderer.
			curlView.setPageBitmap(settings.getCurrentBitmap());
		}
	}

	@Override
	@Subscribe
	public void onDrawingStart(DrawingEvents.DrawingStarted event) {
		if (scrollView != null) {
			// Scrolling stops for any drawing start. A pen canvas is added only when the event's
			// view is a DrawingOverlayView.
			scrollView.setScrollEnabled(false);
		}
		if (event != null) {
			View view = event.view;
			if (view instanceof DrawingOverlayView) {
				DrawingOverlayView dov = (DrawingOverlayView) view;
				// Each start creates a new PenCanvasView and replaces the reference to any earlier
				// one.
				penLayer = new PenCanvasView(context);
				penContainer.addView(penLayer);
				nextImage.setVisibility(View.GONE);
				dov.setupCanvasGroup(penContainer);
			}
		}
		drawing = true;
	}

	@Override
	@Subscribe
	public void onDrawingCompleted(DrawingEvents.DrawingCompleted event) {
		// Scrolling comes back only at scale UNZOOMED_SCALE.
		if (scrollView != null && pinchLayer.getCurrentScale() == ZoomController.UNZOOMED_SCALE) {
			scrollView.setScrollEnabled(true);
		}
		if (curlView != null) {
			// The curl page goes back to the cached bitmap.
			curlView.setPageBitmap(settings.getCachedBitmap());
		}
		if (penContainer != null && penLayer != null) {
			// The reference is kept after removal, so recycle can still save it.
			penContainer.removeView(penLayer);
		}
		if (event != null) {
			View drawingView = event.view;
			if (drawingView instanceof DrawingOverlayView) {
				((DrawingOverlayView) drawingView).releaseCanvases();
				// The next-page image, hidden during drawing, is reloaded for the current page and
				// shown again.
				PageIconRenderer.showPageImage(context, nextImage, settings.getCurrentPage());
				nextImage.setVisibility(View.VISIBLE);
			}
		}
		drawing = false;
	}

	@Subscribe
	public void onNoteDragStart(TimeModels.NoteDragStart event) {
		// Scrolling is off during a note drag and comes back on at its end, without checking zoom
		// or orientation.
		scrollView.setScrollEnabled(false);
	}

	@Subscribe
	public void onNoteDragStop(TimeModels.NoteDragStop event) {
		scrollView.setScrollEnabled(true);
	}

}
