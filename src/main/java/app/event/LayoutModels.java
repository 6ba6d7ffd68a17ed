package app.event;

public class LayoutModels {
	public static class RectHolder {
		public int top;
		public int bottom;

		// The float arguments are accepted but not stored.
		public RectHolder(int top, int bottom, float left, float right) {
			this.top = top;
			this.bottom = bottom;
		}
	}
	
	/**
	 * Unlike RectHolder, this keeps all four values: the note's page and item index, and the
	 * centre it was moved to.
	 */
	public static class RectFHolder {
		public int pageIndex;
		public int itemIndex;
		public float x;
		public float y;

		public RectFHolder(int pageIndex, int itemIndex, float x, float y) {
			this.pageIndex = pageIndex;
			this.itemIndex = itemIndex;
			this.x = x;
			this.y = y;
		}
	}
	
	/**
	 * The note's page and item index as int and its position as float, all four stored.
	 */
	public static class PointHolder {
		public int pageIndex;
		public int itemIndex;
		public float x;
		public float y;

		public PointHolder(int pageIndex, int itemIndex, float x, float y) {
			this.pageIndex = pageIndex;
			this.itemIndex = itemIndex;
			this.x = x;
			this.y = y;
		}
	}
	
	public static class SizeHolder {
		public int pageIndex;
		public int itemIndex;

		public SizeHolder(int pageIndex, int itemIndex) {
			this.pageIndex = pageIndex;
			this.itemIndex = itemIndex;
		}
	}
	
	public static class PositionHolder {
		public int row;
		public int column;

		public PositionHolder(int row, int column) {
			this.row = row;
			this.column = column;
		}
	}

	public static class AnswerNoteAdded {
	    public int pageIndex;
	    public int itemIndex;

	    public AnswerNoteAdded(int pageIndex, int itemIndex) {
	        this.pageIndex = pageIndex;
	        this.itemIndex = itemIndex;
	    }
	}

	public static class OriginHolder {
	    public int pageIndex;
	    public int itemIndex;
	    public float x;
	    public float y;

	    public OriginHolder(int pageIndex, int itemIndex, float x, float y) {
	        this.pageIndex = pageIndex;
	        this.itemIndex = itemIndex;
	        this.x = x;
	        this.y = y;
	    }
	}
}
