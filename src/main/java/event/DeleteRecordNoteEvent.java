package event;

/** Posted by a record note when it is deleted; noteId is the note's id. */
public class DeleteRecordNoteEvent {
    public final long noteId;

    public DeleteRecordNoteEvent(long noteId) {
        this.noteId = noteId;
    }
}
