/*
 * Pairs two PageHolders as the left and right sides of one screen, or uses only the left holder
 * for a single page. setPages works out each side's page index from the screen position.
 * layoutPages then binds, aligns, resizes and fills each side whose index is within range, while
 * layoutSinglePage does the same for the left holder with the whole root view. The remaining
 * methods pass quiz, blur, group-layer, bitmap and drawing changes on to both holders, using
 * rootView and the shared drawing flag.
 */
package com.taldaro.viewer.main.slider;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.taldaro.orc.R;

import com.taldaro.view.LockableScrollView;
import com.taldaro.view.PinchPageLayout;
import com.taldaro.view.PinchZoomLayout;
import com.taldaro.view.ZoomDetector;
import com.taldaro.viewer.ViewerConfig;
import com.taldaro.viewer.layer.GroupLayer;
import com.taldaro.viewer.quiz.QuizView2;
import com.taldaro.viewer.util.PageRenderer;
import com.taldaro.viewer.view.DrawingOverlayView;

import java.util.ArrayList;
import java.util.List;

/** Holds pages together in a pair or behaves as a single page */
public class PageSpread {
	private static final int LEFT_HOLDER = 0;
	private static final int RIGHT_HOLDER = 1;

	private final boolean isWide;
	private final PageHolder[] pageHolders;

	/**
	 * Set by startDrawing and stopDrawing; refreshPens saves pen state only while this is true.
	 */
	public boolean drawing = false;
	public int currentPage;
	public PinchZoomLayout pinchLayout;
	public LockableScrollView scrollView;
	public View rootView;

	public PageSpread(Context context) {
		isWide = context.getResources().getBoolean(R.bool.wide_layout);
		currentPage = -1;

		pageHolders = new PageHolder[2];
		pageHolders[LEFT_HOLDER] = new PageHolder(context);
		pageHolders[RIGHT_HOLDER] = new PageHolder(context);
	}

	private ViewGroup.LayoutParams setViewHeight(LockableScrollView view, int height) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.height = height;
		return params;
	}

	/**
	 * A negative index or one past numPages leaves that side empty. For example, spread 0 with
	 * left-open off gives a left index of -1. bindImage runs before bindViews, and alignment runs
	 * before resizeViews, because resizeViews replaces the wrap_content width while keeping the
	 * gravity.
	 */
	private void layoutLeftPage(PageRenderer renderer) {
		int leftPageIndex = pageHolders[LEFT_HOLDER].pageIndex;
		if (leftPageIndex >= 0 && leftPageIndex < ViewerConfig.numPages) {
			View leftHolder = rootView.findViewById(R.id.left_page);
			pageHolders[LEFT_HOLDER].bindImage(renderer, leftHolder);
			pageHolders[LEFT_HOLDER].bindViews(renderer, leftHolder);
			pageHolders[LEFT_HOLDER].alignViewsRight();
			pageHolders[LEFT_HOLDER].resizeViews(renderer);
			pageHolders[LEFT_HOLDER].loadPageContent();
		}
	}

	private void layoutRightPage(PageRenderer renderer) {
		int rightPageIndex = pageHolders[RIGHT_HOLDER].pageIndex;
		if (rightPageIndex >= 0 && rightPageIndex < ViewerConfig.numPages) {
			View rightHolder = rootView.findViewById(R.id.right_page);
			pageHolders[RIGHT_HOLDER].bindImage(renderer, rightHolder);
			pageHolders[RIGHT_HOLDER].bindViews(renderer, rightHolder);
			pageHolders[RIGHT_HOLDER].alignViewsLeft();
			pageHolders[RIGHT_HOLDER].resizeViews(renderer);
			pageHolders[RIGHT_HOLDER].loadPageContent();
		}
	}

	public void reset() {
		currentPage = -1;
		for (PageHolder pageHolder : pageHolders) {
			pageHolder.releaseLayers();
		}
	}

	public int getLeftPageIndex() {
		return pageHolders[LEFT_HOLDER].pageIndex;
	}

	public List<GroupLayer> getOverlayLayers() {
		List<GroupLayer> overlays = new ArrayList<>();
		for (PageHolder pageHolder : pageHolders) {
			if (pageHolder.overlayLayer != null) {
				overlays.add(pageHolder.overlayLayer);
			}
		}
		return overlays;
	}

	/**
	 * Checks the left holder first and returns a new empty list when neither side shows
	 * targetPageIndex.
	 */
	public List<QuizView2> getQuizLinks(int targetPageIndex) {
		if (
			getLeftPageIndex() == targetPageIndex
			&& pageHolders[LEFT_HOLDER].quizLayer != null
		) {
			return pageHolders[LEFT_HOLDER].quizLayer.getQuizLinks();

		} else if (
			getRightPageIndex() == targetPageIndex
			&& pageHolders[RIGHT_HOLDER].quizLayer != null
		) {
			return pageHolders[RIGHT_HOLDER].quizLayer.getQuizLinks();
		}
		return new ArrayList<>();
	}

	public int getRightPageIndex() {
		return pageHolders[RIGHT_HOLDER].pageIndex;
	}

	public void applyLayerStates(int targetPage) {
		for (PageHolder pageHolder : pageHolders) {
			pageHolder.applyLayerState(targetPage);
		}
	}

	/**
	 * Binds the left holder to the whole root view with no index range check. Only the left holder
	 * gets a container, so the right holder stays unbound.
	 */
	public void layoutSinglePage(PageRenderer renderer) {
		pageHolders[LEFT_HOLDER].bindImage(renderer, rootView);
		pageHolders[LEFT_HOLDER].bindViews(renderer, rootView);
		pageHolders[LEFT_HOLDER].alignImage();
		// The layers take the page's size, as in a spread: their views (quizzes, markers) are placed by x/y.
		pageHolders[LEFT_HOLDER].resizeViews(renderer);
		pageHolders[LEFT_HOLDER].applyPadding(renderer);
		pageHolders[LEFT_HOLDER].loadPageContent();
	}

	/**
	 * While a pinch is in progress the page images use a hardware layer, and they go back to no
	 * layer when it ends. Zoom is always on for one page per view. Otherwise it depends on the
	 * wide layout or on the global spreadPerView setting rather than the argument.
	 */
	public void setupZoom(int spreadPerView) {
		pinchLayout = (PinchPageLayout) rootView.findViewById(R.id.pinch_layout);
		pinchLayout.setOnZoomListener(new ZoomDetector.ZoomListener() {
			@Override
			public void onZoomStart() {
				for (PageHolder ph : pageHolders) {
					if (ph.pageImage != null) {
						ph.pageImage.setLayerType(View.LAYER_TYPE_HARDWARE, null);
					}
				}
			}

			@Override
			public void onZoomEnd() {
				for (PageHolder ph : pageHolders) {
					if (ph.pageImage != null) {
						ph.pageImage.setLayerType(View.LAYER_TYPE_NONE, null);
					}
				}
			}
		});
		if (spreadPerView == 1) {
			pinchLayout.setZoomEnabled(true);
		} else {
			pinchLayout.setZoomEnabled(isWide || ViewerConfig.spreadPerView == 2);
		}
	}

	public void setupScrollView(int height) {
		scrollView = rootView.findViewById(R.id.scroll_view);
		scrollView.setLayoutParams(setViewHeight(scrollView, height));
	}

	public void layoutPages(PageRenderer renderer) {
		layoutLeftPage(renderer);
		layoutRightPage(renderer);
	}

	public void stopQuizzes() {
		for (PageHolder ph : pageHolders) {
			ph.stopQuiz();
		}
	}

	public void refreshPens() {
		for (PageHolder ph : pageHolders) {
			if (drawing) {
				ph.refreshPen();
			}
		}
	}

	/**
	 * Example: targetPageIndex 3 with two pages per view gives left 6 and right 7. Without
	 * left-open support both shift down by one to 5 and 6, so spread 0 shows only page 0 on the
	 * right.
	 */
	public void setPages(View v, int targetPageIndex, int spreadPerView) {
		rootView = v;
		currentPage = targetPageIndex;
		pageHolders[LEFT_HOLDER].pageIndex = targetPageIndex * spreadPerView;
		pageHolders[RIGHT_HOLDER].pageIndex = pageHolders[LEFT_HOLDER].pageIndex + 1;
		if (spreadPerView == 2 && !ViewerConfig.supportsLeftOpen) {
			pageHolders[LEFT_HOLDER].pageIndex--;
			pageHolders[RIGHT_HOLDER].pageIndex--;
		}
	}

	public void updateLayerStates(int targetPage) {
		for (PageHolder pageHolder : pageHolders) {
			pageHolder.updateLayerState(targetPage);
		}
	}

	/**
	 * The left container must already be bound. The right one is optional because it is null after
	 * a single-page layout.
	 */
	public void startDrawing(DrawingOverlayView overlay) {
		drawing = true;
		scrollView.setDrawing(true);
		overlay.setupCanvasGroup(pageHolders[LEFT_HOLDER].container);
		if (pageHolders[RIGHT_HOLDER].container != null) {
			overlay.setupCanvasGroup(pageHolders[RIGHT_HOLDER].container);
		}
	}

	public void stopDrawing(DrawingOverlayView overlay) {
		drawing = false;
		scrollView.setDrawing(false);
		overlay.releaseCanvases();
	}

	public void startQuizzes() {
		for (PageHolder pageHolder : pageHolders) {
			pageHolder.startQuiz();
		}
	}

	public void setBlurred(boolean blurred) {
		for (PageHolder holder : pageHolders) {
			holder.setBlurred(blurred);
		}
	}

	/**
	 * A holder that already has its bitmap is skipped, so a bitmap delivered again does not
	 * replace the one on screen.
	 */
	public void setBitmap(int targetPage, Bitmap bitmap) {
		if (getLeftPageIndex() == targetPage) {
			if (!pageHolders[LEFT_HOLDER].imageLoaded) {
				pageHolders[LEFT_HOLDER].setBitmap(bitmap);
			}
		}
		if (getRightPageIndex() == targetPage) {
			if (!pageHolders[RIGHT_HOLDER].imageLoaded) {
				pageHolders[RIGHT_HOLDER].setBitmap(bitmap);
			}
		}
	}

}
