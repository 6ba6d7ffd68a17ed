/*
 * Builds layer-button backgrounds that switch to a pressed image while pressed. create reads the
 * icon kind from the first path field. It loads "off" and "on" images either from the type's media
 * subfolder or from the button bitmap loader, and adds the pressed image before the default one.
 * The overridden addState records which states have their own drawable, and onStateChange dims the
 * normal image when the view is pressed but no pressed image was added.
 */
package com.taldaro.viewer.layer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import com.taldaro.viewer.ViewerConfig;
import com.taldaro.viewer.util.ContentPaths;

import com.taldaro.orc.R;

@SuppressLint("UseSparseArrays")
public class PressStateDrawable extends StateListDrawable {
	/**
	 * Maps each state attribute that was given its own drawable to true; a state that is absent
	 * reads as false.
	 */
	private final SparseArray<Boolean> pressedStates = new SparseArray<>();

	/**
	 * Alpha out of 255 used to dim the normal image, about 59% opacity.
	 */
	private static final int PRESSED_ALPHA = 150;
	private static final int NORMAL_ALPHA = 255;

	/**
	 * Creates the background of a layer icon. Icon kind 0 gets a plain drawable, the other kinds a
	 * PressStateDrawable.
	 */
	public static Drawable create(final Context context, final String type, final String[] paths, final int width, final int height) {
		final PressStateDrawable stateDrawable = new PressStateDrawable();

		final StringBuilder sb = new StringBuilder();

		Drawable normalDrawable = null;
		Drawable pressedDrawable = null;

		final int iconKind = Integer.parseInt(paths[0]);

		switch (iconKind) {
			case ContentPaths.ICON_TYPE_NONE:
				return ContextCompat.getDrawable(context, R.drawable.layer_icon_none);
			case ContentPaths.ICON_TYPE_PAGE:
				// With fewer than two fields there is no icon name, so the result is an empty
				// PressStateDrawable.
				if (paths.length >= 2) {
					sb.append(ContentPaths.getMediaSubfolder(type));
					final String prefix = sb.toString();

				if (ViewerConfig.useIconImages()) {
					// For an icon named play, the normal image is the subfolder path plus
					// off_play.png, and the pressed one below is the same prefix plus on_play.png.
					sb.append("off_").append(paths[1]).append(".png");
					normalDrawable = new BitmapDrawable(ContentPaths.loadAssetBitmap(context, sb.toString(), width, height));
				} else {
					normalDrawable = ContextCompat.getDrawable(context, R.drawable.layer_icon_default);
				}

				final StringBuilder pressedPath = new StringBuilder(prefix);
					pressedPath.append("on_").append(paths[1]).append(".png");
					pressedDrawable = new BitmapDrawable(ContentPaths.loadAssetBitmap(context, pressedPath.toString(), width, height));
				}
				break;
			case ContentPaths.ICON_TYPE_RESOURCE:
				if (paths.length >= 2) {
					sb.append(paths[1]).append("_");
					if (ViewerConfig.useIconImages()) {
						sb.append("off");
						normalDrawable = new BitmapDrawable(ContentPaths.loadButtonBitmap(sb.toString(), width, height));
					} else {
						normalDrawable = ContextCompat.getDrawable(context, R.drawable.layer_icon_default);
					}

					// Clears the builder so the pressed name is built from scratch: play gives
					// play_off for the normal image and play_on for the pressed one.
					sb.setLength(0);

					sb.append(paths[1]).append("_on");
					final Bitmap pressedBitmap = ContentPaths.loadButtonBitmap(sb.toString(), width, height);
					if (pressedBitmap != null) {
						pressedDrawable = new BitmapDrawable(pressedBitmap);
					}
				}
				break;
			default:
		}
		// Pressed goes in first because a StateListDrawable uses the first entry whose state set
		// matches, and the empty set added after it matches every state.
		if (pressedDrawable != null) {
			stateDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
		}
		if (normalDrawable != null) {
			stateDrawable.addState(new int[]{}, normalDrawable);
		}
		return stateDrawable;
	}

	private boolean hasState(final int state) {
		return pressedStates.get(state) != null ? pressedStates.get(state) : false;
	}

	private boolean containsPressed(final int[] states) {
		boolean contains = false;
		for (final int state : states) {
			if (state == android.R.attr.state_pressed) {
				contains = true;
				break;
			}
		}
		return contains;
	}

	@Override
	public void addState(final int[] stateSet, final Drawable drawable) {
		super.addState(stateSet, drawable);

		// Remember every state that has a drawable of its own, so a missing pressed image can be shown by dimming
		for (final int mutation : stateSet) {
			pressedStates.put(mutation, true);
		}
	}

	@Override
	public boolean onStateChange(final int[] states) {
		// When pressed but there is no pressed image, the normal image is shown at alpha 150
		// instead of 255.
		if (containsPressed(states) && !hasState(android.R.attr.state_pressed)) {
			setAlpha(PRESSED_ALPHA);
		} else {
			setAlpha(NORMAL_ALPHA);
		}
		return super.onStateChange(states);
	}
}
