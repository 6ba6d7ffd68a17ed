package com.taldaro.viewer.event;

/** Bus events of the crop (focus) pager. */
public class CropEvents {

    /** The crop pager settled on a new item; position is the pager index. */
    public static class PageSelected {
        public final int position;

        public PageSelected(int position) {
            this.position = position;
        }
    }
}
