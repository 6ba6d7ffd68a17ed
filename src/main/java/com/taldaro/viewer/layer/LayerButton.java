/*
 * Shows one clickable layer of a page as a button. bind or bindWithRange first runs bindObject,
 * which stores the layer as the tag and reads its type, item index, zero-based page index and
 * dimming and visibility flags. Then applyLayer sizes the button from a RectArea and picks its
 * background by type. "audio" buttons can blink by fading their alpha, and "answernote" buttons
 * switch between saved and empty backgrounds as answer-note events arrive for their page and item.
 */
package com.taldaro.viewer.layer;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.AccelerateInterpolator;

import androidx.appcompat.widget.AppCompatButton;

import com.fenvezo.wrapper.EventBusHolder;
import com.taldaro.database.PageDatabase;
import com.taldaro.viewer.ViewerConfig;
import com.taldaro.viewer.util.ContentPaths;
import com.squareup.otto.Subscribe;

import app.event.LayoutModels;
import lib.xmlparser.LObject;
import com.taldaro.orc.R;

/**
 * Button for a clickable layer of a page. "audio" and "answernote" layers listen to the event bus
 * while attached.
 */
public class LayerButton extends AppCompatButton {
	private ObjectAnimator animator;

	private int itemIndex;
	private int pageIndex;

	private String layerType;
	private boolean dimming;

	public LayerButton(final Context context) {
		super(context);
	}

	public LayerButton(final Context context, final AttributeSet attrs) {
		// The two-argument constructor uses the platform borderless button style as its default
		// style attribute.
		super(context, attrs, android.R.attr.borderlessButtonStyle);
	}

	/**
	 * Needs bindObject to have run first, since the switch reads layerType. The Icon value is
	 * split on commas; the first field is the icon kind, and the whole array goes to
	 * PressStateDrawable.create.
	 */
	public void applyLayer(final LObject layer, final RectArea area) {
		final String args = layer.getValue("Icon");
		final String[] paths = args.split(",");

		area.applyTo(this);

		switch (layerType) {
			case "audio":
				if (Integer.parseInt(paths[0]) == ContentPaths.ICON_TYPE_NONE) {
					TypedValue outValue = new TypedValue();
					this.getContext().getTheme().resolveAttribute(R.attr.layerButtonBackground, outValue, true);
					this.setBackgroundResource(outValue.resourceId);
				} else {
					final Drawable drawable = PressStateDrawable.create(getContext(), layerType, paths, area.width, area.height);
					this.setBackgroundDrawable(drawable);
				}
				// Blinks only when the layer has dimming set to "on".
				startBlink();
				break;
			case "answernote":
				// Whether the page database holds a note for this book, zero-based page and item
				// decides between the saved and empty looks.
				if (PageDatabase.getInstance(getContext()).hasAnswerNote(ViewerConfig.bookId, pageIndex, itemIndex)) {
					this.setBackgroundResource(R.drawable.answer_note_saved);
				} else {
					this.setBackgroundResource(R.drawable.answer_note_empty);
				}
				break;
			default:
				final Drawable drawable = PressStateDrawable.create(getContext(), layerType, paths, area.width, area.height);
				this.setBackgroundDrawable(drawable);
				break;
		}
	}

	/**
	 * Returns 0 when Index is empty, missing or not a whole number, so all such layers share item
	 * 0.
	 */
	public int parseIndex(final LObject layer) {
		try {
			String idxStr = layer.getValue("Index");
			if (!TextUtils.isEmpty(idxStr)) {
				return Integer.parseInt(idxStr);
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return 0;
	}

	public boolean isDimming() {
		return dimming;
	}

	public void bindObject(final LObject layer, final int page) {
		super.setTag(layer);
		this.layerType = layer.name;
		this.itemIndex = parseIndex(layer);
		// Turns the one-based page number into the zero-based index that the event handlers
		// compare against, e.g. page 3 becomes 2.
		this.pageIndex = page - 1;
		this.dimming = "on".equals(layer.getValue("dimming"));

		// When layers are hidden everywhere, the button is also made unclickable, while
		// "invisible" below only hides it.
		if (ViewerConfig.layersHidden) {
			this.setClickable(false);
			this.setVisibility(GONE);
		}

		if ("on".equals(layer.getValue("invisible"))) {
			this.setVisibility(GONE);
		}
	}

	public void bind(final LObject layer, final int page, final RectArea.Transform transform) {
		bindObject(layer, page);
		applyLayer(layer, new RectArea(layer, transform));
	}

	public void bindWithRange(final LObject layer, final int page, final RectArea.Transform transform, final int pageWidth, final int pageHeight) {
		bindObject(layer, page);
		applyLayer(layer, new RectArea(layer, transform, pageWidth, pageHeight));
	}

	public void startBlink() {
		if (this.dimming) {
			// Fades alpha from fully opaque to transparent over 1200 ms and then reverses,
			// forever, so one full blink takes 2400 ms until stopBlink runs.
			this.animator = ObjectAnimator.ofFloat(this, "alpha", 1.0F, 0.0F);
			this.animator.setDuration(1200L);
			this.animator.setInterpolator(new AccelerateInterpolator());
			this.animator.setRepeatCount(ValueAnimator.INFINITE);
			this.animator.setRepeatMode(ValueAnimator.REVERSE);
			this.animator.start();
		}
	}

	public void stopBlink() {
		if (this.animator != null) {
			// Alpha is forced back to 1 after ending, so the button is left fully visible wherever
			// the fade stopped.
			this.animator.end();
			setAlpha(1.0F);
		}
	}

	@Subscribe
	public void onAnswerNoteAdded(final LayoutModels.AnswerNoteAdded event) {
			// Only the button whose page and item both match reacts.
			if (pageIndex == event.pageIndex && event.itemIndex == itemIndex) {
				this.setBackgroundResource(R.drawable.answer_note_saved);
			}
	}

	@Subscribe
	public void onAnswerNoteDelete(final LayoutModels.SizeHolder event) {
		if (pageIndex == event.pageIndex && event.itemIndex == itemIndex) {
			this.setBackgroundResource(R.drawable.answer_note_empty);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Uses the same type check as onDetachedFromWindow, so each register has a matching
		// unregister.
		if ("answernote".equals(this.layerType) || "audio".equals(this.layerType)) {
			EventBusHolder.register(this);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if ("answernote".equals(this.layerType) || "audio".equals(this.layerType)) {
			EventBusHolder.unregister(this);
		}
	}
}
