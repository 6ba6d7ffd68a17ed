package event;

/** Posted by a record note when it is closed; noteId is the note's id. */
public class CloseRecordNoteEvent {
    public final long noteId;

    public CloseRecordNoteEvent(long noteId) {
        this.noteId = noteId;
    }
}
