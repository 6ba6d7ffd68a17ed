package com.taldaro.viewer.layer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;

import com.taldaro.database.AnswerRecord;
import com.taldaro.database.AnswerStore;
import com.taldaro.database.GradebookStore;
import com.fenvezo.wrapper.EventBusHolder;
import com.squareup.otto.Subscribe;
import com.taldaro.viewer.util.QuizPageHelper;
import app.event.QuizModels;
import app.quiz.util.QuizUtils;
import events.QuizEvents;
import com.taldaro.viewer.PageLayout;
import com.taldaro.viewer.ViewerConfig;
import com.taldaro.viewer.quiz.QuizView2;
import com.taldaro.viewer.quiz.util.QuizViewFactory;
import com.taldaro.viewer.util.BookContentCache;

import java.util.ArrayList;
import java.util.List;

import lib.xmlparser.LObject;

/**
 * Layer holding the quiz views of one page. setPageIndex builds a view for each question of the
 * page's content and fills in the answers stored for it; startQuiz and stopQuiz pass the page's
 * enter and exit on to the views.
 */
public class QuizLayer extends BaseLayer {
    private final List<QuizView2> quizViews = new ArrayList<>();

    public QuizLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void clearViews() {
        quizViews.clear();
        super.clearViews();
    }

    @Override
    public void setPageIndex(int index) {
        // The views of the same page are kept, so typed answers survive a repeated call.
        if (getPageIndex() == index && !isCleared()) {
            return;
        }
        super.setPageIndex(index);

        int pageNumber = getPageNumber();
        List<LObject> questions = BookContentCache.getCheckRects(pageNumber);
        if (questions == null) {
            return;
        }

        RectArea.Transform transform = new RectArea.Transform(PageLayout.scale);
        SparseArray<AnswerRecord> answers =
                AnswerStore.getInstance(getContext()).getAnswersForPage(ViewerConfig.bookId, pageNumber);

        for (LObject question : questions) {
            RectArea area = new RectArea(question, transform);
            QuizView2 view = QuizViewFactory.createQuizView(getContext(), this, question, pageNumber,
                    area, pageNumber);
            view.bind(question, transform);
            addView(view);
            quizViews.add(view);
            if (answers != null) {
                QuizViewFactory.applyStoredAnswer(view, answers.get(view.getQuizIndex()), false);
            }
        }
    }

    public void startQuiz() {
        for (QuizView2 view : quizViews) {
            view.onEnter();
        }
    }

    public void stopQuiz() {
        for (QuizView2 view : quizViews) {
            view.onExit();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusHolder.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusHolder.unregister(this);
    }

    /**
     * The check button (QuizTool) was pressed: the quizzes of the page on screen are checked and
     * saved as checked, and each exercise of the page is submitted to the gradebook with them.
     */
    @Subscribe
    public void onExerciseChecked(QuizEvents.ExerciseCheckedEvent event) {
        for (LObject exercise : exercisesOnShownPage()) {
            QuizUtils.submitQuizzes(exercise.getValue("UniqueID"), GradebookStore.getInstance(getContext()), quizViews);
        }
    }

    /**
     * The check button's "try again" (QuizTool posts ExerciseUncheckedEvent): the quizzes of the
     * page on screen are cleared and each exercise of the page goes back to unanswered.
     */
    @Subscribe
    public void onExerciseUnchecked(QuizEvents.ExerciseUncheckedEvent event) {
        for (LObject exercise : exercisesOnShownPage()) {
            QuizUtils.resetQuizzes(exercise.getValue("UniqueID"), GradebookStore.getInstance(getContext()), quizViews);
        }
    }

    /** The coursebook's quiz toolbar, first mode: the page's answers are checked, as by the check button. */
    @Subscribe
    public void onFirstModeChosen(QuizModels.FirstModeChosen event) {
        onExerciseChecked(null);
    }

    /** The coursebook's quiz toolbar, second mode: the page's answers are cleared to try again. */
    @Subscribe
    public void onSecondModeChosen(QuizModels.SecondModeChosen event) {
        onExerciseUnchecked(null);
    }

    /** The coursebook's quiz toolbar: the answered quizzes of the page on screen are highlighted. */
    @Subscribe
    public void onHighlightOn(QuizModels.HighlightOn event) {
        if (!QuizPageHelper.getInstance(getContext()).isPageShown(getPageIndex())) {
            return;
        }
        for (QuizView2 view : quizViews) {
            if (view.hasTypedInput()) {
                view.setSelected(true);
                view.setBackgroundColor(getResources().getColor(com.taldaro.viewer.R.color.keywordHighlight));
            }
        }
    }

    /** The coursebook's quiz toolbar or a page turn: the highlight goes; the answers stay. */
    @Subscribe
    public void onClearSelection(QuizModels.ClearSelection event) {
        for (QuizView2 view : quizViews) {
            view.setSelected(false);
            view.setBackground(null);
        }
    }

    /** The exercises of this page when it is on screen and has quizzes; none otherwise. */
    private List<LObject> exercisesOnShownPage() {
        if (quizViews.isEmpty() || !QuizPageHelper.getInstance(getContext()).isPageShown(getPageIndex())) {
            return java.util.Collections.emptyList();
        }
        List<LObject> exercises = BookContentCache.getExercises(getPageNumber());
        return exercises == null ? java.util.Collections.<LObject>emptyList() : exercises;
    }

    public List<QuizView2> getQuizLinks() {
        return quizViews;
    }
}
