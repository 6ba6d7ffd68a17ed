/*
 * Models one crossword word, reading its answer, direction, start square and length from a parsed
 * question node, and keeps the TextViews of the grid squares it covers. CrosswordView first offers
 * every grid TextView to attachView, then calls bindView to hand over the status icon, overlay
 * offset and listener, which also shows hint letters. Tapping a square opens an input overlay, and
 * each overlay callback writes the input across the squares and notifies the listener. checkAnswer
 * compares the input with the answer and sets the icon.
 */
package com.taldaro.viewer.quiz;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldaro.orc.R;

import util.MathUtils;

import com.taldaro.viewer.quiz.util.QuizInputOverlay;

import lib.xmlparser.LObject;

public class CrosswordCell implements View.OnClickListener, QuizView2.Revealable {
    private static final int DIRECTION_VERTICAL = 1;
    private static final int DIRECTION_ACROSS = 2;
    private final int direction;
    private final String answer;
    private int index;
    private int startColumn;
    private int startRow;
    private TextView[] cellViews;
    private int length;
    private ImageView statusIcon;
    private boolean checked;
    private boolean hint;
    private float labelOffset;
    private final Context context;
    private AnswerListener listener;
    private String userInput;

    public interface AnswerListener {
        void onAnswerChanged(String answer);
    }

    public CrosswordCell(Context pContext, LObject pAnswerData) {
        context = pContext;
        answer = pAnswerData.getValue("answer");
        // Only the exact value "V" selects vertical; any other value, including a missing one,
        // means across.
        direction = ("V".equals(pAnswerData.getValue("direction"))) ? DIRECTION_VERTICAL : DIRECTION_ACROSS;
        // A parse failure stops at the failing field, so later fields keep their defaults of 0 or
        // false. With length 0, cellViews stays null.
        try {
            startColumn = Integer.parseInt(pAnswerData.getValue("start_column").trim());
            startRow = Integer.parseInt(pAnswerData.getValue("start_row").trim());
            length = Integer.parseInt(pAnswerData.getValue("length").trim());
            index = Integer.parseInt(pAnswerData.getValue("index").trim());
            hint = Boolean.parseBoolean(pAnswerData.getValue("hint").trim());
        } catch(NumberFormatException nfe) {
            nfe.printStackTrace();
        }

        if(length > 0) {
            cellViews = new TextView[length];
        }
    }

    @Override
    public void onClick(View root) {
        // Opening the overlay and then selecting every square highlights the whole word; the icon
        // goes blank and checked clears because the answer may now change.
        reveal();

        for(TextView cell : cellViews) {
            cell.setSelected(true);
        }

        if(statusIcon != null) {
            statusIcon.setImageResource(R.drawable.mark_blank);
            checked = false;
        }
    }

    @Override
    public void reveal() {
        // All three callbacks do the same thing: they show the input without override, so squares
        // past its end are blanked, and then they tell the listener.
        QuizInputOverlay.show(context, userInput, labelOffset, new QuizInputOverlay.AnswerListener() {
            @Override
            public void onAnswerSubmitted(String input) {
                setUserInput(input, false);
                notifyListener();
            }

            @Override
            public void onAnswerEdited(String input) {
                setUserInput(input, false);
                notifyListener();
            }

            @Override
            public void onAnswerCleared(String input) {
                setUserInput(input, false);
                notifyListener();
            }
        });
    }

    private void notifyListener() {
        if(listener != null) {
            // The listener receives the expected answer, not the typed input.
            listener.onAnswerChanged(answer);
        }
    }

    public boolean isCorrect() {
        // The comparison ignores case, and null or empty input is never correct.
        return (!TextUtils.isEmpty(userInput) && userInput.equalsIgnoreCase(answer));
    }

    public boolean checkAnswer() {
        boolean correct = isCorrect();

        // statusIcon is set only by bindView, so this must run after it.
        statusIcon.setImageResource((correct) ? R.drawable.mark_correct : R.drawable.mark_wrong);
        checked = true;
        return correct;
    }

    private void styleCell(TextView cell) {
        if(cell != null) {
            cell.setPadding(0, 0, 0, 0);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            cell.setBackgroundResource(R.drawable.crossword_cell_background);
            cell.setOnClickListener(this);
        }
    }

    public void setUserInput(String input, boolean override) {
        userInput = input;
        // Example: with length 5 and input "AB", A and B go to the first two squares. Squares 3 to
        // 5 are blanked when override is false and keep their text when it is true. Characters
        // beyond length are stored but not shown. Input must be non-null and every square
        // attached.
        for(int i = 0; i < length; i++) {
            if(i < input.length()) {
                cellViews[i].setText(String.valueOf(input.charAt(i)));
            } else if(!override) {
                cellViews[i].setText("");
            }
            cellViews[i].setSelected(false);
        }
    }

    public void reset() {
        setUserInput("", false);
        statusIcon.setImageResource(R.drawable.mark_blank);
        checked = false;
    }

    public void showHints() {
        if(hint) {
            for(int i = 0; i < length; i++) {
                // A hint shows only while its square is empty, so typed letters hide it. answer
                // must have at least length characters.
                cellViews[i].setHint(String.valueOf(answer.charAt(i)));
            }
        }
    }

    public void clearHints() {
        if(hint) {
            for(int i = 0; i < length; i++) {
                cellViews[i].setHint("");
            }
        }
    }

    public void attachView(TextView target, int column, int row) {
        switch(direction) {
            case DIRECTION_ACROSS:
                // Example: an across word at column 2, row 4, length 4 covers columns 2 to 5, so
                // the view at column 4 goes to slot 2. Where two words cross, both take the same
                // TextView; styleCell resets its click listener each time, so the word attached
                // last handles taps there.
                if(startRow == row && MathUtils.isBetween(startColumn, column, startColumn + length - 1)) {
                    cellViews[column - startColumn] = target;
                    styleCell(target);
                }
                break;
            case DIRECTION_VERTICAL:
                if(startColumn == column && MathUtils.isBetween(startRow, row, startRow + length - 1)) {
                    cellViews[row - startRow] = target;
                    styleCell(target);
                }
                break;
        }
    }

    public boolean needsAnswer() {
        // Hint words come pre-filled and do not count as needing an answer.
        return (!TextUtils.isEmpty(answer) && !hint);
    }

    public boolean isChecked() {
        return checked;
    }

    public String getUserInput() {
        return userInput;
    }

    public int getIndex() {
        return index;
    }

    public int getStartColumn() {
        return startColumn;
    }

    public int getStartRow() {
        return startRow;
    }

    public void bindView(ImageView icon, float offset, AnswerListener listener) {
        statusIcon = icon;
        this.labelOffset = offset;
        this.listener = listener;

        // Hints write into cellViews, so every square must already be attached.
        showHints();
    }
}
