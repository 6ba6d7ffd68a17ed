package com.taldaro.viewer.supplement;

/**
 * One page of a {@link SupplementPanel}'s pager. type 100 is a book page by index, 101 an answer
 * file by path, 102 a resource image by path; {@link SupplementPagerAdapter} loads the bitmap by
 * the same codes.
 */
public class SupplementItem {
    public final int type;
    public final int index;
    public final String path;

    public SupplementItem(int type, int index) {
        this.type = type;
        this.index = index;
        this.path = null;
    }

    public SupplementItem(int type, String path) {
        this.type = type;
        this.index = -1;
        this.path = path;
    }
}
