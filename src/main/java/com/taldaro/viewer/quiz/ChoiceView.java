/*
 * Shows a multiple-choice question as a box holding the chosen labels and keeps one flag per label
 * in states. bind reads the label set and the correct one-based indexes from the quiz data and
 * sizes states to match. A tap opens a dialog: several labels can be chosen when more than one
 * answer is correct, otherwise exactly one. The choice goes through applySelection, which
 * refreshes the box and submits the answer. setStoredAnswer restores a saved choice without
 * submitting it, and isAllCorrect compares the chosen indexes with the correct ones.
 */
package com.taldaro.viewer.quiz;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taldaro.viewer.layer.RectArea;
import com.taldaro.viewer.quiz.util.QuizAnswers;
import com.taldaro.viewer.quiz.util.QuizViewUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import lib.xmlparser.LObject;

/**
 * Multiple-choice question (mcq). Its "ChoiceType" names the label set (m0..m7, s0..s8 of
 * QuizAnswers) and "Answer" lists the one-based indexes of the correct labels, for example "2" or
 * "1,3". A tap opens the labels to choose from; the chosen labels are shown in the box. More than
 * one correct index allows choosing several labels.
 */
public class ChoiceView extends BasicQuizView implements View.OnClickListener {
    public static final String CHOICE_TYPE = "mcq";
    private static final String DEFAULT_LABELS = "m0";

    private final TextView textView;
    /**
     * Kept at "m0" unless bind finds a known label set. states holds one flag per label, where
     * index i stands for answer i + 1.
     */
    protected String choiceType = DEFAULT_LABELS;
    protected boolean[] states = new boolean[0];
    /**
     * The correct answers as one-based label indexes. It is empty when the "Answer" value cannot
     * be read.
     */
    private List<Integer> correctAnswers = new ArrayList<>();

    public ChoiceView(Context context, int pageNumber, int width, int height) {
        super(context, pageNumber);
        textView = QuizViewUtils.createTextView(context, CHOICE_TYPE, width, height);
        addView(textView, 0);
        setOnClickListener(this);
    }

    /** The labels offered for this question. */
    protected String[] getLabels() {
        String[] labels = QuizAnswers.getChoiceLabels(choiceType);
        // An unknown type falls back to the m0 labels, so there is always a label array.
        return labels != null ? labels : QuizAnswers.getChoiceLabels(DEFAULT_LABELS);
    }

    /** The text shown for the chosen labels, "1, 3" for example. */
    protected String describeSelection() {
        StringBuilder sb = new StringBuilder();
        String[] labels = getLabels();
        // The loop is bounded by both lengths, so a states array and a label set of different
        // sizes cannot overrun either one.
        for (int i = 0; i < states.length && i < labels.length; i++) {
            if (states[i]) {
                if (sb.length() > 0) sb.append(", ");
                sb.append(labels[i]);
            }
        }
        return sb.toString();
    }

    @Override
    public void bind(LObject quiz, RectArea.Transform transform) {
        super.bind(quiz, transform);
        String type = quiz.getValue("ChoiceType");
        // A ChoiceType with no label set is ignored, and the previous type is kept.
        if (type != null && QuizAnswers.getChoiceLabels(type) != null) {
            choiceType = type;
        }
        // Sized after choiceType is settled, which also clears any earlier choice.
        states = new boolean[getLabels().length];
        try {
            correctAnswers = QuizAnswers.readAnswerIndexes(quiz);
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
            correctAnswers = new ArrayList<>();
        }
        updateText();
    }

    private void updateText() {
        textView.setText(describeSelection());
    }

    private boolean allowsMultiple() {
        // With exactly one correct index, the dialog offers a single choice.
        return correctAnswers.size() > 1;
    }

    private void applySelection(boolean[] selection) {
        states = selection;
        updateText();
        // Each confirmed choice is submitted at once.
        submitAnswer(getAnswer());
    }

    @Override
    public void onClick(View v) {
        if (!isEditable()) return;
        String[] labels = getLabels();
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        if (allowsMultiple()) {
            // The dialog edits a copy, so Cancel leaves states untouched. OK applies the copy.
            boolean[] selection = states.clone();
            builder.setMultiChoiceItems(labels, selection, (dialog, which, isChecked) -> selection[which] = isChecked)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> applySelection(selection))
                    .setNegativeButton(android.R.string.cancel, null);
        } else {
            // The last chosen label is preselected. -1 means no label is preselected.
            int current = -1;
            for (int i = 0; i < states.length; i++) {
                if (states[i]) current = i;
            }
            builder.setSingleChoiceItems(labels, current, (dialog, which) -> {
                // Choosing a label replaces the whole selection and closes the dialog.
                boolean[] selection = new boolean[labels.length];
                selection[which] = true;
                applySelection(selection);
                dialog.dismiss();
            });
        }
        builder.show();
    }

    @Override
    public boolean hasTypedInput() {
        return QuizViewUtils.anyTrue(states);
    }

    @Override
    public boolean isAllCorrect() {
        // Labels are compared as sets of one-based indexes. With Answer "1,3", states {true,
        // false, true} gives {1, 3}, which matches. The same labels in a different order would
        // match too.
        Set<Integer> chosen = new HashSet<>();
        for (int i = 0; i < states.length; i++) {
            if (states[i]) chosen.add(i + 1);
        }
        return !correctAnswers.isEmpty() && chosen.equals(new HashSet<>(correctAnswers));
    }

    @Override
    public String getAnswer() {
        // The flags are written as one-based indexes, the form that setStoredAnswer reads back.
        return QuizViewUtils.formatAnswerForStorage(CHOICE_TYPE, QuizAnswers.encodeOneBasedIndexes(states));
    }

    @Override
    public String getQuizType() {
        // A fixed locale keeps the upper-casing the same on every device.
        return CHOICE_TYPE.toUpperCase(Locale.ENGLISH);
    }

    @Override
    public void setStoredAnswer(String storedAnswer) {
        // Parsed against the current label count, so bind must run first. With four labels, "2, 4"
        // gives {false, true, false, true}. Entries that are out of range or not numbers are
        // skipped.
        boolean[] selection = new boolean[states.length];
        if (storedAnswer != null) {
            for (String each : QuizAnswers.splitCsv(storedAnswer)) {
                try {
                    int index = Integer.parseInt(each.trim()) - 1;
                    if (index >= 0 && index < selection.length) selection[index] = true;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        // The restored answer is not submitted again, unlike applySelection.
        states = selection;
        updateText();
    }

    @Override
    public void reset() {
        super.reset();
        // The number of labels is kept and every flag is cleared.
        states = new boolean[states.length];
        updateText();
    }
}
