// Stand-in for androidx.media3.exoplayer.source.MediaSource (media3-exoplayer, not served by Maven Central), written from its callers.
package androidx.media3.exoplayer.source;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;

/** A source of one playlist item. */
public interface MediaSource {

    MediaItem getMediaItem();

    /**
     * Stand-in only (the real library reads it from the loaded timeline): the item's duration in
     * milliseconds, or {@link C#TIME_UNSET} when it is not known.
     */
    default long getDurationMs() {
        return C.TIME_UNSET;
    }

    /** Builds media sources from media items. */
    interface Factory {
        MediaSource createMediaSource(MediaItem mediaItem);
    }
}
