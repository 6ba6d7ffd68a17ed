/*
 * Carries an Android View for attach and detach events, plus an empty drawing-loaded signal.
 */
package app.event;

import android.view.View;

public class DrawingViewEvents {
	public static class ViewAttached {
		public View view;

		public ViewAttached(View view) {
			this.view = view;
		}
	}

	public static class DrawingLoadedEvent {
		public DrawingLoadedEvent() {
		}
	}

	public static class ViewDetached {
		public View view;

		public ViewDetached(View view) {
			this.view = view;
		}
	}
}
