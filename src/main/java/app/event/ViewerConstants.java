/*
 * Holds two int request codes and payload classes for viewer loading progress, playback state,
 * audio and video resume, subtitle language, exit, and recording start, stop and preparation.
 */
package app.event;

public class ViewerConstants {
    /**
     * The two values, 701 and 700, are distinct; any code that compares against them relies on
     * that.
     */
    public static final int REQUEST_CODE_QUIZ = 701;
    public static final int REQUEST_CODE_PAGE = 700;

    public static class LoadEvent {
        /**
         * The path is stored as given and may be null.
         */
        public LoadEvent(String path) {
            this.path = path;
        }

        public String path;
    }

    public static class ProgressChanged {
        /**
         * progress is a float kept as given; no range is enforced here.
         */
        public ProgressChanged(float progress) {
            this.progress = progress;
        }

        public float progress;
    }

    public static class Opened {
        public Opened() {
        }
    }

    public static class AudioResumed {
        public AudioResumed() {
        }
    }

    public static class VideoResumed {
        public VideoResumed() {
        }
    }

    public static class PlaybackStarted {
        public PlaybackStarted() {
        }
    }

    public static class SubtitleChanged {
        /**
         * Stores the language string unchecked; null is accepted.
         */
        public SubtitleChanged(String language) {
            this.language = language;
        }

        public String language;
    }

    public static class ExitEvent {
        public ExitEvent() {
        }
    }

    public static class PlaybackStateEvent {
        /**
         * Arguments run playing, position, scriptOpen, scriptPosition; both ints are positions, so
         * the compiler cannot catch them swapped.
         */
        public PlaybackStateEvent(boolean playing, int position, boolean scriptOpen, int scriptPosition) {
            this.playing = playing;
            this.position = position;
            this.scriptOpen = scriptOpen;
            this.scriptPosition = scriptPosition;
        }

        /**
         * The short form leaves scriptOpen false and scriptPosition 0.
         */
        public PlaybackStateEvent(boolean playing, int position) {
            this.playing = playing;
            this.position = position;
        }

        public boolean playing;
        public int position;
        public boolean scriptOpen;
        public int scriptPosition;
    }

    public static class RecordingStopped {
        /**
         * Arguments take the id first, then path.
         */
        public RecordingStopped(int id, String path) {
            this.id = id;
            this.path = path;
        }

        public int id;
        public String path;
    }

    public static class RecordingStarted {
        public int id;

        public RecordingStarted(int id) {
            this.id = id;
        }
    }

    /**
     * RecordingStarted and PrepareRecordingEvent each hold only an int id, the same kind of id
     * RecordingStopped carries with its path.
     */
    public static class PrepareRecordingEvent {
        public int id;

        public PrepareRecordingEvent(int id) {
            this.id = id;
        }
    }
}
