package event;

/** Posted by a record note to save its recording; noteId is the note's id, recording the recording's file path. */
public class SaveRecordNoteEvent {
    public final long noteId;
    public final String recording;

    public SaveRecordNoteEvent(long noteId, String recording) {
        this.noteId = noteId;
        this.recording = recording;
    }
}
