/*
 * Holds int resource ids in three groups: attribute ids, view ids, and styleable arrays with
 * constant indices into them. The styleable arrays reuse the attribute values, so each index
 * constant picks one attribute from its array.
 */
package app.res;

/**
 * Resource IDs used by this module.
 */
public final class ResourceIds {
	/**
	 * Private constructors here and in each nested class keep the holders from being instantiated.
	 */
	private ResourceIds() {}

	/**
	 * Attribute IDs.
	 */
	public static final class AttrIds {
		public static final int ATTR_0 = 2130968618;
		public static final int ATTR_1 = 2130968620;
		public static final int ATTR_2 = 2130968632;
		public static final int ATTR_3 = 2130968816;
		public static final int ATTR_4 = 2130969086;
		public static final int ATTR_5 = 2130969087;
		public static final int ATTR_6 = 2130969576;
		public static final int ATTR_7 = 2130969599;
		public static final int ATTR_8 = 2130969652;
		public static final int ATTR_9 = 2130969653;
		public static final int ATTR_10 = 2130969716;
		public static final int ATTR_11 = 2130969717;
		public static final int ATTR_12 = 2130969718;
		public static final int ATTR_13 = 2130969719;

		private AttrIds() {}
	}

	/**
	 * View IDs.
	 */
	public static final class IdIds {
		public static final int ID_0 = 2131361897;
		public static final int ID_1 = 2131362531;
		public static final int ID_2 = 2131362536;
		public static final int ID_3 = 2131362949;

		private IdIds() {}
	}

	/**
	 * Styleable attribute arrays and the indices into them.
	 */
	public static final class StyleableIds {
		/**
		 * STYLEABLE_A holds the values of ATTR_0 and ATTR_1, so STYLEABLE_A_1 = 1 selects
		 * 2130968620.
		 */
		public static final int[] STYLEABLE_A = { 2130968618, 2130968620 };
		public static final int STYLEABLE_A_0 = 0;
		public static final int STYLEABLE_A_1 = 1;
		public static final int[] STYLEABLE_D = { 2130968632 };
		public static final int STYLEABLE_D_0 = 0;
		public static final int[] STYLEABLE_F = { 2130969599, 2130969652, 2130969653 };
		public static final int STYLEABLE_F_0 = 0;
		public static final int STYLEABLE_F_1 = 1;
		public static final int STYLEABLE_F_2 = 2;
		/**
		 * Every array here lists its values in ascending order, and each index constant equals a
		 * position in its array: STYLEABLE_J_3 = 3 selects 2130969716, the value of ATTR_10.
		 * Adding a value means shifting the later indices to match.
		 */
		public static final int[] STYLEABLE_J = { 2130968816, 2130969086, 2130969087, 2130969716, 2130969717, 2130969718, 2130969719 };
		public static final int STYLEABLE_J_0 = 0;
		public static final int STYLEABLE_J_1 = 1;
		public static final int STYLEABLE_J_2 = 2;
		public static final int STYLEABLE_J_3 = 3;
		public static final int STYLEABLE_J_4 = 4;
		public static final int STYLEABLE_J_5 = 5;
		public static final int STYLEABLE_J_6 = 6;
		/**
		 * STYLEABLE_R shares its last four values with the last four of STYLEABLE_J, but its
		 * indices differ: 2130969716 sits at R_1 and at J_3.
		 */
		public static final int[] STYLEABLE_R = { 2130969576, 2130969716, 2130969717, 2130969718, 2130969719 };
		public static final int STYLEABLE_R_0 = 0;
		public static final int STYLEABLE_R_1 = 1;
		public static final int STYLEABLE_R_2 = 2;
		public static final int STYLEABLE_R_3 = 3;
		public static final int STYLEABLE_R_4 = 4;

		private StyleableIds() {}
	}
}
