package events;

import com.fenvalio.rest.response.dao.Word;

import java.util.List;

/** Bus events of the viewer's word tools. */
public class ViewerEvents {

    /** The word button was pressed; words are the words to show in the word searcher (may be null). */
    public static class ButtonActionEvent {
        public final List<Word> words;

        public ButtonActionEvent() {
            this.words = null;
        }

        public ButtonActionEvent(List<Word> words) {
            this.words = words;
        }
    }
}
