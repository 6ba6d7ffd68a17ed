/*
 * Shows a crossword quiz as a table of TextViews placed over a rectangle of the page. bind parses
 * the grid size and builds one CrosswordCell per question child. It then lays out the grid, giving
 * each square to the words that cover it, and places and binds a status icon at each word's start.
 * Every edit in any word calls onAnswerChanged, which saves the encoding of all words and posts
 * QuizCompleted; setStoredAnswer refills the words from that encoding.
 */
package com.taldaro.viewer.quiz;

import android.content.Context;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import app.event.QuizModels;

import com.fenvezo.wrapper.EventBusHolder;
import com.taldaro.viewer.layer.RectArea;
import com.taldaro.viewer.quiz.util.QuizAnswers;

import java.util.List;
import java.util.Locale;

import lib.xmlparser.LObject;

public class CrosswordView extends QuizView2 implements CrosswordCell.AnswerListener {
    public static final String CROSSWORD_TYPE = "cwq";

    private CrosswordCell[] cells;
    private Context context;

    public CrosswordView(Context pContext, int pPageNumber) {
        super(pContext, pPageNumber);
        super.setPadding(0, 0, 0, 0);
        context = pContext;
        // The shared check mark is hidden; results appear on each word's own icon through
        // checkAnswer.
        getCheckView().setVisibility(View.GONE);
    }

    private void buildGrid(RectArea pArea, int pRowSize, int pColumnSize) {
        TableLayout table = new TableLayout(context);
        TextView[][] cellViews = new TextView[pRowSize][pColumnSize];

        // The weight sum equals the row count and each row has height 0 with weight 1, so rows
        // split the height evenly. Likewise, width 0 with weight 1 (height -1 is MATCH_PARENT)
        // splits each row evenly across columns.
        table.setWeightSum(pRowSize);
        table.setLayoutParams(new FrameLayout.LayoutParams(pArea.width, pArea.height));
        for(int i = 0; i < pRowSize; i++) {
            TableRow row = new TableRow(context);
            for(int j = 0; j < pColumnSize; j++) {
                cellViews[i][j] = new TextView(context);
                cellViews[i][j].setLayoutParams(new TableRow.LayoutParams(0, -1, 1));

                // Each square is offered to every word, and a word keeps it only if the square
                // lies on it. Squares on no word stay unstyled and ignore taps.
                for(CrosswordCell cell : cells) {
                    cell.attachView(cellViews[i][j], j, i);
                }

                row.addView(cellViews[i][j]);
            }

            row.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, 0, 1));
            table.addView(row);
        }

        setX(pArea.left);
        setY(pArea.top);
        addView(table);
    }

    private void addNumberLabels(RectArea area, int rowSize, int columnSize) {
        if(cells == null || cells.length <= 0) {
            return;
        }

        FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // This uses integer division: an area 500 wide with 10 columns gives 50-pixel cells, so a
        // word starting at column 3 gets its icon at x 150.
        int cellWidth = area.width / columnSize;
        int cellHeight = area.height / rowSize;
        for(CrosswordCell cell : cells) {
            ImageView label = new ImageView(context);
            label.setX(cell.getStartColumn() * cellWidth);
            label.setY(cell.getStartRow() * cellHeight);
            label.setLayoutParams(labelParams);
            addView(label);

            // The overlay offset is the bottom of the word's first row in page terms: top 100,
            // cell height 40 and start row 2 give 100 + 40 + 80 = 220.
            cell.bindView(label, area.top + cellHeight + (cell.getStartRow() * cellHeight), this);
        }
    }

    private void loadCells(LObject quizData) {
        List<LObject> questions = quizData.getChildArray("question");

        if(questions != null && questions.size() > 0) {
            cells = new CrosswordCell[questions.size()];
            for(int i = 0; i < questions.size(); i++) {
                cells[i] = new CrosswordCell(context, questions.get(i));
            }
        }
    }

    //API - QuizView2
    @Override
    public void bind(LObject quiz, RectArea.Transform transform) {
        super.bind(quiz, transform);
        try {
            RectArea area = new RectArea(quiz, transform);
            int rowSize = Integer.parseInt(quiz.getValue("row_size").trim());
            int columnSize = Integer.parseInt(quiz.getValue("column_size").trim());

            // Order matters: cells must exist before buildGrid offers them squares, and squares
            // must be attached before bindView shows hints in them. A non-numeric size stops the
            // whole build.
            loadCells(quiz);
            buildGrid(area, rowSize, columnSize);
            addNumberLabels(area, rowSize, columnSize);
        } catch(NumberFormatException nfe) {
            nfe.printStackTrace();
        }
    }

    @Override
    public void onPageChanged(int previous, int next, int total) {
        //Nothing to do.
    }

    @Override
    public void onEnter() {
        //nothing to do
    }

    @Override
    public void onExit() {
        //nothing to do
    }

    @Override
    public boolean isEditable() {
        return true;
    }

    @Override
    public void onPause() {
        //nothing to do
    }

    @Override
    public void onResume() {
        //nothing to do
    }

    @Override
    public void onStop() {
        //nothing to do
    }

    @Override
    public void onFocusChanged(boolean hasWindowFocus) {
        //nothing to do
    }

    @Override
    public void onAnswerChanged(String updatedAnswer) {
        // The argument is ignored; the stored answer is rebuilt from all words on every edit.
        saveAnswer(QuizAnswers.encodeChoices(cells));
        EventBusHolder.post(new QuizModels.QuizCompleted());
    }

    @Override
    public void reset() {
        super.reset();
        if(cells != null && cells.length > 0) {
            for(CrosswordCell cell : cells) {
                cell.reset();
            }
        }
    }

    @Override
    public String getAnswer() {
        return QuizAnswers.encodeChoices(cells);
    }

    @Override
    public String getQuizType() {
        // Returns the type code upper-cased, "CWQ".
        return CROSSWORD_TYPE.toUpperCase(Locale.ENGLISH);
    }

    @Override
    public boolean hasPendingInput() {
        boolean pending = false;
        // The result depends only on the puzzle: it is true when any word has a non-empty answer
        // and no hint, whatever has been typed.
        for(CrosswordCell cell : cells) {
            if(cell.needsAnswer()) {
                pending = true;
                break;
            }
        }

        return pending;
    }

    @Override
    public boolean hasTypedInput() {
        if(cells != null && cells.length > 0) {
            for(CrosswordCell cell : cells) {
                if(!TextUtils.isEmpty(cell.getUserInput())) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public boolean isAllCorrect() {
        boolean allCorrect = true;
        for(CrosswordCell cell : cells) {
            // checkAnswer also sets each word's icon, so the loop does not stop at the first wrong
            // word. Hint words are skipped and count as correct.
            if(cell.needsAnswer() && !cell.checkAnswer()) {
                allCorrect = false;
            }
        }

        return allCorrect;
    }

    @Override
    public boolean isWithin(RectF bounds) {
        // True when bounds fully contains this view's current rectangle.
        return bounds.contains(getX(), getY(), getX() + getWidth(), getY() + getHeight());
    }

    @Override
    public void setStoredAnswer(String storedAnswer) {
        // Each entry holds the question index, the typed text and a checked flag. Input is applied
        // with override, so squares past the stored text keep what they show. A true flag re-runs
        // the check to restore the icon. An entry with a non-numeric index is skipped.
        List<String[]> answers = QuizAnswers.splitEntries(storedAnswer);
        for(String[] answer : answers) {
            try {
                int questionIndex = Integer.parseInt(answer[0]);
                for(CrosswordCell cell : cells) {
                    if(questionIndex == cell.getIndex()) {
                        cell.setUserInput(answer[1], true);
                        if(Boolean.parseBoolean(answer[2])) {
                            cell.checkAnswer();
                        }
                    }
                }
            } catch(NumberFormatException nfe) {
                nfe.printStackTrace();
            }
        }
    }
}
