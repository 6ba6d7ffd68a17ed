/*
 * Four empty marker classes for an export's start, finish, cancellation and failure; none carries
 * data about the export.
 */
package app.event;

public class ExportEvents {
    public static class ExportStarted {
        public ExportStarted() {
        }
    }

    public static class ExportFinished {
        public ExportFinished() {
        }
    }

    public static class ExportCancelled {
        public ExportCancelled() {
        }
    }

    public static class ExportFailed {
        public ExportFailed() {
        }
    }
}
