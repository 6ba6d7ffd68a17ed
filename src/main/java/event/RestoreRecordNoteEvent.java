package event;

/** Posted by a record note to restore its recording; noteId is the note's id, recording the recording's file path. */
public class RestoreRecordNoteEvent {
    public final long noteId;
    public final String recording;

    public RestoreRecordNoteEvent(long noteId, String recording) {
        this.noteId = noteId;
        this.recording = recording;
    }
}
