package com.taldaro.event;

/** Bus events of audio recording in the viewer. */
public class AudioEvents {

    /** Recording may start: the record-audio permission is granted. */
    public static class RecordAudioEvent {
        public RecordAudioEvent() {
        }
    }
}
