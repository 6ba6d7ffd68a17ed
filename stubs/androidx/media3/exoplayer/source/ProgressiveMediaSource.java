// Stand-in for androidx.media3.exoplayer.source.ProgressiveMediaSource (media3-exoplayer, not served by Maven Central),
// written from its callers. The duration is read from the file's metadata when it can be.
package androidx.media3.exoplayer.source;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;

/** A source reading one media file. */
public final class ProgressiveMediaSource implements MediaSource {

    private final MediaItem mediaItem;
    private final DataSource.Factory dataSourceFactory;
    private long durationMs = C.TIME_UNSET;
    private boolean durationRead;

    private ProgressiveMediaSource(MediaItem mediaItem, DataSource.Factory dataSourceFactory) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaItem;
    }

    @Override
    public synchronized long getDurationMs() {
        if (!durationRead) {
            durationRead = true;
            durationMs = readDuration(mediaItem);
        }
        return durationMs;
    }

    /** The duration stored in a local file's metadata, or TIME_UNSET. */
    static long readDuration(MediaItem item) {
        if (item.localConfiguration == null) return C.TIME_UNSET;
        Uri uri = item.localConfiguration.uri;
        // Only file URIs and scheme-less paths are read, so content, asset and network URIs give
        // TIME_UNSET. The data source factory is never used, unlike in the library, which loads
        // every item through it.
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : (uri.getScheme() == null ? uri.toString() : null);
        if (path == null) return C.TIME_UNSET;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? C.TIME_UNSET : Long.parseLong(value);
        } catch (RuntimeException e) {
            return C.TIME_UNSET;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static final class Factory implements MediaSource.Factory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        @Override
        public ProgressiveMediaSource createMediaSource(MediaItem mediaItem) {
            return new ProgressiveMediaSource(mediaItem, dataSourceFactory);
        }
    }
}
