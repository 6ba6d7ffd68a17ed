// Stand-in for androidx.media3.exoplayer.source.ConcatenatingMediaSource2 (media3-exoplayer, not served by Maven Central),
// written from its callers.
package androidx.media3.exoplayer.source;

import android.content.Context;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DefaultDataSource;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** One playlist item made of several sources played one after another. */
public final class ConcatenatingMediaSource2 implements MediaSource {

    private final MediaItem mediaItem;
    private final List<MediaSource> children;
    private final List<Long> placeholderDurationsMs;

    private ConcatenatingMediaSource2(MediaItem mediaItem, List<MediaSource> children, List<Long> durations) {
        this.mediaItem = mediaItem;
        this.children = Collections.unmodifiableList(children);
        this.placeholderDurationsMs = Collections.unmodifiableList(durations);
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaItem;
    }

    public List<MediaSource> getChildren() {
        return children;
    }

    /** The sum of the children's durations; a child of unknown duration counts its placeholder. */
    @Override
    public long getDurationMs() {
        long total = 0;
        for (int i = 0; i < children.size(); i++) {
            long d = children.get(i).getDurationMs();
            if (d == C.TIME_UNSET) d = placeholderDurationsMs.get(i);
            if (d == C.TIME_UNSET) return C.TIME_UNSET;
            total += d;
        }
        return total;
    }

    public static final class Builder {
        private final List<MediaSource> children = new ArrayList<>();
        private final List<Long> durations = new ArrayList<>();
        private MediaSource.Factory mediaSourceFactory;
        private MediaItem mediaItem;

        public Builder useDefaultMediaSourceFactory(Context context) {
            // The library uses DefaultMediaSourceFactory here, which also handles adaptive
            // streaming formats. This stub always builds progressive sources.
            return setMediaSourceFactory(new ProgressiveMediaSource.Factory(new DefaultDataSource.Factory(context)));
        }

        public Builder setMediaSourceFactory(MediaSource.Factory factory) {
            this.mediaSourceFactory = factory;
            return this;
        }

        public Builder setMediaItem(MediaItem mediaItem) {
            this.mediaItem = mediaItem;
            return this;
        }

        public Builder add(MediaItem mediaItem) {
            return add(mediaItem, C.TIME_UNSET);
        }

        public Builder add(MediaItem mediaItem, long initialPlaceholderDurationMs) {
            if (mediaSourceFactory == null) {
                throw new IllegalStateException("Must use useDefaultMediaSourceFactory or setMediaSourceFactory first.");
            }
            return add(mediaSourceFactory.createMediaSource(mediaItem), initialPlaceholderDurationMs);
        }

        /**
         * The library rejects a ProgressiveMediaSource added with a TIME_UNSET placeholder. This
         * stub accepts it, and getDurationMs then falls back to the child's own duration.
         */
        public Builder add(MediaSource mediaSource, long initialPlaceholderDurationMs) {
            children.add(mediaSource);
            durations.add(initialPlaceholderDurationMs);
            return this;
        }

        public ConcatenatingMediaSource2 build() {
            if (children.isEmpty()) {
                throw new IllegalArgumentException("Must add at least one source to the concatenation.");
            }
            MediaItem item = mediaItem != null ? mediaItem : MediaItem.fromUri(android.net.Uri.EMPTY);
            return new ConcatenatingMediaSource2(item, new ArrayList<>(children), new ArrayList<>(durations));
        }
    }
}
