// Stand-in for androidx.media3.exoplayer's ExoPlayerImpl (media3-exoplayer, not served by Maven Central), written from its
// callers. It keeps the playlist, the current item and position, play/pause and playback state, speed, repeat and shuffle
// order, and tells its listeners of each change, on the looper it was built on. The position moves with the clock while
// playing; an item ends when its known duration is reached. No sound is played.
package androidx.media3.exoplayer;

import android.os.Handler;
import android.os.SystemClock;
import androidx.annotation.Nullable;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.exoplayer.source.MediaSource;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArraySet;

final class ExoPlayerImpl implements ExoPlayer {

    /** seekToPrevious goes back to the previous item only within this time from an item's start. */
    private static final long MAX_SEEK_TO_PREVIOUS_POSITION_MS = 3000;

    private final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<>();
    private final List<MediaSource> playlist = new ArrayList<>();
    private final Handler handler;
    private final AudioAttributes audioAttributes;
    private final boolean pauseAtEndOfMediaItems;
    private final Random random = new Random();
    private final Runnable itemEndCheck = this::onClockTick;

    /** Positions in the playlist in play order, used when shuffle is on. */
    private List<Integer> shuffleOrder = new ArrayList<>();
    private int currentIndex;
    private long anchorPositionMs;
    private long anchorRealtimeMs;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private int repeatMode = REPEAT_MODE_OFF;
    private boolean shuffleModeEnabled;
    private PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
    private boolean released;

    ExoPlayerImpl(Builder builder) {
        this.handler = new Handler(builder.looper);
        this.audioAttributes = builder.audioAttributes;
        this.pauseAtEndOfMediaItems = builder.pauseAtEndOfMediaItems;
    }

    // ---- listeners and change reporting ----

    @Override
    public void addListener(Listener listener) {
        if (!released) listeners.add(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** What the listeners have been told, taken before a change to tell them what differs after it. */
    private final class Snapshot {
        final int state = playbackState;
        final boolean playing = isPlaying();
        final boolean whenReady = playWhenReady;
        @Nullable final MediaSource item = currentSource();
        final MediaMetadata metadata = getMediaMetadata();
    }

    private void report(Snapshot before, int transitionReason) {
        MediaSource item = currentSource();
        MediaMetadata metadata = getMediaMetadata();
        boolean playing = isPlaying();
        rescheduleClock();
        for (Listener l : listeners) {
            if (before.item != item || transitionReason == MEDIA_ITEM_TRANSITION_REASON_REPEAT) {
                l.onMediaItemTransition(item == null ? null : item.getMediaItem(), transitionReason);
            }
            if (before.metadata != metadata) l.onMediaMetadataChanged(metadata);
            // Reason 1 is PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST. The stub passes it for every
            // change, including the pause at the end of an item, where the library passes
            // PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM.
            if (before.whenReady != playWhenReady) l.onPlayWhenReadyChanged(playWhenReady, 1);
            if (before.state != playbackState) l.onPlaybackStateChanged(playbackState);
            if (before.playing != playing) l.onIsPlayingChanged(playing);
        }
    }

    // ---- clock ----

    /** Fixes the position at now, so that later changes of speed or state count from here. */
    private void anchor() {
        anchorPositionMs = getCurrentPosition();
        anchorRealtimeMs = SystemClock.elapsedRealtime();
    }

    private void setPosition(long positionMs) {
        anchorPositionMs = Math.max(0, positionMs);
        anchorRealtimeMs = SystemClock.elapsedRealtime();
    }

    private void rescheduleClock() {
        handler.removeCallbacks(itemEndCheck);
        if (released || !isPlaying()) return;
        long duration = getDuration();
        if (duration == C.TIME_UNSET) return;
        long remaining = Math.max(0, duration - getCurrentPosition());
        handler.postDelayed(itemEndCheck, (long) Math.ceil(remaining / playbackParameters.speed));
    }

    private void onClockTick() {
        if (released || !isPlaying()) return;
        long duration = getDuration();
        if (duration != C.TIME_UNSET && getCurrentPosition() >= duration) {
            onItemEnded();
        } else {
            rescheduleClock();
        }
    }

    private void onItemEnded() {
        Snapshot before = new Snapshot();
        if (repeatMode == REPEAT_MODE_ONE) {
            setPosition(0);
            report(before, MEDIA_ITEM_TRANSITION_REASON_REPEAT);
            return;
        }
        int next = nextIndex(currentIndex, repeatMode);
        if (next == C.INDEX_UNSET) {
            setPosition(getDuration());
            playbackState = STATE_ENDED;
            report(before, MEDIA_ITEM_TRANSITION_REASON_AUTO);
            return;
        }
        int ended = currentIndex;
        currentIndex = next;
        setPosition(0);
        // The library pauses at the end of the item that finished and moves to the next one only
        // when playback resumes. This stub moves to the next item first and pauses at its start.
        if (pauseAtEndOfMediaItems) playWhenReady = false;
        report(before, next == ended ? MEDIA_ITEM_TRANSITION_REASON_REPEAT : MEDIA_ITEM_TRANSITION_REASON_AUTO);
    }

    // ---- order ----

    private List<Integer> order() {
        if (shuffleModeEnabled) return shuffleOrder;
        List<Integer> order = new ArrayList<>(playlist.size());
        for (int i = 0; i < playlist.size(); i++) order.add(i);
        return order;
    }

    private void reshuffle() {
        List<Integer> order = new ArrayList<>(playlist.size());
        for (int i = 0; i < playlist.size(); i++) order.add(i);
        Collections.shuffle(order, random);
        shuffleOrder = order;
    }

    /** The item after index in play order, or INDEX_UNSET at the end with repeat off. */
    private int nextIndex(int index, int repeat) {
        List<Integer> order = order();
        if (order.isEmpty()) return C.INDEX_UNSET;
        int pos = order.indexOf(index);
        if (pos + 1 < order.size()) return order.get(pos + 1);
        return repeat == REPEAT_MODE_ALL ? order.get(0) : C.INDEX_UNSET;
    }

    private int previousIndex(int index, int repeat) {
        List<Integer> order = order();
        if (order.isEmpty()) return C.INDEX_UNSET;
        int pos = order.indexOf(index);
        if (pos > 0) return order.get(pos - 1);
        return repeat == REPEAT_MODE_ALL ? order.get(order.size() - 1) : C.INDEX_UNSET;
    }

    /** User skips treat repeat-one as repeat-off, as the library does. */
    private int userRepeat() {
        return repeatMode == REPEAT_MODE_ONE ? REPEAT_MODE_OFF : repeatMode;
    }

    @Nullable
    private MediaSource currentSource() {
        return currentIndex >= 0 && currentIndex < playlist.size() ? playlist.get(currentIndex) : null;
    }

    // ---- state ----

    @Override
    public void prepare() {
        if (playbackState != STATE_IDLE) return;
        Snapshot before = new Snapshot();
        anchor();
        // The library passes through STATE_BUFFERING before it reaches STATE_READY. This stub goes
        // straight to READY, so listeners never see buffering.
        playbackState = playlist.isEmpty() ? STATE_ENDED : STATE_READY;
        report(before, MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED);
    }

    @Override
    public void play() {
        setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        setPlayWhenReady(false);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        Snapshot before = new Snapshot();
        anchor();
        this.playWhenReady = playWhenReady;
        report(before, MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED);
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void stop() {
        Snapshot before = new Snapshot();
        anchor();
        playbackState = STATE_IDLE;
        report(before, MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED);
    }

    @Override
    public void release() {
        stop();
        released = true;
        handler.removeCallbacks(itemEndCheck);
        listeners.clear();
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public boolean isPlaying() {
        return playWhenReady && playbackState == STATE_READY;
    }

    // ---- playlist ----

    @Override
    public int getMediaItemCount() {
        return playlist.size();
    }

    @Override
    public MediaItem getMediaItemAt(int index) {
        return playlist.get(index).getMediaItem();
    }

    @Nullable
    @Override
    public MediaItem getCurrentMediaItem() {
        MediaSource source = currentSource();
        return source == null ? null : source.getMediaItem();
    }

    @Override
    public int getCurrentMediaItemIndex() {
        return currentIndex;
    }

    @Override
    public MediaMetadata getMediaMetadata() {
        MediaSource source = currentSource();
        // The library also merges metadata read from the media's tracks, but this stub returns
        // only the item's own metadata.
        return source == null ? MediaMetadata.EMPTY : source.getMediaItem().mediaMetadata;
    }

    @Override
    public void setMediaSource(MediaSource mediaSource) {
        setMediaSources(Collections.singletonList(mediaSource), 0, 0);
    }

    @Override
    public void setMediaSources(List<MediaSource> mediaSources, int startMediaItemIndex, long startPositionMs) {
        // For an index past the end, the library throws IllegalSeekPositionException. This stub
        // throws IllegalArgumentException for that case and for a negative index.
        if (!mediaSources.isEmpty() && (startMediaItemIndex < 0 || startMediaItemIndex >= mediaSources.size())) {
            throw new IllegalArgumentException("startMediaItemIndex out of range: " + startMediaItemIndex);
        }
        Snapshot before = new Snapshot();
        playlist.clear();
        playlist.addAll(mediaSources);
        reshuffle();
        currentIndex = mediaSources.isEmpty() ? 0 : startMediaItemIndex;
        setPosition(startPositionMs == C.TIME_UNSET ? 0 : startPositionMs);
        if (playbackState != STATE_IDLE) playbackState = playlist.isEmpty() ? STATE_ENDED : STATE_READY;
        report(before, MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED);
    }

    @Override
    public void addMediaSources(List<MediaSource> mediaSources) {
        insert(playlist.size(), mediaSources);
    }

    @Override
    public void addMediaSource(int index, MediaSource mediaSource) {
        insert(index, Collections.singletonList(mediaSource));
    }

    private void insert(int index, List<MediaSource> sources) {
        if (sources.isEmpty()) return;
        // A negative index is taken as 0 here, where the library throws IllegalArgumentException.
        index = Math.min(Math.max(index, 0), playlist.size());
        Snapshot before = new Snapshot();
        boolean wasEmpty = playlist.isEmpty();
        anchor();
        playlist.addAll(index, sources);
        // New positions go into the shuffle order at random places; old positions after index move along.
        List<Integer> order = new ArrayList<>();
        for (int i : shuffleOrder) order.add(i >= index ? i + sources.size() : i);
        for (int i = 0; i < sources.size(); i++) order.add(random.nextInt(order.size() + 1), index + i);
        shuffleOrder = order;
        if (wasEmpty) {
            currentIndex = 0;
            setPosition(0);
            if (playbackState == STATE_ENDED) playbackState = STATE_READY;
        } else if (index <= currentIndex) {
            currentIndex += sources.size();
        }
        report(before, MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED);
    }

    @Override
    public void removeMediaItem(int index) {
        // A negative index is silently ignored here, where the library throws
        // IllegalArgumentException. Like the library, it ignores an index past the end.
        if (index < 0 || index >= playlist.size()) return;
        Snapshot before = new Snapshot();
        anchor();
        boolean removingCurrent = index == currentIndex;
        int nextAfterRemoved = removingCurrent ? nextIndex(index, repeatMode) : C.INDEX_UNSET;
        playlist.remove(index);
        List<Integer> order = new ArrayList<>();
        for (int i : shuffleOrder) {
            if (i != index) order.add(i > index ? i - 1 : i);
        }
        shuffleOrder = order;
        if (index < currentIndex) {
            currentIndex--;
        } else if (removingCurrent) {
            setPosition(0);
            if (playlist.isEmpty()) {
                currentIndex = 0;
                if (playbackState != STATE_IDLE) playbackState = STATE_ENDED;
            } else if (nextAfterRemoved == C.INDEX_UNSET) {
                currentIndex = Math.min(index, playlist.size() - 1);
                if (playbackState != STATE_IDLE) playbackState = STATE_ENDED;
            } else {
                currentIndex = nextAfterRemoved > index ? nextAfterRemoved - 1 : nextAfterRemoved;
            }
        }
        report(before, MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED);
    }

    // ---- position ----

    @Override
    public long getDuration() {
        MediaSource source = currentSource();
        return source == null ? C.TIME_UNSET : source.getDurationMs();
    }

    @Override
    public long getCurrentPosition() {
        long position = anchorPositionMs;
        if (isPlaying()) {
            long elapsed = SystemClock.elapsedRealtime() - anchorRealtimeMs;
            position += (long) (elapsed * playbackParameters.speed);
        }
        long duration = getDuration();
        return duration == C.TIME_UNSET ? position : Math.min(position, duration);
    }

    @Override
    public void seekTo(long positionMs) {
        seekTo(currentIndex, positionMs);
    }

    @Override
    public void seekTo(int mediaItemIndex, long positionMs) {
        // A negative index is silently ignored here, where the library throws
        // IllegalArgumentException.
        if (mediaItemIndex < 0 || (!playlist.isEmpty() && mediaItemIndex >= playlist.size())) return;
        Snapshot before = new Snapshot();
        currentIndex = mediaItemIndex;
        setPosition(positionMs == C.TIME_UNSET ? 0 : positionMs);
        if (playbackState == STATE_ENDED && !playlist.isEmpty()) playbackState = STATE_READY;
        report(before, MEDIA_ITEM_TRANSITION_REASON_SEEK);
        for (Listener l : listeners) l.onPositionDiscontinuity(anchorPositionMs);
    }

    @Override
    public void seekToDefaultPosition(int mediaItemIndex) {
        seekTo(mediaItemIndex, 0);
    }

    @Override
    public boolean hasNextMediaItem() {
        return nextIndex(currentIndex, userRepeat()) != C.INDEX_UNSET;
    }

    @Override
    public boolean hasPreviousMediaItem() {
        return previousIndex(currentIndex, userRepeat()) != C.INDEX_UNSET;
    }

    @Override
    public void seekToNext() {
        int next = nextIndex(currentIndex, userRepeat());
        if (next != C.INDEX_UNSET) seekToDefaultPosition(next);
    }

    @Override
    public void seekToPrevious() {
        int previous = previousIndex(currentIndex, userRepeat());
        if (previous != C.INDEX_UNSET && getCurrentPosition() <= MAX_SEEK_TO_PREVIOUS_POSITION_MS) {
            seekToDefaultPosition(previous);
        } else {
            seekTo(0);
        }
    }

    // ---- modes ----

    @Override
    public int getRepeatMode() {
        return repeatMode;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        if (this.repeatMode == repeatMode) return;
        this.repeatMode = repeatMode;
        for (Listener l : listeners) l.onRepeatModeChanged(repeatMode);
    }

    @Override
    public boolean getShuffleModeEnabled() {
        return shuffleModeEnabled;
    }

    @Override
    public void setShuffleModeEnabled(boolean shuffleModeEnabled) {
        if (this.shuffleModeEnabled == shuffleModeEnabled) return;
        this.shuffleModeEnabled = shuffleModeEnabled;
        for (Listener l : listeners) l.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        if (this.playbackParameters.equals(playbackParameters)) return;
        anchor();
        this.playbackParameters = playbackParameters;
        rescheduleClock();
        for (Listener l : listeners) l.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        setPlaybackParameters(new PlaybackParameters(speed, playbackParameters.pitch));
    }

    @Override
    public AudioAttributes getAudioAttributes() {
        return audioAttributes;
    }
}
