// Stand-in for androidx.media3.common.MediaItem (media3-common, not served by Maven Central), written from its callers.
package androidx.media3.common;

import android.net.Uri;
import androidx.annotation.Nullable;

/** One playable item: an id, where it is read from and its metadata. */
public final class MediaItem {
    public static final String DEFAULT_MEDIA_ID = "";

    public final String mediaId;
    /** Where the media is read from, or null for an item that only carries metadata. */
    @Nullable public final LocalConfiguration localConfiguration;
    public final MediaMetadata mediaMetadata;

    /**
     * There is no equals or hashCode here, so two items compare by identity, unlike media3, whose
     * MediaItem compares its fields.
     */
    private MediaItem(String mediaId, @Nullable Uri uri, MediaMetadata mediaMetadata) {
        this.mediaId = mediaId;
        this.localConfiguration = uri == null ? null : new LocalConfiguration(uri);
        this.mediaMetadata = mediaMetadata;
    }

    public static MediaItem fromUri(String uri) {
        return new Builder().setUri(uri).build();
    }

    public static MediaItem fromUri(Uri uri) {
        return new Builder().setUri(uri).build();
    }

    public Builder buildUpon() {
        Builder b = new Builder();
        b.mediaId = mediaId;
        b.uri = localConfiguration == null ? null : localConfiguration.uri;
        b.mediaMetadata = mediaMetadata;
        return b;
    }

    public static final class LocalConfiguration {
        public final Uri uri;

        LocalConfiguration(Uri uri) {
            this.uri = uri;
        }
    }

    public static final class Builder {
        private String mediaId;
        private Uri uri;
        private MediaMetadata mediaMetadata = MediaMetadata.EMPTY;

        public Builder setMediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder setUri(@Nullable String uri) {
            return setUri(uri == null ? null : Uri.parse(uri));
        }

        public Builder setUri(@Nullable Uri uri) {
            this.uri = uri;
            return this;
        }

        public Builder setMediaMetadata(MediaMetadata mediaMetadata) {
            this.mediaMetadata = mediaMetadata;
            return this;
        }

        public MediaItem build() {
            String id = mediaId != null ? mediaId : (uri != null ? uri.toString() : DEFAULT_MEDIA_ID);
            return new MediaItem(id, uri, mediaMetadata);
        }
    }
}
