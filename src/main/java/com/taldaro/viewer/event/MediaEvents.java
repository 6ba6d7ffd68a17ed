package com.taldaro.viewer.event;

/** Bus events of the flyin and video overlays shown over the crop pager. */
public class MediaEvents {

    /** A flyin overlay is asked to open. */
    public static class FlyinRequest {
        public FlyinRequest() {
        }
    }

    /** The open flyin overlay is asked to close. */
    public static class FlyinCloseRequest {
        public FlyinCloseRequest() {
        }
    }

    /** The flyin video overlay is asked to close. */
    public static class FlyinVideoCloseRequest {
        public FlyinVideoCloseRequest() {
        }
    }

    /** A video is asked to play in the overlay. */
    public static class VideoPlayRequest {
        public VideoPlayRequest() {
        }
    }
}
