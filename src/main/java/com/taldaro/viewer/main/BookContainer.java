/*
 * Hosts the book's pages and hands paging work to either a curl or a slide controller; both are
 * built in onFinishInflate and one is chosen by setPagingAnimation. Intercepted touches feed a
 * pinch detector, which opens the page activity, and a tap detector, which zooms or posts a
 * single-tap event. Quiz answering and word search "raise" the container by shrinking its height
 * by a given amount. Opening an answer sheet, reference image or video "lowers" it by pushing its
 * top margin down while its bottom stays in place. stateFlags records which of those overlays are
 * open, so the container settles back only once all are closed, and the sink flags and offset live
 * on the active controller.
 */
package com.taldaro.viewer.main;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.fenvezo.wrapper.EventBusHolder;
import com.taldaro.viewer.PageLayout;
import com.taldaro.viewer.ViewerConfig;
import com.taldaro.viewer.main.curl.CurlViewController;
import com.taldaro.viewer.main.slider.SlidePagerAdapter;
import com.taldaro.viewer.main.slider.SlideViewController;
import com.taldaro.viewer.quiz.group.ExerciseMarker;
import com.taldaro.viewer.supplement.SupplementUtil;
import com.taldaro.viewer.util.PageLoader;
import com.taldaro.viewer.util.PageRenderer;
import com.squareup.otto.Subscribe;

import device.DeviceUtils;

import app.event.FlagModels;
import app.event.LayerEvents;
import app.event.QuizModels;
import events.TapEvents;

import com.taldaro.orc.R;

import java.util.List;

public class BookContainer extends FrameLayout {
	// Open overlays: 0x1 reference image, 0x10 answer sheet, 0x100 reference video
	private int stateFlags = 0;

	private PagingController pagingController;
	private SlideViewController slideController;
	private CurlViewController curlController;

	private final Context context;
	private final ScaleGestureDetector scaleDetector;
	private final GestureDetector gestureDetector;

	private int sinkStartHeight = 0;

	public static final int SINK_MARGIN = 60;
	public static final int SINK_DURATION_MS = 320;
	public static final int SLIDE_DURATION_MS = 320;

	public BookContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			// A scale factor under 0.96 at the end of the gesture counts as a pinch inward.
			private final float THRESHOLD = .96f;

			private long nextAllowedTime = 0;

			@Override
			public void onScaleEnd(@NonNull ScaleGestureDetector detector) {
				PageRenderer instance = PageRenderer.getInstance(context);
				int page = instance.getCurrentPage();

				// After a trigger, further pinches are ignored for 500 ms, so one gesture cannot
				// open the page activity twice.
				if (detector.getScaleFactor() < THRESHOLD && System.currentTimeMillis() > nextAllowedTime) {
					nextAllowedTime = System.currentTimeMillis() + 500;
					startPageActivity(context, page);
				}
			}
		});

		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDoubleTap(@NonNull MotionEvent e) {
				if (ViewerConfig.viewMode != 2 && pagingController != null) {
					// Zooms only when view mode is not 2 and the device page height equals the
					// layout page height; returning false leaves the event unconsumed.
					if (DeviceUtils.getPageHeight(context) == PageLayout.pageHeight) {
						pagingController.zoomAt(e.getX(), e.getY());
					}
				}
				return false;
			}

			@Override
			public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
				EventBusHolder.post(new TapEvents.SingleTap());
				return true;
			}
		});

		// Thumbnails loaded in the background go to whichever controller is active when each one
		// arrives.
		PageLoader.getInstance(context).addLoadListener((pageIdx, bitmap) -> onThumbnailLoaded(pageIdx, bitmap));
	}

	private boolean isOverlayVisible() {
		return ((Activity) getContext()).findViewById(R.id.overlay_container) != null;
	}

	private int getSinkTo() {
		// Margin the top is pushed down to when lowering, e.g. a minimum height of 900 with a
		// toolbar of 120 gives 900 - 120 - 60 = 720.
		return SupplementUtil.getMinHeight(context) - PageLayout.toolbarHeight - SINK_MARGIN;
	}

	private void onThumbnailLoaded(int pageIndex, Bitmap bitmap) {
		if (pagingController != null) {
			pagingController.setThumbnail(pageIndex, bitmap);
		}
	}

	private void applyAnimatedHeight(ValueAnimator valueAnimator) {
		setLayoutParam((Integer) valueAnimator.getAnimatedValue());
	}

	private void applyAnimatedSink(ValueAnimator valueAnimator) {
		// Stops applying frames if the sink was closed while the animation was still running.
		if (pagingController == null || !pagingController.isSinkOpen()) return;

		int margin = (int) valueAnimator.getAnimatedValue();
		// Margin and height move in opposite directions so the bottom edge stays fixed: a starting
		// height of 1000 with a margin of 300 gives a height of 700.
		setSinkLayout(margin, sinkStartHeight - margin);
	}

	private void restoreSink(final int sinkHeight) {
		if (pagingController == null) return;

		// Gives back the height taken by raiseSink at once, without animation, and clears the
		// pending flag.
		if (pagingController.isSinkPending()) {
			setLayoutParam(this.getHeight() + sinkHeight);
			pagingController.setSinkPending(false);
		}

		if (!pagingController.isSinkOpen() && !pagingController.isSinkPending()) {
			setSinkLayout(0, PageLayout.pageHeight);
		}
	}


	/**
	 * Requires a controller to be set. Does nothing while any overlay bit remains, so closing one
	 * of two open overlays keeps the container lowered.
	 */
	private void settleSink() {
		if (stateFlags != 0) {
			return;
		}

		if (pagingController.isSinkOpen()) {
			// Restores the height captured when lowerSink started, with the margin back at zero.
			setSinkLayout(0, sinkStartHeight);

			pagingController.setSinkOpen(false);
			PageRenderer.getInstance(context).setZoomEnabled(false);
		}

		if (!pagingController.isSinkOpen() && !pagingController.isSinkPending()) {
			setSinkLayout(0, PageLayout.pageHeight);
		}
	}

	private void raiseSink(int sinkHeight) {
		// Skips when already raised, so a repeated event does not shrink the container twice. The
		// offset and pending flag are recorded when the animation starts, not when it finishes.
		if (!pagingController.isSinkPending()) {
			ValueAnimator valueAnimator = ValueAnimator.ofInt(this.getHeight(), this.getHeight() - sinkHeight);
			valueAnimator.addUpdateListener(animation -> applyAnimatedHeight(animation));
			valueAnimator.setDuration(SINK_DURATION_MS).start();
			pagingController.setOffset(sinkHeight);
			pagingController.setSinkPending(true);
		}
	}

	private void setAnswerHeight(int answerHeight) {
		pagingController.setAnswerSheetHeight(answerHeight);
	}

	private void setSinkLayout(final int margin, final int containerHeight) {
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.getLayoutParams();
		if (layoutParams != null) {
			layoutParams.topMargin = margin;
			// Negative heights are clamped to zero, and nothing happens before the view has layout
			// params.
			layoutParams.height = Math.max(0, containerHeight);
			setLayoutParams(layoutParams);
		}
	}

	private void lowerSink(final boolean shouldAnimate) {
		// The open handlers call this before setting their own bit, so only the first overlay
		// opened lowers the container; later ones find a bit already set and return.
		if (stateFlags != 0) {
			return;
		}

		if (pagingController == null || pagingController.isSinkOpen()) {
			return;
		}

		ValueAnimator valueAnimator = ValueAnimator.ofInt(0, getSinkTo());

		// The starting height must be captured before the animation runs, since applyAnimatedSink
		// subtracts each margin from it.
		sinkStartHeight = this.getHeight();
		valueAnimator.addUpdateListener(animation -> applyAnimatedSink(animation));
		// A duration of 0 still runs the update listener, so the final margin is applied at once.
		valueAnimator.setDuration(shouldAnimate ? SINK_DURATION_MS : 0).start();

		pagingController.setSinkOpen(true);
		PageRenderer.getInstance(context).setZoomEnabled(true);
	}

	private void setLayoutParam(final int height) {
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.getLayoutParams();
		if (layoutParams != null) {
			layoutParams.height = Math.max(0, height);
			setLayoutParams(layoutParams);
		}
	}

	private void startPageActivity(Context context, int page) {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		// The target activity's class name comes from a string resource and is resolved in this
		// app's own package; the current page goes in the "page" extra.
		String className = context.getString(R.string.page_activity_class);

		ComponentName cn = new ComponentName(context.getPackageName(), className);
		intent.setComponent(cn);
		intent.putExtra("page", page);
		context.startActivity(intent);
	}

	public List<ExerciseMarker> findQuizGroups(String page) {
		return pagingController.findQuizGroups(page);
	}

	/**
	 * Lays the pages out again after the display or the pages per view changed: the current
	 * controller rebuilds its views at the new page size.
	 */
	public void refreshLayout() {
		if (pagingController != null) {
			// Tears down the controller's views before rebuilding them at the new page size.
			recycle();
			pagingController.refresh();
		}
	}

	/** Lays the pages out again after the screen's configuration changed. */
	public void onConfigurationChanged() {
		refreshLayout();
	}

	public SlidePagerAdapter getSlideAdapter() {
		return slideController.getPageAdapter();
	}

	public void recycle() {
		if (pagingController != null) {
			// The controller is recycled, detached and reset in that order, and then the container
			// height goes back to the full page height.
			pagingController.recycle();
			pagingController.detach();
			pagingController.reset();
			setLayoutParam(PageLayout.pageHeight);
		}
	}

	public void onResume() {
		if (pagingController != null) {
			pagingController.onResume();
		}
	}

	public void onPause() {
		if (pagingController != null) {
			pagingController.onPause();
		}
	}

	@Subscribe
	public void onAnsweringQuiz(QuizModels.AnsweringQuiz event) {
		if (event.answering) {
			raiseSink(event.sinkHeight);
			setAnswerHeight(event.answerHeight);
		} else {
			restoreSink(event.sinkHeight);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		EventBusHolder.register(this);
	}

	@Subscribe
	public void onCloseAnswerSheet(QuizModels.CloseAnswerSheet event) {
		if (isOverlayVisible()) {
			// Clears only the answer-sheet bit and keeps the other two, then lets settleSink
			// decide whether to close.
			stateFlags &= 0x11111101;
			settleSink();
		}
	}

	@Subscribe
	public void onCloseReferenceImage(LayerEvents.CloseReferenceImage event) {
		if (isOverlayVisible()) {
			// Clears only the reference-image bit.
			stateFlags &= 0x11111110;
			settleSink();
		}
	}

	@Subscribe
	public void onCloseReferenceVideo(LayerEvents.VideoCloseRequest event) {
		if (isOverlayVisible()) {
			// Clears only the reference-video bit.
			stateFlags &= 0x11111011;
			settleSink();
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (pagingController != null) {
			pagingController.detach();
		}
		EventBusHolder.unregister(this);
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		// Both controllers exist from inflation on; setPagingAnimation and the layout-id setters
		// depend on them.
		curlController = new CurlViewController(context, this);
		slideController = new SlideViewController(context, this);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// One-pointer events go to the tap detector, and all other counts go to the scale
		// detector. It never intercepts, so children still get every event.
		switch (ev.getPointerCount()) {
			case 2:
				scaleDetector.onTouchEvent(ev);
				break;
			case 1:
				this.gestureDetector.onTouchEvent(ev);
				return false;
			default:
				scaleDetector.onTouchEvent(ev);
				break;
		}
		return false;
	}

	@Subscribe
	public void onOpenAnswerSheet(QuizModels.OpenAnswerSheet event) {
		if (isOverlayVisible()) {
			lowerSink(event.animate);
			stateFlags |= 0x10;
		}
	}

	@Subscribe
	public void onOpenReferenceImage(LayerEvents.MediaListTask event) {
		if (isOverlayVisible()) {
			lowerSink(event.animate);
			stateFlags |= 0x1;
		}
	}

	@Subscribe
	public void onOpenReferenceVideo(LayerEvents.VideoTask event) {
		if (isOverlayVisible()) {
			lowerSink(event.animate);
			stateFlags |= 0x100;
		}
	}

	@Subscribe
	public void onWordSearching(FlagModels.WordSearchEvent event) {
		if (event.searching) {
			raiseSink(event.sinkHeight);
		} else {
			restoreSink(event.sinkHeight);
		}
	}

	public void setDoublePageLayoutId(@LayoutRes int layoutId) {
		slideController.getPageAdapter().setSecondaryLayout(layoutId);
	}

	public void setPagingAnimation(int animType) {
		ViewerConfig.setPagingAnimation(animType);
		// PAGING_CURL selects the curl controller; any other value selects the slide
		// controller. The outgoing controller is detached before the incoming one is reset.
		if (animType == ViewerConfig.PAGING_CURL) {
			slideController.detach();
			curlController.reset();
			pagingController = curlController;
		} else {
			curlController.detach();
			slideController.reset();
			pagingController = slideController;
		}
	}

	public void setSinglePageLayoutId(@LayoutRes int layoutId) {
		slideController.getPageAdapter().setPrimaryLayout(layoutId);
	}
}
