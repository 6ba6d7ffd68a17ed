/*
 * Holds the views that make up one page and sets how they are sized, placed and filled: the page
 * image, a pen canvas, link, quiz, group, blur and note layers, and the frame that contains them.
 * A caller sets pageIndex first, then calls bindImage and bindViews on an inflated page view, then
 * aligns or resizes the views, and then calls loadPageContent, which hands pageIndex to each
 * layer. A bitmap that arrives later is set through setBitmap, and imageLoaded records that it was
 * applied. releaseLayers clears the layers so the holder can be bound again.
 */
package com.taldaro.viewer.main.slider;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import androidx.annotation.Nullable;

import com.taldaro.orc.R;

import com.fenvezo.widget.ImageViewHelper;
import com.taldaro.viewer.PageLayout;
import com.taldaro.viewer.ViewerConfig;
import com.taldaro.viewer.layer.BlurLayer;
import com.taldaro.viewer.layer.GroupLayer;
import com.taldaro.viewer.layer.LinkLayer;
import com.taldaro.viewer.layer.NoteLayer;
import com.taldaro.viewer.layer.QuizLayer;
import com.taldaro.viewer.pen.PenCanvasView;
import com.taldaro.viewer.quiz.group.QuizGroupItem;
import com.taldaro.viewer.util.PageFiles;
import com.taldaro.viewer.util.PageRenderer;

/** Binds view layers together for each side of the spread */
public class PageHolder {
	private static final int NO_INDEX = -1;

	/**
	 * Read from a resource; in compact mode a single page gets no vertical padding, the page
	 * height instead of the display height, and a top-aligned image.
	 */
	private final boolean compact;
	private final Context context;
	public ImageView pageImage;
	public LinkLayer linkLayer;
	public PenCanvasView penView;
	public QuizLayer quizLayer;
	public @Nullable GroupLayer overlayLayer;
	public BlurLayer blurLayer;
	public NoteLayer noteLayer;
	public FrameLayout container;
	public int pageIndex;
	public boolean imageLoaded;

	public PageHolder(Context context) {
		this.context = context;

		compact = context.getResources().getBoolean(R.bool.compact_page);
		pageIndex = -1;
		imageLoaded = false;
	}

	/**
	 * Margins are added only when two pages are shown side by side, so each page is offset from
	 * the edges of its half.
	 */
	private LayoutParams createLayoutParams(PageRenderer renderer, View view) {
		LayoutParams p = sizeLayoutParams(renderer, view);
		if (!renderer.isSinglePage()) {
			p.topMargin = PageLayout.verticalMargin;
			p.leftMargin = PageLayout.horizontalMargin;
		}
		return p;
	}

	/**
	 * Changes the view's own LayoutParams object in place and returns it, so the view must sit in
	 * a FrameLayout or the cast fails. In compact single-page mode the height is the page height
	 * rather than the display height.
	 */
	private LayoutParams sizeLayoutParams(PageRenderer renderer, View view) {
		LayoutParams p = (LayoutParams) view.getLayoutParams();
		p.height = renderer.getDisplayHeight();
		p.width = renderer.getDisplayWidth();
		if (compact && renderer.isSinglePage()) {
			p.height = renderer.getPageHeight();
		}
		return p;
	}

	/**
	 * Sets the width to wrap_content, but a later resizeViews sets the width back to the display
	 * width and keeps only the gravity.
	 */
	private void alignRight(@Nullable View v) {
		if (v == null) return;
		LayoutParams params = (LayoutParams) v.getLayoutParams();
		params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
		params.width = LayoutParams.WRAP_CONTENT;
		v.setLayoutParams(params);
	}

	private void alignLeft(@Nullable View v) {
		if (v == null) return;
		LayoutParams params = (LayoutParams) v.getLayoutParams();
		params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
		params.width = LayoutParams.WRAP_CONTENT;
		v.setLayoutParams(params);
	}

	/**
	 * The container is padded only for a single page. In a spread the container gets margins from
	 * createLayoutParams instead, while the overlay layers are padded in both cases.
	 */
	public void applyPadding(PageRenderer renderer) {
		int ph = PageLayout.horizontalMargin; // horizontal padding
		int pv = compact ? 0 : PageLayout.verticalMargin; // vertical padding is zero in 'compact' mode
		if (renderer.isSinglePage()) {
			container.setPadding(ph, pv, ph, pv);
		}
		linkLayer.setPadding(ph, pv, ph, pv);
		quizLayer.setPadding(ph, pv, ph, pv);
		if (overlayLayer != null) {
			overlayLayer.setPadding(ph, pv, ph, pv);
		}
		if (ViewerConfig.blurEnabled) {
			blurLayer.setPadding(ph, pv, ph, pv);
		}
	}

	/**
	 * Sets pageIndex back to -1 so PageSpread's index checks no longer match this holder. The pen
	 * view, blur layer and container are kept.
	 */
	public void releaseLayers() {
		if (pageImage != null) ImageViewHelper.release(pageImage);
		if (linkLayer != null) linkLayer.clearViews();
		if (quizLayer != null) quizLayer.clearViews();
		if (overlayLayer != null) { overlayLayer.clearViews(); }
		if (noteLayer != null) { noteLayer.clearViews();}

		linkLayer = null;
		quizLayer = null;
		overlayLayer = null;
		noteLayer = null;
		pageIndex = -1;
	}

	/**
	 * Adds a new PenCanvasView to the container on every call. It resets imageLoaded so that the
	 * next setBitmap for this page is applied.
	 */
	public void bindViews(PageRenderer renderer, View view) {

		penView = new PenCanvasView(context);

		container = view.findViewById(R.id.page_canvas_container);
		container.setLayoutParams(createLayoutParams(renderer, container));
		container.addView(penView);

		linkLayer = view.findViewById(R.id.link_layer);
		quizLayer = view.findViewById(R.id.quiz_layer);
		overlayLayer = view.findViewById(R.id.group_layer);
		blurLayer = view.findViewById(R.id.blur_layer);
		noteLayer = view.findViewById(R.id.note_layer);
		imageLoaded = false;
	}

	/**
	 * Uses pageIndex, so setPages must have set it beforehand.
	 */
	public void bindImage(PageRenderer renderer, View view) {
		Bitmap bitmap = renderer.getPageImage(pageIndex);
		pageImage = view.findViewById(R.id.page_image);
		pageImage.setLayoutParams(sizeLayoutParams(renderer, pageImage));
		pageImage.setImageBitmap(bitmap);

		if (renderer.isLandscape()) {
			pageImage.setLayerType(View.LAYER_TYPE_NONE, null);
		}
	}

	public void stopQuiz() {
		if (quizLayer != null) {
			quizLayer.stopQuiz();
		}
	}

	/**
	 * Passes the current pageIndex, so call this before pageIndex changes.
	 */
	public void refreshPen() {
		if (penView != null) {
			penView.saveOrDeleteState(pageIndex);
		}
	}

	/**
	 * Every layer gets the same width and height as the page image, so coordinates inside the
	 * layers match the image.
	 */
	public void resizeViews(PageRenderer renderer) {
		pageImage.setLayoutParams(sizeLayoutParams(renderer, pageImage));
		container.setLayoutParams(sizeLayoutParams(renderer, container));
		linkLayer.setLayoutParams(sizeLayoutParams(renderer, linkLayer));
		quizLayer.setLayoutParams(sizeLayoutParams(renderer, quizLayer));
		noteLayer.setLayoutParams(sizeLayoutParams(renderer, noteLayer));
		if (overlayLayer != null) {
			overlayLayer.setLayoutParams(sizeLayoutParams(renderer, overlayLayer));
		}
		if (ViewerConfig.blurEnabled) {
			blurLayer.setLayoutParams(sizeLayoutParams(renderer, blurLayer));
		}
	}

	/**
	 * The left page of a spread is aligned right, against the middle of the spread. FIT_XY
	 * stretches the bitmap to the exact size set by resizeViews.
	 */
	public void alignViewsRight() {
		pageImage.setScaleType(ScaleType.FIT_XY);
		alignRight(pageImage);
		alignRight(linkLayer);
		alignRight(quizLayer);
		alignRight(overlayLayer);
		alignRight(blurLayer);
		alignRight(container);
	}

	public void alignViewsLeft() {
		pageImage.setScaleType(ScaleType.FIT_XY);
		alignLeft(pageImage);
		alignLeft(linkLayer);
		alignLeft(quizLayer);
		alignLeft(overlayLayer);
		alignLeft(blurLayer);
		alignLeft(container);
	}

	public void alignImage() {
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) pageImage.getLayoutParams();
		params.gravity = compact ? Gravity.TOP : Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
		pageImage.setLayoutParams(params);
	}

	/**
	 * Hides the group for targetPage; updateLayerState shows it again.
	 */
	public void applyLayerState(int targetPage) {
		if (overlayLayer != null) {
			overlayLayer.hideGroup(targetPage);
		}
	}

	public void updateLayerState(int targetPage) {
		if (overlayLayer != null) {
			overlayLayer.showGroup(targetPage);
		}
	}

	public void startQuiz() {
		if (quizLayer != null) {
			quizLayer.startQuiz();
		}
	}

	public void setBlurred(boolean blurred) {
		if (blurLayer != null) {
			blurLayer.setPageIndexBlind(pageIndex, blurred);
		}
	}

	public void setBitmap(Bitmap bitmap) {
		if (pageImage != null) {
			pageImage.setImageBitmap(bitmap);
			imageLoaded = true;
		}
	}

	/**
	 * Needs bindViews to have run first, because the pen view and layers must be non-null here.
	 */
	public void loadPageContent() {
		penView.loadDrawing(PageFiles.getPagePngPath(context, pageIndex));
		linkLayer.setPageIndex(pageIndex);
		quizLayer.setPageIndex(pageIndex);
		if (overlayLayer != null) {
			overlayLayer.setPageIndex(pageIndex);
			// The page's focus areas show their markers; a tap opens focus mode on the area.
			overlayLayer.showGroup(QuizGroupItem.TYPE_FOCUS);
		}
		// When blur is enabled, the quiz layer is hidden and the blur layer takes the page
		// instead.
		if (ViewerConfig.blurEnabled) {
			quizLayer.setVisibility(View.GONE);
			blurLayer.setPageIndex(pageIndex);
		}
		noteLayer.setPageIndex(pageIndex);
	}
}
