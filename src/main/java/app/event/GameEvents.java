/*
 * Payload classes for game record loading and updates; most carry a List of GameRecord, the rest a
 * flag, nothing, or a download request.
 */
package app.event;

import com.taldaro.database.GameRecord;

import java.util.List;

public class GameEvents {
    public static class GameUpdateFinishedEvent {
        public boolean finished;

        public GameUpdateFinishedEvent(boolean finished) {
            this.finished = finished;
        }
    }

    public static class GameRecordsLoaded {
        public List<GameRecord> records;

        /**
         * The list reference is stored directly, so later changes by the sender stay visible to
         * whoever reads the event.
         */
        public GameRecordsLoaded(List<GameRecord> records) {
            this.records = records;
        }
    }

    public static class GameReset {
        public GameReset() {
        }
    }

    public static class GameRecordsUpdated {
        public GameRecordsUpdated(List<GameRecord> records) {
            this.records = records;
        }

        public List<GameRecord> records;
    }

    public static class UpdatesAvailableEvent {
        public List<GameRecord> records;

        public UpdatesAvailableEvent(List<GameRecord> records) {
            this.records = records;
        }
    }

    /**
     * Unlike UpdatesFailedEvent, this carries no list of the records involved.
     */
    public static class UpdatesInstalledEvent {
        public UpdatesInstalledEvent() {
        }
    }

    public static class UpdatesFailedEvent {
        public List<GameRecord> records;

        public UpdatesFailedEvent(List<GameRecord> records) {
            this.records = records;
        }
    }

    public static class DownloadRequest {
        public String bid;
        public boolean isRequestedByUser;
        public boolean autoUpdate;

        /**
         * bid is stored as given; the two booleans are independent, so one request can be both
         * user-initiated and an auto update.
         */
        public DownloadRequest(String bid, boolean isRequestedByUser, boolean autoUpdate) {
            this.bid = bid;
            this.isRequestedByUser = isRequestedByUser;
            this.autoUpdate = autoUpdate;
        }
    }
}
