/*
 * Payload classes for content layers: page changes, pen and web actions, video, media and audio
 * playback requests, search queries and close requests. VideoListTask can carry most of its state
 * through an Android Bundle and back, and ListTask converts into AudioPlay. Data sits in public
 * mutable fields, and lists and arrays are kept by reference, so sender and receiver share them.
 */
package app.event;

import android.os.Bundle;

import java.util.List;

import com.taldaro.viewer.supplement.SupplementState;
import com.taldaro.viewer.video.SubtitleUtil;

import lib.xmlparser.LObject;

public class LayerEvents {
    public static class PenEvent {
        public PenEvent() {
        }
    }

    public static class WebEvent {
        public String url;

        public WebEvent(String url) {
            this.url = url;
        }
    }

    /**
     * Shares its simple name with PageEvents.PageChanged, which carries only one page; the two are
     * separate types.
     */
    public static class PageChanged {
        public int page;
        public int currentPage;
        public boolean animated;
        /** Whether paging stays locked after the jump. */
        public boolean locked;

        /**
         * The two-argument form leaves animated false; neither constructor sets locked, so it
         * stays false until a caller assigns it.
         */
        public PageChanged(int page, int currentPage) {
            this.page = page;
            this.currentPage = currentPage;
            this.animated = false;
        }

        public PageChanged(int page, int currentPage, boolean animated) {
            this.page = page;
            this.currentPage = currentPage;
            this.animated = animated;
        }
    }

    /**
     * Describes a video to play with optional subtitles, a start position and flags for playing,
     * animating and starting automatically.
     */
    public static class VideoListTask {
        public long duration;
        public String path;
        public List<SubtitleUtil> subtitles;
        public int type;
        public long position;
        public boolean isPlaying;
        public boolean autoStart;
        public boolean animate;

        /**
         * position starts at -1 and duration at 0 until set; subtitles stay null in this form.
         */
        public VideoListTask(String path, int type, boolean autoStart) {
            this.path = path;
            this.type = type;
            this.position = -1;
            this.isPlaying = true;
            this.animate = true;
            this.autoStart = autoStart;
        }

        public VideoListTask(String path, List<SubtitleUtil> subtitles, int type, boolean autoStart) {
            this.path = path;
            this.subtitles = subtitles;
            this.type = type;
            this.position = -1;
            this.isPlaying = true;
            this.animate = true;
            this.autoStart = autoStart;
        }

        /**
         * Writes the position argument, not the position field, so the caller supplies the point
         * to save; autoStart and subtitles are not written. The keys match the Bundle constructor
         * below, so a task for "a.mp4" saved with 3000 reads back with position 3000.
         */
        public Bundle toBundle(long position) {
            Bundle b = new Bundle();
            b.putString("path", path);
            b.putInt("type", type);
            b.putLong("position", position);
            b.putLong("duration", duration);
            b.putBoolean("isPlaying", isPlaying);
            b.putBoolean("animate", animate);
            return b;
        }

        /**
         * Restores from a SupplementState; animate is forced false, and autoStart and subtitles
         * stay at their defaults.
         */
        public VideoListTask(SupplementState state) {
            this.path = state.videoSource;
            this.type = state.videoType;
            this.position = ((int) state.videoPosition);
            this.duration = ((int) state.videoDuration);
            this.isPlaying = state.playing;
            this.animate = false;
        }

        /**
         * Missing keys fall back to Bundle defaults: null path, 0 for numbers, false for flags;
         * autoStart is always false after this constructor, since it is never read here and
         * toBundle never writes it.
         */
        public VideoListTask(Bundle bundle) {
            this.path = bundle.getString("path");
            this.type = bundle.getInt("type");
            this.position = bundle.getLong("position");
            this.duration = bundle.getLong("duration");
            this.isPlaying = bundle.getBoolean("isPlaying");
            this.animate = bundle.getBoolean("animate");
        }
    }

    public static class ScriptToggled {
        public boolean enabled;

        public ScriptToggled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public static class VideoCloseRequest {
        public boolean save;

        /**
         * The no-argument form sets save to true.
         */
        public VideoCloseRequest() {
            this.save = true;
        }

        public VideoCloseRequest(boolean save) {
            this.save = save;
        }
    }

    /**
     * Holds the same fields as VideoListTask but has no Bundle conversion.
     */
    public static class VideoTask {
        public String path;
        public int type;
        public long position;
        public long duration;
        public boolean isPlaying;
        public boolean animate;
        public boolean autoStart;
        public List<SubtitleUtil> subtitles;

        public VideoTask(String path, int type, boolean autoStart) {
            this.path = path;
            this.type = type;
            this.position = -1;
            this.isPlaying = true;
            this.animate = true;
            this.autoStart = autoStart;
        }

        public VideoTask(String path, List<SubtitleUtil> subtitles, int type, boolean autoStart) {
            this.path = path;
            this.subtitles = subtitles;
            this.type = type;
            this.position = -1;
            this.isPlaying = true;
            this.animate = true;
            this.autoStart = autoStart;
        }

        /**
         * autoStart is first set false and then overwritten with state.ready, so the result
         * follows the state; animate ends false and subtitles stay null.
         */
        public VideoTask(SupplementState state) {
            this.autoStart = false;
            this.path = state.videoSource;
            this.type = state.videoType;
            this.position = ((int) state.videoPosition);
            this.duration = ((int) state.videoDuration);
            this.isPlaying = state.playing;
            this.animate = false;
            this.autoStart = state.ready;
        }
    }

    public static class MediaArrayTask {
        public boolean shuffle;
        public String[] paths;

        /**
         * shuffle is always false after this constructor; a caller must assign it to turn
         * shuffling on.
         */
        public MediaArrayTask(String[] paths) {
            this.paths = paths;
            this.shuffle = false;
        }
    }

    public static class Clear {
        public Clear() {
        }
    }

    public static class MediaListTask {
        public boolean animate;
        public String[] paths;

        public MediaListTask(String[] paths) {
            this.paths = paths;
            this.animate = false;
        }

        /**
         * Only this form lets the caller turn animate on.
         */
        public MediaListTask(String[] paths, boolean animate) {
            this.paths = paths;
            this.animate = animate;
        }
    }

    /**
     * Another class named Refresh, shared with DrawerEvents and QuizModels; qualify it by its
     * outer class.
     */
    public static class Refresh {
        public Refresh() {
        }
    }

    public static class Search {
        public String query;

        public Search(String query) {
            this.query = query;
        }
    }

    public static class ListTask {
        public String name;
        public boolean loop;
        public List<LObject> items;
        public List<SubtitleUtil> subtitles;
        public long endTime;
        public long startTime;

        /**
         * The short form leaves items and subtitles null; no constructor sets startTime or
         * endTime, so they stay 0 unless assigned.
         */
        public ListTask(String name, boolean loop) {
            this.name = name;
            this.loop = loop;
        }

        /**
         * Passes the same list references to AudioPlay, so both objects share items and subtitles;
         * startTime and endTime are not carried over.
         */
        public AudioPlay toAudioPlay() {
            return new AudioPlay(this.name, this.loop, this.items, this.subtitles);
        }

        public ListTask(String name, boolean loop, List<LObject> items, List<SubtitleUtil> subtitles) {
            this.name = name;
            this.loop = loop;
            this.items = items;
            this.subtitles = subtitles;
        }
    }

    public static class AudioPlay {
        public String name;
        public boolean loop;
        public List<LObject> items;
        public List<SubtitleUtil> subtitles;

        /**
         * items and subtitles stay null in this form.
         */
        public AudioPlay(String name, boolean loop) {
            this.name = name;
            this.loop = loop;
        }

        public AudioPlay(String name, boolean loop, List<LObject> items, List<SubtitleUtil> subtitles) {
            this.name = name;
            this.loop = loop;
            this.items = items;
            this.subtitles = subtitles;
        }
    }

    public static class AudioFinished {
        public String path;

        public AudioFinished(String path) {
            this.path = path;
        }
    }

    public static class ImageCloseRequest {
        public ImageCloseRequest() {
        }
    }

    public static class CloseReferenceImage {
        public CloseReferenceImage() {
        }
    }
}
