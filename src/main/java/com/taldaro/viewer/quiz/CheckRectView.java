package com.taldaro.viewer.quiz;

import android.content.Context;

import com.taldaro.viewer.layer.QuizLayer;
import com.taldaro.viewer.quiz.util.QuizViewUtils;

/**
 * Check-box question (cbq) placed by its "CheckRect": the view draws the check boxes itself. With
 * one correct box ("Answer" holds a single index) the boxes act as a single choice.
 */
public class CheckRectView extends RectView {
    private final QuizLayer quizLayer;

    public CheckRectView(Context context, QuizLayer quizLayer, int pageNumber) {
        super(context, pageNumber);
        this.quizLayer = quizLayer;
    }

    @Override
    protected boolean showsCheckBox() {
        return true;
    }

    @Override
    protected void onOptionToggled(CheckOption option) {
        String answer = getQuizData() != null ? getQuizData().getValue(ANSWER_KEY) : null;
        if (option.isChecked() && answer != null && !answer.contains(",")) {
            QuizViewUtils.uncheckOthers(option.getIndex(), options);
        }
        // The layer redraws so the page's quiz marks follow the new state.
        if (quizLayer != null) quizLayer.invalidate();
    }
}
