// Stand-in for androidx.media3.exoplayer.DefaultLoadControl (media3-exoplayer, not served by Maven Central), written from its callers.
package androidx.media3.exoplayer;

/** The buffer sizes the player keeps. */
public final class DefaultLoadControl implements LoadControl {

    public final int minBufferMs;
    public final int maxBufferMs;
    public final int bufferForPlaybackMs;
    public final int bufferForPlaybackAfterRebufferMs;
    public final boolean prioritizeTimeOverSizeThresholds;
    private final int backBufferDurationMs;
    private final boolean retainBackBufferFromKeyframe;

    private DefaultLoadControl(Builder b) {
        minBufferMs = b.minBufferMs;
        maxBufferMs = b.maxBufferMs;
        bufferForPlaybackMs = b.bufferForPlaybackMs;
        bufferForPlaybackAfterRebufferMs = b.bufferForPlaybackAfterRebufferMs;
        prioritizeTimeOverSizeThresholds = b.prioritizeTimeOverSizeThresholds;
        backBufferDurationMs = b.backBufferDurationMs;
        retainBackBufferFromKeyframe = b.retainBackBufferFromKeyframe;
    }

    @Override
    public long getBackBufferDurationUs() {
        return backBufferDurationMs * 1000L;
    }

    @Override
    public boolean retainBackBufferFromKeyframe() {
        return retainBackBufferFromKeyframe;
    }

    public static final class Builder {
        private int minBufferMs = 50_000;
        private int maxBufferMs = 50_000;
        private int bufferForPlaybackMs = 2_500;
        private int bufferForPlaybackAfterRebufferMs = 5_000;
        private boolean prioritizeTimeOverSizeThresholds = false;
        private int backBufferDurationMs = 0;
        private boolean retainBackBufferFromKeyframe = false;

        public Builder setBufferDurationsMs(int minBufferMs, int maxBufferMs, int bufferForPlaybackMs,
                int bufferForPlaybackAfterRebufferMs) {
            // Unlike the library, which also requires minBufferMs to be at least
            // bufferForPlaybackMs and at least bufferForPlaybackAfterRebufferMs, this stub checks
            // only these three conditions.
            if (maxBufferMs < minBufferMs || bufferForPlaybackMs < 0 || bufferForPlaybackAfterRebufferMs < 0) {
                throw new IllegalArgumentException("Invalid buffer durations");
            }
            this.minBufferMs = minBufferMs;
            this.maxBufferMs = maxBufferMs;
            this.bufferForPlaybackMs = bufferForPlaybackMs;
            this.bufferForPlaybackAfterRebufferMs = bufferForPlaybackAfterRebufferMs;
            return this;
        }

        public Builder setPrioritizeTimeOverSizeThresholds(boolean prioritize) {
            this.prioritizeTimeOverSizeThresholds = prioritize;
            return this;
        }

        /**
         * The library rejects a negative back buffer duration, but this stub stores any value.
         */
        public Builder setBackBuffer(int backBufferDurationMs, boolean retainBackBufferFromKeyframe) {
            this.backBufferDurationMs = backBufferDurationMs;
            this.retainBackBufferFromKeyframe = retainBackBufferFromKeyframe;
            return this;
        }

        public DefaultLoadControl build() {
            return new DefaultLoadControl(this);
        }
    }
}
