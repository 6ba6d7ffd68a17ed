/*
 * A progress record tagged with a name and its creation time, with subclasses that add a type, a
 * finished flag and a label, alongside holders for percentages, exercise markers, reveal and
 * submit results and exercise requests.
 */
package app.event;

import com.taldaro.viewer.quiz.group.ExerciseMarker;

public class Progress {
	/**
	 * The type constants are 0, 1 and 3, with no 2; DetailedProgress.type stores one as a plain
	 * int and nothing here checks it.
	 */
	public static final int TYPE_NONE = 0;
	public static final int TYPE_PARTIAL = 1;
	public static final int TYPE_COMPLETE = 3;
	public String name;
	public long timestamp;

	public Progress(String name) {
		this.name = name;
		// The timestamp is taken when the object is built, so two records made in the same
		// millisecond share a value.
		timestamp = System.currentTimeMillis();
	}

	/**
	 * Declares no members and no retention policy, so it defaults to class retention and is not
	 * visible to reflection at run time.
	 */
	public @interface ProgressType {
	}

	public static class ProgressUpdate {
		public int percent;
		public String name;

		public ProgressUpdate(String name, int percent) {
			this.percent = percent;
			this.name = name;
		}
	}

	public static class ProgressStarted {
		public ProgressStarted() {
		}
	}

	public static class MarkerHolder {
		public ExerciseMarker marker;

		public MarkerHolder(ExerciseMarker marker) {
			this.marker = marker;
		}
	}

	public static class PartialProgress extends Progress {
		public PartialProgress(String pdfName) {
			super(pdfName);
		}
	}

	public static class DetailedProgress extends Progress {
		public int type;
		public boolean finished;
		public String label;

		public DetailedProgress(String pdfName, int type, boolean finished, String label) {
			super(pdfName);
			this.type = type;
			this.finished = finished;
			this.label = label;
		}
	}

	public static class Reveal {
	    public String order;

	    public Reveal(String order) {
	        this.order = order;
	    }
	}

	public static class Submit {
	    public String order;
	    public int score;
	    public boolean revealed;
	    public String json;

	    public Submit(String order, int score, boolean revealed, String json) {
	        this.order = order;
	        this.score = score;
	        this.revealed = revealed;
	        this.json = json;
	    }
	}

	public static class ExerciseRequest {
	    public int order;
	    /** Page (as named in the content) and exercise id of the group asked for. */
	    public String group;
	    public int page;

	    /**
	     * Only order is set; group stays null and page stays 0 until assigned.
	     */
	    public ExerciseRequest(int order) {
	        this.order = order;
	    }
	}
}
