package com.fenvalio.model.books;

import com.fenvalio.rest.response.dao.Level;
import com.fenvalio.rest.response.dao.Series;
import com.fenvalio.rest.response.dao.books.v3.UserTranscribe;
import com.fenvalio.rest.response.dao.books.v3.UserV2RecordedSentence;
import com.fenvalio.rest.response.mdl.Activity;
import com.fenvalio.rest.response.dao.speakupv4.SpeakUpV4Data;

import java.io.Serializable;
import java.util.List;
import java.util.function.Function;

/**
 * A book of the shelf: what it is (title, level, series, download URLs), where the user stands
 * with it (download status and progress, supported and completed stages, MDL activities) and
 * whether it is selected in a list.
 * <p>
 * Status values used by the app: 4 downloaded, 7 not downloaded, 11 expired.
 */
public class Book implements Serializable {

    public static final int STATUS_DOWNLOADED = 4;
    public static final int STATUS_NOT_DOWNLOADED = 7;
    public static final int STATUS_EXPIRED = 11;

    public static final Function<Book, Integer> SORT_BY_TARGET =
            book -> book.level != null ? book.level.targetGroup : 0;
    public static final Function<Book, Integer> SORT_BY_LEVEL_DIFFICULT =
            book -> book.level != null ? book.level.difficult : 0;
    public static final Function<Book, Integer> SORT_BY_LEVEL_ID =
            book -> book.level != null ? book.level.id : 0;
    public static final Function<Book, String> SORT_BY_TITLE = book -> book.title;
    public static final Function<Book, Long> SORT_BY_LATEST = book -> book.latestTime;

    public String bid;
    public String title;
    public String author;
    public String description;
    public String coverImage;

    /** 0 is a book the shelf opens; other types are not opened from the book menu. */
    public int type;
    public int status = STATUS_NOT_DOWNLOADED;

    public Level level;
    public Series series;
    public Download download;
    public Stage supported = new Stage();
    public Stage completed = new Stage();

    public int startPage;
    public int endPage;
    public int totalPages;
    public int wordCount;

    public boolean expired;
    public long expireTime;
    public long latestTime;

    /** Bytes of the content zip, and bytes of it downloaded so far. */
    public long totalSize;
    public long downloaded;

    /** The download record of this book as the local database keeps it; null if never downloaded. */
    public Object item;
    /** Folder the book content was unpacked into. */
    public String baseDir;

    public boolean isSelected;

    /** MDL (course book) units and their activity records. */
    public Activity activity;
    public List<UserTranscribe> userTranscribes;
    public List<UserV2RecordedSentence> recordedSentencesV2;
    /** The book's Speak Up (v4) activities as last fetched from the server; null until fetched. */
    public SpeakUpV4Data speakUpResponse;

    /** A course book's units as the server lists them (null for other books). */
    public List<com.fenvalio.rest.response.mdl.Unit> units;

    public void setSpeakUpResponse(SpeakUpV4Data speakUpResponse) {
        this.speakUpResponse = speakUpResponse;
    }

    public String getBid() {
        return bid;
    }

    /**
     * The ids whose game assets the book needs, as joined into comma lists of books: the bid, and a
     * course book's subunit ids (its warm-ups are looked up by subunit).
     */
    public String getBids() {
        StringBuilder bids = new StringBuilder(bid);
        if (units != null) {
            for (com.fenvalio.rest.response.mdl.Unit unit : units) {
                for (com.fenvalio.rest.response.mdl.Subunit subunit : unit.getSubunits()) {
                    bids.append(',').append(subunit.getSubunitId());
                }
            }
        }
        return bids.toString();
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getDescription() {
        return description;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public Level getLevel() {
        return level;
    }

    public Series getSeries() {
        return series;
    }

    public Stage getCompleted() {
        return completed;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getWordCount() {
        return wordCount;
    }

    public String getBaseDir() {
        return baseDir;
    }

    /**
     * Forgets the device copy on the shelf entry (the files go through DeleteBookTask): not
     * downloaded, nothing downloaded, no download record. An expired book stays expired.
     */
    public void delete() {
        if (status != STATUS_EXPIRED) {
            status = STATUS_NOT_DOWNLOADED;
        }
        downloaded = 0;
        item = null;
    }

    public boolean isExpired() {
        return expired;
    }

    /** A course book comes with MDL units; other books are spindle books with the five stages. */
    public boolean isCourseBook() {
        return activity != null;
    }

    public boolean isSpindleBook() {
        return !isCourseBook();
    }

    /** Complete when every supported stage is completed. */
    public boolean isComplete() {
        for (int stage = 1; stage <= 5; stage++) {
            if (supported.isCompleted(stage) && !completed.isCompleted(stage)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The stage to preselect: finished books, and books without stage 2, start at 3; otherwise the
     * first uncompleted stage, with stage 2 for a book without warm up.
     */
    public int getStartStage() {
        if (isComplete()) {
            return 3;
        }
        int stage = 3;
        if (supported.stage2) {
            if (completed.stage1 || !supported.stage1) {
                stage = 2;
                if (completed.stage2) {
                    stage = 3;
                    if (completed.stage3) {
                        stage = 4;
                        if (completed.stage4) {
                            stage = 5;
                        }
                    }
                }
            } else {
                stage = 1;
            }
            if (stage == 1 && !supported.stage1) {
                stage = 2;
            }
        }
        return stage;
    }

    /**
     * Stages 1 and 2 always advance; 3 and 4 advance only when the next stage is supported; stage
     * 5 stays.
     */
    public int getNextStage(int stage) {
        if (stage == 1 || stage == 2 || (stage == 3 && supported.stage4) || (stage == 4 && supported.stage5)) {
            return stage + 1;
        }
        return stage;
    }

    public void updateStageComplete(int stage) {
        completed.set(stage, true);
    }

    /** Marks MDL activity level (1 to 3) of the subunit contentId as completed. */
    public void updateMDLCompleted(int level, String contentId) {
        if (activity != null) {
            activity.updateMDLCompleted(contentId, level);
        }
    }

    /** What the user completed of a course book's units (null for other books). */
    public Activity getCompletedActivity() {
        return activity;
    }

    /** Whether MDL activity level (1 to 3) of the subunit contentId is completed. */
    public boolean isCompleted(int level, String contentId) {
        return activity != null ? activity.isCompleted(level, contentId) : completed.isCompleted(level);
    }

    public int getMdlActivityCompletedCount() {
        return activity != null ? activity.getMDLActivityCompletedCount() : 0;
    }

    public int getMDLSubunitCompletedCount() {
        return activity != null ? activity.getMDLSubunitCompletedCount() : 0;
    }

    /** Three activities per subunit of every unit. */
    public int getMaxProgress() {
        int subunits = 0;
        if (activity != null && activity.getUnits() != null) {
            for (com.fenvalio.rest.response.mdl.ActivityUnit unit : activity.getUnits()) {
                if (unit != null && unit.getSubunits() != null) {
                    subunits += unit.getSubunits().size();
                }
            }
        }
        return subunits * 3;
    }

    /** Marks completed every stage that one of these reading logs of this book records. */
    public void updateAssignmentStageComplete(List<com.fenvalio.database.ReadingLog> readingLogs) {
        for (com.fenvalio.database.ReadingLog log : readingLogs) {
            if (bid != null && bid.equalsIgnoreCase(log.getBid())) {
                completed.set(log.getStage(), true);
            }
        }
    }
}
