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
	 * Unlike RectHolder, this keeps all four values: top and bottom as int, left and right as
	 * float.
	 */
	public static class RectFHolder {
		public int top;
		public int bottom;
		public float left;
		public float right;

		public RectFHolder(int top, int bottom, float left, float right) {
			this.top = top;
			this.bottom = bottom;
			this.left = left;
			this.right = right;
		}
	}
	
	/**
	 * x and y are int while z and w are float, and all four are stored.
	 */
	public static class PointHolder {
		public int x;
		public int y;
		public float z;
		public float w;

		public PointHolder(int x, int y, float z, float w) {
			this.x = x;
			this.y = y;
			this.z = z;
			this.w = w;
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
