/*
 * Image view that tells each registered listener about every setVisibility call. Listeners run
 * after the view's own visibility changes, even when the new value equals the old one.
 */
package com.taldaro.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class VisibilityObservableImageView extends AppCompatImageView {
	/**
	 * Because this is a list, a listener added twice is notified twice, and remove drops one copy.
	 */
	private final List<VisibilityListener> visibilityListeners = new ArrayList<>();

	public VisibilityObservableImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public void addVisibilityListener(VisibilityListener visibilityListener) {
		visibilityListeners.add(visibilityListener);
	}

	public void removeVisibilityListener(VisibilityListener visibilityListener) {
		visibilityListeners.remove(visibilityListener);
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);

		// The loop walks the live list, so a listener must not add or remove listeners from inside
		// its callback.
		for (VisibilityListener i : visibilityListeners) {
			i.onVisibilityChanged(visibility);
		}
	}

	public interface VisibilityListener {
		void onVisibilityChanged(int visibility);
	}
}
