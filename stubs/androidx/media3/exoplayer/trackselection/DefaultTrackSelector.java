// Stand-in for androidx.media3.exoplayer.trackselection.DefaultTrackSelector (media3-exoplayer, not served by Maven Central),
// written from its callers. The stand-in player plays one audio track per item, so there is nothing to choose.
package androidx.media3.exoplayer.trackselection;

import android.content.Context;

public final class DefaultTrackSelector {

    private final Context context;

    public DefaultTrackSelector(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
