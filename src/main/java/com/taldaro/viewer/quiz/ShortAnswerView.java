package com.taldaro.viewer.quiz;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taldaro.viewer.layer.RectArea;
import com.taldaro.viewer.quiz.util.QuizAnswers;
import com.taldaro.viewer.quiz.util.QuizInputOverlay;
import com.taldaro.viewer.quiz.util.QuizViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

import lib.xmlparser.LObject;
import spindle.viewer.style.ViewerStyleConfig;

/**
 * Short-answer question (saq): a box on the page that opens the answer input when tapped and shows
 * what was typed. "Answer" holds the accepted answers separated by "|"; the typed text matches one
 * of them ignoring case and extra spaces.
 */
public class ShortAnswerView extends BasicQuizView implements View.OnClickListener,
        QuizInputOverlay.AnswerListener {
    public static final String SHORT_ANSWER_TYPE = "saq";

    private final TextView textView;
    private String userInput = "";
    private final List<String> acceptedAnswers = new ArrayList<>();

    public ShortAnswerView(Context context, int pageNumber, int width, int height) {
        super(context, pageNumber);
        textView = QuizViewUtils.createTextView(context, getTypeKey(), width, height);
        textView.setBackgroundResource(ViewerStyleConfig.getInputBoxBackground());
        addView(textView, 0);
        setOnClickListener(this);
    }

    /** The lower-case type key used for text layout and answer storage. */
    protected String getTypeKey() {
        return SHORT_ANSWER_TYPE;
    }

    /** Folds case and runs of white space so that " The  cat" matches "the cat". */
    protected String normalize(String text) {
        return text == null ? "" : text.trim().replaceAll("\\s+", " ").toLowerCase(Locale.ENGLISH);
    }

    @Override
    public void bind(LObject quiz, RectArea.Transform transform) {
        super.bind(quiz, transform);
        acceptedAnswers.clear();
        String answer = quiz.getValue(ANSWER_KEY);
        if (answer != null) {
            StringTokenizer tokenizer = new StringTokenizer(answer, QuizAnswers.answerSeparator);
            while (tokenizer.hasMoreTokens()) {
                String each = normalize(tokenizer.nextToken());
                if (!each.isEmpty()) acceptedAnswers.add(each);
            }
        }
    }

    private void applyInput(String input) {
        userInput = input == null ? "" : input;
        textView.setText(userInput);
        submitAnswer(getAnswer());
    }

    @Override
    public void onClick(View v) {
        if (!isEditable()) return;
        QuizInputOverlay.show(getContext(), userInput, getY(), this);
    }

    @Override
    public void onAnswerSubmitted(String answerText) {
        // Sent when the input closes; an unchanged text is not saved again.
        if (!TextUtils.equals(answerText, userInput)) applyInput(answerText);
    }

    @Override
    public void onAnswerEdited(String answerText) {
        applyInput(answerText);
        QuizInputOverlay.hide(getContext());
    }

    @Override
    public void onAnswerCleared(String answerText) {
        applyInput(answerText);
    }

    @Override
    public boolean hasTypedInput() {
        return !TextUtils.isEmpty(userInput);
    }

    @Override
    public boolean isAllCorrect() {
        return hasTypedInput() && acceptedAnswers.contains(normalize(userInput));
    }

    @Override
    public String getAnswer() {
        return QuizViewUtils.formatAnswerForStorage(getTypeKey(), userInput);
    }

    @Override
    public String getQuizType() {
        return getTypeKey().toUpperCase(Locale.ENGLISH);
    }

    @Override
    public void setStoredAnswer(String storedAnswer) {
        String restored = QuizViewUtils.restoreAnswerFormat(getTypeKey(), storedAnswer);
        userInput = restored == null ? "" : restored;
        textView.setText(userInput);
    }

    @Override
    public void reset() {
        super.reset();
        userInput = "";
        textView.setText(userInput);
    }
}
