// Stand-in for androidx.media3.common.MediaMetadata (media3-common, not served by Maven Central), written from its callers.
package androidx.media3.common;

import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;

/** Title, subtitle, album, artwork and free extras of a media item. */
public final class MediaMetadata {
    public static final MediaMetadata EMPTY = new Builder().build();

    @Nullable public final CharSequence title;
    @Nullable public final CharSequence subtitle;
    @Nullable public final CharSequence albumTitle;
    @Nullable public final CharSequence displayTitle;
    @Nullable public final Uri artworkUri;
    @Nullable public final Bundle extras;

    /**
     * There is no equals or hashCode here, so two metadata objects with the same values compare
     * unequal unless they are the same instance, unlike media3, which compares the fields other
     * than extras.
     */
    private MediaMetadata(Builder b) {
        title = b.title;
        subtitle = b.subtitle;
        albumTitle = b.albumTitle;
        displayTitle = b.displayTitle;
        artworkUri = b.artworkUri;
        extras = b.extras;
    }

    public Builder buildUpon() {
        Builder b = new Builder();
        b.title = title;
        b.subtitle = subtitle;
        b.albumTitle = albumTitle;
        b.displayTitle = displayTitle;
        b.artworkUri = artworkUri;
        b.extras = extras;
        return b;
    }

    public static final class Builder {
        private CharSequence title;
        private CharSequence subtitle;
        private CharSequence albumTitle;
        private CharSequence displayTitle;
        private Uri artworkUri;
        private Bundle extras;

        public Builder setTitle(@Nullable CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setSubtitle(@Nullable CharSequence subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setAlbumTitle(@Nullable CharSequence albumTitle) {
            this.albumTitle = albumTitle;
            return this;
        }

        public Builder setDisplayTitle(@Nullable CharSequence displayTitle) {
            this.displayTitle = displayTitle;
            return this;
        }

        public Builder setArtworkUri(@Nullable Uri artworkUri) {
            this.artworkUri = artworkUri;
            return this;
        }

        public Builder setExtras(@Nullable Bundle extras) {
            this.extras = extras;
            return this;
        }

        public MediaMetadata build() {
            return new MediaMetadata(this);
        }
    }
}
