package events;

import java.util.List;

import lib.xmlparser.LObject;

public class ContentEvent {

    /** An audio hotspot was tapped; audioObjects are its file entries. */
    public static class AudioClicked {
        public List<LObject> audioObjects;

        public AudioClicked(List<LObject> audioObjects) {
            this.audioObjects = audioObjects;
        }
    }
}
