// Stand-in for androidx.media3.exoplayer.ExoPlayer (media3-exoplayer, not served by Maven Central), written from its callers:
// only the members the app calls. The player built here keeps its playlist, position, play/pause state, speed, repeat and
// shuffle and tells its listeners; it advances the position by the clock and plays no sound (a device stand-in).
package androidx.media3.exoplayer;

import android.content.Context;
import android.os.Looper;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import java.util.List;

public interface ExoPlayer extends Player {

    void setMediaSource(MediaSource mediaSource);

    void setMediaSources(List<MediaSource> mediaSources, int startMediaItemIndex, long startPositionMs);

    void addMediaSource(int index, MediaSource mediaSource);

    void addMediaSources(List<MediaSource> mediaSources);

    AudioAttributes getAudioAttributes();

    final class Builder {
        final Context context;
        AudioAttributes audioAttributes = AudioAttributes.DEFAULT;
        /**
         * Unlike the library, the built player never reads this flag, loadControl, trackSelector
         * or handleAudioBecomingNoisy, so setting them changes nothing.
         */
        boolean handleAudioFocus;
        LoadControl loadControl;
        DefaultTrackSelector trackSelector;
        boolean pauseAtEndOfMediaItems;
        boolean handleAudioBecomingNoisy;
        Looper looper;
        private boolean built;

        public Builder(Context context) {
            this.context = context;
            this.looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        }

        /**
         * In the library each setter throws IllegalStateException after build(). These setters
         * keep storing values, and the player that was already built does not see them.
         */
        public Builder setAudioAttributes(AudioAttributes audioAttributes, boolean handleAudioFocus) {
            this.audioAttributes = audioAttributes;
            this.handleAudioFocus = handleAudioFocus;
            return this;
        }

        public Builder setLoadControl(LoadControl loadControl) {
            this.loadControl = loadControl;
            return this;
        }

        public Builder setTrackSelector(DefaultTrackSelector trackSelector) {
            this.trackSelector = trackSelector;
            return this;
        }

        public Builder setPauseAtEndOfMediaItems(boolean pauseAtEndOfMediaItems) {
            this.pauseAtEndOfMediaItems = pauseAtEndOfMediaItems;
            return this;
        }

        public Builder setHandleAudioBecomingNoisy(boolean handleAudioBecomingNoisy) {
            this.handleAudioBecomingNoisy = handleAudioBecomingNoisy;
            return this;
        }

        public Builder setLooper(Looper looper) {
            this.looper = looper;
            return this;
        }

        public ExoPlayer build() {
            if (built) throw new IllegalStateException("build() already called");
            built = true;
            return new ExoPlayerImpl(this);
        }
    }
}
