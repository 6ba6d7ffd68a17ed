package com.taldaro.viewer.quiz;

import android.content.Context;

import com.taldaro.viewer.layer.RectArea;
import com.taldaro.viewer.quiz.util.QuizAnswers;

import lib.xmlparser.LObject;

/**
 * Multiple-choice question with ChoiceType "custom": the book gives its own labels in "Choices",
 * comma separated ("cat,dog,bird"); "Answer" holds the one-based indexes of the correct ones.
 */
public class CustomChoiceView extends ChoiceView {
    private String[] labels = new String[0];

    public CustomChoiceView(Context context, int pageNumber, int width, int height) {
        super(context, pageNumber, width, height);
    }

    @Override
    protected String[] getLabels() {
        return labels;
    }

    @Override
    public void bind(LObject quiz, RectArea.Transform transform) {
        String choices = quiz.getValue("Choices");
        labels = choices != null ? QuizAnswers.splitCsv(choices) : new String[0];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = labels[i].trim();
        }
        super.bind(quiz, transform);
    }
}
