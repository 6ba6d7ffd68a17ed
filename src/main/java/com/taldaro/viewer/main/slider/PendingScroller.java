/*
 * Stores a vertical scroll offset together with the LockableScrollView it should be applied to,
 * and applies it later through the view's own message queue.
 */
package com.taldaro.viewer.main.slider;

import android.os.Handler;

import com.taldaro.view.LockableScrollView;

public class PendingScroller {
	private static final int SCROLL_DELAY_MS = 48;

	public LockableScrollView scrollView = null;
	public int pendingY = -1;
	public int pendingDy = -1;
	public boolean pending = false;

	/**
	 * Clears the view and the pending flag after scrolling, so a second posted call does nothing.
	 */
	private void applyPendingScroll() {
		if (scrollView == null) {
			return;
		}
		scrollView.scrollBy(0, pendingDy);
		scrollView = null;
		pending = false;
		pendingY = -1;
	}

	public boolean isPending() {
		return pending;
	}

	/**
	 * The Handler uses the calling thread's looper and runs r after 48 ms.
	 */
	public void postDelayed(Runnable r) {
		new Handler().postDelayed(r, SCROLL_DELAY_MS);
	}

	public void scheduleScroll() {
		if (scrollView != null) {
			scrollView.post(this::applyPendingScroll);
		}
	}

	public void setPendingScroll(int y, int dy) {
		this.pending = true;
		this.pendingY = y;
		this.pendingDy = dy;
	}

	public void setScrollView(LockableScrollView scrollView) {
		this.scrollView = scrollView;
	}
}
