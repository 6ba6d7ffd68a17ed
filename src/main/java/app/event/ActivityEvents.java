/*
 * Three payload classes for activity navigation: a selected page number, a selected index, and an
 * empty focus-mode signal.
 */
package app.event;

public class ActivityEvents {
	public static class ActivityPageSelected {
		public int page;

		public ActivityPageSelected(int page) {
			this.page = page;
		}
	}

	public static class ActivityIndexSelected {
		public int index;

		public ActivityIndexSelected(int index) {
			this.index = index;
		}
	}

	public static class FocusModeEntered {
		public FocusModeEntered() {
		}
	}
}
