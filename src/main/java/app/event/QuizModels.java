/*
 * Payload classes for the quiz screen: lifecycle signals such as start, load, submit and
 * completion, answer changes addressed by page and quiz index, answer-sheet and group visibility
 * requests, scroll requests and references to a QuizView2. Most carry at most a few int or boolean
 * fields set straight from the constructor, and a few constructors fill in defaults.
 */
package app.event;

import com.taldaro.viewer.quiz.QuizView2;

public class QuizModels {
    public static class QuizStarted {
        public QuizStarted() {
        }
    }

    public static class QuizResetEvent {
        public QuizResetEvent() {
        }
    }

    public static class QuizLoaded {
        public QuizLoaded() {
        }
    }

    public static class QuizAnswerChanged {
        public int pageNumber;
        public int quizIndex;
        public boolean checked;

        /**
         * Arguments run page number, quiz index, checked; QuizLocation takes the same first two
         * without the flag.
         */
        public QuizAnswerChanged(int pageNumber, int quizIndex, boolean checked) {
            this.pageNumber = pageNumber;
            this.quizIndex = quizIndex;
            this.checked = checked;
        }
    }

    public static class QuizLocation {
        public QuizLocation(int pageNumber, int quizIndex) {
            this.pageNumber = pageNumber;
            this.quizIndex = quizIndex;
        }

        public int pageNumber;
        public int quizIndex;
    }

    public static class QuizHolder {
        /**
         * Holds the QuizView2 object itself, so readers act on the live view rather than a copy.
         */
        public QuizView2 quiz;

        public QuizHolder(QuizView2 quiz) {
            this.quiz = quiz;
        }
    }

    public static class QuizCompleted {
        public QuizCompleted() {
        }
    }

    public static class AnswerHolder{
        public int selected;
        public int[] choices;
        /** Page the answered exercise is on; 0 when not known. */
        public int page;

        /**
         * The one-argument form sets selected to -1, which is not a valid index into choices.
         */
        public AnswerHolder(int[] choices) {
            this.selected = -1;
            // The choices array is stored by reference, so later changes by the sender are seen by
            // readers.
            this.choices = choices;
        }

        public AnswerHolder(int selected, int[] choices) {
            this.selected = selected;
            this.choices = choices;
        }
    }

    public static class QuizSelected {
        public int index;

        public QuizSelected(int index){
            this.index = index;
        }
    }

    public static class QuizRange {
        /**
         * start and end are stored as given; nothing checks that start is not above end.
         */
        public QuizRange(int start, int end) {
            this.start = start;
            this.end = end;
        }

        public int start;
        public int end;
    }

    public static class QuizSubmitted {
        public QuizSubmitted() {
        }
    }

    public static class QuizSkipped {
        public QuizSkipped() {
        }
    }

    public static class RevealEvent {
        public RevealEvent() {
        }
    }

    public static class QuizRetry {
        public QuizRetry() {
        }
    }

    public static class QuizHint {
        public QuizHint() {
        }
    }

    /**
     * QuizIndexChanged keeps one index; QuizSelected has the same shape but is a distinct type, so
     * code handling one does not accept the other.
     */
    public static class QuizIndexChanged {
        public QuizIndexChanged(int index) {
            this.index = index;
        }

        public int index;
    }

    /**
     * The score is an int stored as given; no range is enforced.
     */
    public static class QuizScore {
        public QuizScore(int score) {
            this.score = score;
        }

        public int score;
    }

    public static class QuizCleared {
        public QuizCleared() {
        }
    }

    public static class QuizDone {
        public QuizDone() {
        }
    }

    public static class QuizCheckedChanged {
        public int index;
        public boolean checked;

        /**
         * The one-argument form marks the quiz checked, so it equals QuizCheckedChanged(index,
         * true).
         */
        public QuizCheckedChanged(int index) {
            this.index = index;
            checked = true;
        }

        public QuizCheckedChanged(int index, boolean checked) {
            this.index = index;
            this.checked = checked;
        }
    }

    /** A connecting dot was pressed; the pager stops paging while it is dragged. */
    public static class DotPressed {
        public DotPressed() {
        }
    }

    /** The dragged dot was released; paging resumes. */
    public static class DotReleased {
        public DotReleased() {
        }
    }

    public static class SheetOpenRequest {
        public int sheetIndex;
        public boolean animate;

        /**
         * The sheet index is stored unchecked; OpenAnswerSheet differs by carrying only the
         * animate flag.
         */
        public SheetOpenRequest(int sheetIndex, boolean animate) {
            this.sheetIndex = sheetIndex;
            this.animate = animate;
        }
    }

    public static class SheetCloseRequest {
        public SheetCloseRequest() {
        }
    }

    public static class OpenAnswerSheet {
        public boolean animate;

        public OpenAnswerSheet(boolean animate) {
            this.animate = animate;
        }
    }

    public static class CloseAnswerSheet {
        public CloseAnswerSheet() {
        }
    }

    public static class AnsweringQuiz {
        public boolean answering;
        public int sinkHeight;
        public int answerHeight;

        /**
         * Arguments are the answering flag, then sink height, then answer height; the two ints are
         * easy to swap since the compiler cannot tell them apart.
         */
        public AnsweringQuiz(boolean answering, int sinkHeight, int answerHeight) {
            this.answering = answering;
            this.sinkHeight = sinkHeight;
            this.answerHeight = answerHeight;
        }
    }

    public static class ShowQuizGroups {
        /**
         * ShowQuizGroups and HideQuizGroups each carry only the page they apply to.
         */
        public int page;

        public ShowQuizGroups(int page) {
            this.page = page;
        }
    }

    public static class HideQuizGroups {
        public int page;

        public HideQuizGroups(int page) {
            this.page = page;
        }
    }

    public static class RevealAnswers {
        public RevealAnswers() {
        }
    }

    public static class UnrevealAnswers {
        public UnrevealAnswers() {
        }
    }

    public static class ScrollRequest {
        public int offset;
        public int y;
        public boolean animate;

        /**
         * offset comes before y; both are ints, so the argument order must be kept by hand.
         */
        public ScrollRequest(int offset, int y, boolean animate) {
            this.offset = offset;
            this.y = y;
            this.animate = animate;
        }
    }

    public static class Answered {
        /**
         * Like QuizHolder, this holds a live QuizView2 reference.
         */
        public QuizView2 quiz;

        public Answered(QuizView2 quiz) {
            this.quiz = quiz;
        }
    }

    public static class Refresh {
        public int[] pages;

        /**
         * Named Refresh like the classes in DrawerEvents and LayerEvents; this one carries an int
         * array of pages, stored by reference.
         */
        public Refresh(int[] pages) {
            this.pages = pages;
        }
    }

    /** Quiz toolbar: clears the highlighted answers (QuizLayer); the answers stay. */
    public static class ClearSelection {
    }

    /** Quiz toolbar: the first answering mode was chosen: QuizLayer checks the page's answers. */
    public static class FirstModeChosen {
    }

    /** Quiz toolbar: the second answering mode was chosen: QuizLayer clears the page's answers to try again. */
    public static class SecondModeChosen {
    }

    /** Quiz toolbar: highlighting of answers was turned on: QuizLayer highlights the page's answered quizzes. */
    public static class HighlightOn {
    }
}
