package com.taldaro.viewer.focus;

/**
 * One zoomed region of a book page: its rect on the page (x, y, width, height), the scale from
 * page to display pixels, the size it is shown at, and its order among the page's regions.
 */
public class CropRegion {
    public final int page;
    public int x;
    public int y;
    public int width;
    public int height;
    public float scale = 1f;
    public int displayWidth;
    public int displayHeight;
    public int order;

    public CropRegion(int page) {
        this.page = page;
    }
}
