// Stand-in for androidx.media3.common.C (media3-common, not served by Maven Central), written from its callers: only the constants used.
package androidx.media3.common;

public final class C {
    /** An unknown or unset time. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    public static final int INDEX_UNSET = -1;
    public static final int AUDIO_CONTENT_TYPE_MUSIC = 2;
    public static final int USAGE_MEDIA = 1;

    private C() {
    }
}
