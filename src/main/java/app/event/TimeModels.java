/*
 * Payload classes for timing and playback control: pause, resume, stop and reset signals, speed,
 * seek and duration values as longs, note drag and expand signals, and download start, progress,
 * stop and removal by id.
 */
package app.event;

public class TimeModels {
    public static class Pause {
        public Pause() {
        }
    }

    public static class Reset {
        public Reset() {
        }
    }

    public static class Speed {
        public long time;
        public float rate;

        /**
         * time and rate are stored as passed; the rate is a float and nothing here limits it.
         */
        public Speed(long time, float rate) {
            this.time = time;
            this.rate = rate;
        }
    }

    public static class TimeRange {
        /**
         * The durationType argument is stored in the field step, so readers use step, not
         * durationType.
         */
        public TimeRange(long start, int durationType, String label) {
            this.start = start;
            this.step = durationType;
            this.label = label;
        }

        public long start;
        public int step;
        public String label;
    }

    public static class Elapsed {
        public long elapsed;

        public Elapsed(long elapsed) {
            this.elapsed = elapsed;
        }
    }

    /**
     * Delay, Duration, Deadline and Timestamp each hold one long named millis; they differ only by
     * type, which is what tells them apart.
     */
    public static class Delay {
        public long millis;

        public Delay(long millis) {
            this.millis = millis;
        }
    }

    public static class Duration {
        public long millis;

        public Duration(long millis) {
            this.millis = millis;
        }
    }

    public static class Deadline {
        public long millis;

        public Deadline(long millis) {
            this.millis = millis;
        }
    }

    public static class Seek {
        public long position;

        /**
         * position is a long and is not checked against any duration.
         */
        public Seek(long position) {
            this.position = position;
        }
    }

    public static class Timestamp {
        public long millis;

        public Timestamp(long millis) {
            this.millis = millis;
        }
    }

    public static class Resume {
        public Resume() {
        }
    }

    public static class Stop {
        public Stop() {
        }
    }

    public static class NoteDragStart {
        public NoteDragStart() {
        }
    }

    public static class NoteDragStop {
        public NoteDragStop() {
        }
    }

    public static class NoteExpanding {
        public long noteId;

        public NoteExpanding(long noteId) {
            this.noteId = noteId;
        }
    }

    public static class StartDownload {
        public long id;

        public StartDownload(long id) {
            this.id = id;
        }
    }

    public static class DownloadProgress {
        public long id;
        public float progress;

        /**
         * progress is a float and id a long; nothing here limits progress to a range.
         */
        public DownloadProgress(long id, float progress) {
            this.id = id;
            this.progress = progress;
        }
    }

    public static class StopDownload {
        public long id;
        public int result;
        public String path;

        /**
         * Arguments run id, result code, path; result is an int whose values are not defined in
         * this class.
         */
        public StopDownload(long id, int result, String path) {
            this.id = id;
            this.result = result;
            this.path = path;
        }
    }

    public static class RemoveRequest {
        public long id;

        public RemoveRequest(long id) {
            this.id = id;
        }
    }
}
