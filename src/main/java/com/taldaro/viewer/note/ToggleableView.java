/*
 * Wraps a view with show and hide calls that also track a visibility flag, which updates even when
 * the view is null; subclasses define how to release their resources.
 */
package com.taldaro.viewer.note;

import android.view.View;

public abstract class ToggleableView
{
	private View view;
	/**
	 * Starts false whatever the wrapped view's actual visibility is.
	 */
	private boolean visible = false;

	public ToggleableView(View view)
	{
		this.view = view;
	}

	public abstract void release();

	public void hide()
	{
		if (view != null) {
			view.setVisibility(View.GONE);
		}
		visible = false;
	}

	public void show()
	{
		if (view != null) {
			view.setVisibility(View.VISIBLE);
		}
		visible = true;
	}

	public boolean isVisible()
	{
		return visible;
	}
}
