package com.taldaro.viewer.quiz;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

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
 * Check-box question (cbq) placed by its "Rect": the boxes are printed on the page and a tap marks
 * them. Each "option" child is one box with its own "Index" and "Rect" on the page; without
 * options the whole rectangle is box 0. "Answer" lists the indexes of the boxes to mark.
 */
public class RectView extends BasicQuizView implements View.OnClickListener {
    public static final String CHECK_TYPE = "cbq";
    private static final String OPTION_KEY = "option";

    protected CheckOption[] options = new CheckOption[0];
    private List<Integer> correctAnswers = new ArrayList<>();

    public RectView(Context context, int pageNumber) {
        super(context, pageNumber);
    }

    /** Whether the options draw a check box image (the book has no box of its own). */
    protected boolean showsCheckBox() {
        return false;
    }

    @Override
    public void bind(LObject quiz, RectArea.Transform transform) {
        super.bind(quiz, transform);
        for (CheckOption option : options) {
            removeView(option);
        }
        RectArea area = new RectArea(quiz, transform);
        List<LObject> items = quiz.getChildArray(OPTION_KEY);
        if (items != null && !items.isEmpty()) {
            options = new CheckOption[items.size()];
            for (int i = 0; i < items.size(); i++) {
                LObject item = items.get(i);
                String index = item.getValue("Index");
                options[i] = new CheckOption(getContext(),
                        index != null ? Integer.parseInt(index.trim()) : i, showsCheckBox());
                // Option rects are page positions, so they are placed relative to this view.
                RectArea optionArea = new RectArea(item, transform);
                placeView(options[i], optionArea.left - area.left, optionArea.top - area.top,
                        optionArea.width, optionArea.height);
            }
        } else {
            options = new CheckOption[] { new CheckOption(getContext(), 0, showsCheckBox()) };
            options[0].setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        for (CheckOption option : options) {
            option.setOnClickListener(this);
            addView(option, 0);
        }
        try {
            correctAnswers = QuizAnswers.readAnswerIndexes(quiz);
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
            correctAnswers = new ArrayList<>();
        }
    }

    @Override
    public void onClick(View v) {
        if (!isEditable() || !(v instanceof CheckOption)) return;
        ((CheckOption) v).toggle();
        onOptionToggled((CheckOption) v);
        submitAnswer(getAnswer());
    }

    /** Called after a box changed, before the answer is saved. */
    protected void onOptionToggled(CheckOption option) {
        //nothing to do
    }

    @Override
    public boolean hasTypedInput() {
        return QuizViewUtils.anyChecked(options);
    }

    @Override
    public boolean isAllCorrect() {
        Set<Integer> chosen = new HashSet<>();
        for (CheckOption option : options) {
            if (option.isChecked()) chosen.add(option.getIndex());
        }
        return chosen.equals(new HashSet<>(correctAnswers));
    }

    @Override
    public String getAnswer() {
        return QuizViewUtils.formatAnswerForStorage(CHECK_TYPE, QuizAnswers.encodeCheckStates(options));
    }

    @Override
    public String getQuizType() {
        return CHECK_TYPE.toUpperCase(Locale.ENGLISH);
    }

    @Override
    public void setStoredAnswer(String storedAnswer) {
        // Stored as the checked indexes ("0,2"); restoreAnswerFormat gives "0:true,2:true".
        Set<Integer> checked = new HashSet<>();
        String restored = QuizViewUtils.restoreAnswerFormat(CHECK_TYPE, storedAnswer);
        if (restored != null) {
            for (String each : QuizAnswers.splitCsv(restored)) {
                String[] pair = each.split(":");
                try {
                    if (pair.length >= 2 && Boolean.parseBoolean(pair[1])) {
                        checked.add(Integer.parseInt(pair[0].trim()));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        for (CheckOption option : options) {
            option.setChecked(checked.contains(option.getIndex()));
        }
    }

    @Override
    public void reset() {
        super.reset();
        for (CheckOption option : options) {
            option.setChecked(false);
        }
    }
}
