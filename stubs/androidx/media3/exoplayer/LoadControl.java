// Stand-in for androidx.media3.exoplayer.LoadControl (media3-exoplayer, not served by Maven Central), written from its callers.
package androidx.media3.exoplayer;

/** Decides how much media the player buffers. */
public interface LoadControl {

    long getBackBufferDurationUs();

    boolean retainBackBufferFromKeyframe();
}
