/*
 * Groups integer resource identifiers into nested holder classes by kind: attributes, colors,
 * dimensions, drawables, views, a layout, a miscellaneous set, a string and styles. Every nested
 * class holds only public static final members behind a private constructor, so none is ever
 * instantiated. StyleableIds pairs arrays of attribute identifiers with int constants that name
 * positions in those arrays. Many of those array entries repeat values declared in AttrIds, so the
 * two groups must change together.
 */
package app.resourceids;

/**
 * The int fields are compile-time constants, so Java copies their values into any class that reads
 * them; after a value changes, every such class has to be recompiled to see it. The arrays in
 * StyleableIds are not constants and are read at run time.
 */
public final class AppResourceIds {

    /**
     * Private, like every nested constructor below, so the holders are reached only through their
     * static members.
     */
    private AppResourceIds() {
    }

    /**
     * Every value here also appears in one StyleableIds array: attrIdOne in colorAttrs,
     * attrIdThree to attrIdEight in dimenAttrs, and attrIdTwo with attrIdNine to attrIdTwelve in
     * layoutAttrs.
     */
    public static final class AttrIds {
        public static final int attrIdOne = 2130968629;
        public static final int attrIdTen = 2130969141;
        public static final int attrIdThree = 2130969133;
        public static final int attrIdTwo = 2130969131;
        public static final int attrIdFour = 2130969134;
        public static final int attrIdFive = 2130969135;
        public static final int attrIdSix = 2130969136;
        public static final int attrIdSeven = 2130969137;
        public static final int attrIdEight = 2130969138;
        public static final int attrIdNine = 2130969140;
        public static final int attrIdEleven = 2130969142;
        public static final int attrIdTwelve = 2130969958;

        private AttrIds() {
        }
    }

    public static final class ColorIds {
        public static final int colorId1 = 2131100508;
        public static final int colorId2 = 2131100509;
        public static final int colorId3 = 2131100575;
        public static final int colorId4 = 2131100581;

        private ColorIds() {
        }
    }

    /**
     * Declaration order does not follow the numeric suffixes, here or in DrawableIds, ViewIds and
     * MiscIds. Each constant stands alone, so refer to it by name; reordering the lines changes
     * nothing.
     */
    public static final class DimenIds {
        public static final int dimenId1 = 2131165445;
        public static final int dimenId4 = 2131165448;
        public static final int dimenId10 = 2131166370;
        public static final int dimenId13 = 2131166373;
        public static final int dimenId17 = 2131166377;
        public static final int dimenId18 = 2131166378;
        public static final int dimenId19 = 2131166379;
        public static final int dimenId20 = 2131166380;
        public static final int dimenId21 = 2131166381;
        public static final int dimenId22 = 2131166382;
        public static final int dimenId6 = 2131165450;
        public static final int dimenId9 = 2131166369;
        public static final int dimenId12 = 2131166372;
        public static final int dimenId15 = 2131166375;
        public static final int dimenId14 = 2131166374;
        public static final int dimenId16 = 2131166376;
        public static final int dimenId5 = 2131165449;
        public static final int dimenId3 = 2131165447;
        public static final int dimenId7 = 2131165451;
        public static final int dimenId11 = 2131166371;
        public static final int dimenId8 = 2131166368;
        public static final int dimenId2 = 2131165446;

        private DimenIds() {
        }
    }

    public static final class DrawableIds {
        public static final int drawableId1 = 2131231954;
        public static final int drawableId10 = 2131231963;
        public static final int drawableId12 = 2131231966;
        public static final int drawableId8 = 2131231961;
        public static final int drawableId4 = 2131231957;
        public static final int drawableId2 = 2131231955;
        public static final int drawableId9 = 2131231962;
        public static final int drawableId5 = 2131231958;
        public static final int drawableId6 = 2131231959;
        public static final int drawableId7 = 2131231960;
        public static final int drawableId3 = 2131231956;
        public static final int drawableId11 = 2131231964;

        private DrawableIds() {
        }
    }

    public static final class ViewIds {
        public static final int viewId1 = 2131361851;
        public static final int viewId11 = 2131362428;
        public static final int viewId6 = 2131361939;
        public static final int viewId12 = 2131362442;
        public static final int viewId21 = 2131362942;
        public static final int viewId18 = 2131362695;
        public static final int viewId10 = 2131362427;
        public static final int viewId27 = 2131363246;
        public static final int viewId9 = 2131362330;
        public static final int viewId19 = 2131362696;
        public static final int viewId23 = 2131363206;
        public static final int viewId4 = 2131361860;
        public static final int viewId2 = 2131361853;
        public static final int viewId17 = 2131362694;
        public static final int viewId15 = 2131362508;
        public static final int viewId13 = 2131362476;
        public static final int viewId7 = 2131361976;
        public static final int viewId26 = 2131363211;
        public static final int viewId20 = 2131362939;
        public static final int viewId14 = 2131362507;
        public static final int viewId25 = 2131363210;
        public static final int viewId8 = 2131362068;
        public static final int viewId3 = 2131361854;
        public static final int viewId16 = 2131362681;
        public static final int viewId28 = 2131363249;
        public static final int viewId24 = 2131363207;
        public static final int viewId5 = 2131361861;
        public static final int viewId22 = 2131363205;

        private ViewIds() {
        }
    }

    public static final class LayoutIds {
        public static final int layoutId1 = 2131427402;

        private LayoutIds() {
        }
    }

    public static final class MiscIds {
        public static final int miscId3 = 2131558691;
        public static final int miscId2 = 2131558684;
        public static final int miscId1 = 2131558683;
        public static final int miscId4 = 2131558692;
        public static final int miscId5 = 2131558696;
        public static final int miscId6 = 2131558697;

        private MiscIds() {
        }
    }

    public static final class StringIds {
        public static final int stringId1 = 2131952594;

        private StringIds() {
        }
    }

    /**
     * Each int array lists attribute identifiers in a fixed order, and the index constants name
     * positions in it. An index only has meaning against its own array, so inserting or reordering
     * an entry shifts the later positions, and the matching constants must then be renumbered.
     */
    public static final class StyleableIds {

        /**
         * Five entries, covered by colorIndex1 to colorIndex5 (0 to 4); the entry at colorIndex4,
         * position 3, equals AttrIds.attrIdOne.
         */
        public static final int [] colorAttrs = {16843173, 16843551, 16844359, 2130968629, 2130969248};

        public static final int colorIndex1 = 0;
        public static final int colorIndex2 = 1;
        public static final int colorIndex3 = 2;
        public static final int colorIndex4 = 3;
        public static final int colorIndex5 = 4;

        /**
         * Seven entries for dimenIndex1 to dimenIndex7 (0 to 6); positions 0 to 5 equal
         * attrIdThree to attrIdEight in order, while the last entry has no AttrIds name.
         */
        public static final int [] dimenAttrs = {2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139};

        public static final int dimenIndex1 = 0;
        public static final int dimenIndex2 = 1;
        public static final int dimenIndex3 = 2;
        public static final int dimenIndex4 = 3;
        public static final int dimenIndex5 = 4;
        public static final int dimenIndex6 = 5;
        public static final int dimenIndex7 = 6;

        /**
         * Ten entries; positions 5 to 9 hold attrIdTwo, attrIdNine, attrIdTen, attrIdEleven and
         * attrIdTwelve, so for example layoutIndex6, value 5, selects attrIdTwo.
         */
        public static final int [] layoutAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969131, 2130969140, 2130969141, 2130969142, 2130969958};

        public static final int layoutIndex1 = 0;
        public static final int layoutIndex2 = 1;
        public static final int layoutIndex3 = 2;
        /**
         * Declared out of sequence, but its value 9 is the last position of layoutAttrs.
         */
        public static final int layoutIndex10 = 9;
        public static final int layoutIndex4 = 3;
        public static final int layoutIndex5 = 4;
        public static final int layoutIndex6 = 5;
        public static final int layoutIndex7 = 6;
        public static final int layoutIndex8 = 7;
        public static final int layoutIndex9 = 8;

        /**
         * Two entries; the first is the same identifier as the first entry of colorAttrs.
         */
        public static final int [] themeAttrs = {16843173, 16844052};
        /**
         * Twelve entries, matched by indexA to indexL with values 0 to 11 in letter order, even
         * though some pairs, such as indexB before indexA, are declared swapped.
         */
        public static final int [] viewAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

        public static final int indexB = 1;
        public static final int indexA = 0;
        public static final int indexC = 2;
        public static final int indexD = 3;
        public static final int indexE = 4;
        public static final int indexG = 6;
        public static final int indexF = 5;
        public static final int indexH = 7;
        public static final int indexJ = 9;
        public static final int indexI = 8;
        public static final int indexK = 10;
        public static final int indexL = 11;
        /**
         * indexN and indexO start again at 0 and 1, separate from the indexA run; they stay in
         * range only for arrays of at least two entries, such as themeAttrs.
         */
        public static final int indexN = 0;
        public static final int indexO = 1;

        private StyleableIds() {
        }
    }

    public static final class StyleIds {
        public static final int styleId1 = 2132018206;
        public static final int styleId2 = 2132018207;
        public static final int styleId3 = 2132018209;
        public static final int styleId4 = 2132018212;
        public static final int styleId5 = 2132018214;
        public static final int styleId6 = 2132018578;
        public static final int styleId7 = 2132018579;

        private StyleIds() {
        }
    }
}
