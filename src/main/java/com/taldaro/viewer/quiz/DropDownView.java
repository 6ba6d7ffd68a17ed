/*
 * Builds a dot-to-dot question from the quiz's "dot" children and the ordered "Answer" indexes.
 * The drag handler reports through selectDot, deselectDot, updateDot and the connector calls. path
 * holds the chosen dots in the order they were joined, and onDraw draws a segment between each
 * neighbouring pair. On every updateDot the answer saved is the indexes of path in that order.
 * isAllCorrect compares that sequence with the correct one, and setStoredAnswer and reset rebuild
 * or empty path.
 */
package com.taldaro.viewer.quiz;

import android.content.Context;
import android.graphics.Canvas;

import com.taldaro.viewer.layer.RectArea;
import com.taldaro.viewer.quiz.util.QuizAnswers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.quiz.dots.Dot;
import app.quiz.dots.DotConnector;
import lib.xmlparser.LObject;
import quiz.dragdrop.DotDragHandler;
import spindle.viewer.style.ViewerStyleConfig;

/**
 * Dot-to-dot question (ddq): the "dot" children are joined into one line by dragging from dot to
 * dot. "Answer" lists the dot indexes in the right order; the last of them finishes the line, and
 * a tap on it checks the answer. The stored answer is the joined indexes in order ("3,1,4").
 */
public class DropDownView extends BasicQuizView {
    public static final String DOT_TYPE = "ddq";

    private final List<Dot> dots = new ArrayList<>();
    /**
     * Ordered and free of duplicates; selectDot only appends, so the order is the order of
     * joining.
     */
    private final List<Dot> path = new ArrayList<>();
    /**
     * Empty when the answer cannot be read, which makes isAllCorrect false and marks no dot done.
     */
    private List<Integer> correctOrder = new ArrayList<>();
    private DotConnector dragConnector;

    public DropDownView(Context context, int pageNumber) {
        super(context, pageNumber);
        setWillNotDraw(false);
        setClipChildren(false);
    }

    @Override
    public void bind(LObject quiz, RectArea.Transform transform) {
        super.bind(quiz, transform);
        try {
            correctOrder = QuizAnswers.readAnswerIndexes(quiz);
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
            correctOrder = new ArrayList<>();
        }
        RectArea.Transform local = DragDropView.toLocal(quiz, transform);
        List<LObject> items = quiz.getChildArray("dot");
        if (items != null) {
            for (LObject each : items) {
                Dot dot = new Dot(getContext(), each, local);
                dot.setImageResource(ViewerStyleConfig.getDotToDotBackground());
                // Only the dot equal to the last correct index is marked done: with order 3,1,4 it
                // is the dot with index 4.
                dot.setDone(!correctOrder.isEmpty()
                        && dot.getIndex() == correctOrder.get(correctOrder.size() - 1));
                dots.add(dot);
                addView(dot);
            }
        }
        // Created once all dots exist.
        new DotDragHandler(this, dots);
    }

    public void selectDot(Dot dot) {
        // A dot already in the path keeps its place and is only marked linked again.
        if (!path.contains(dot)) path.add(dot);
        dot.setLinked(true);
    }

    public void deselectDot(Dot dot) {
        // Removes only that dot; the dots after it stay in the path, and its two neighbours are
        // then joined directly.
        path.remove(dot);
        dot.setLinked(false);
    }

    /** Shows the dot's state and saves the line as it now stands. */
    public void updateDot(Dot dot) {
        dot.setActivated(dot.isLinked());
        invalidate();
        // Each change is saved right away, not only when the answer is checked.
        submitAnswer(getAnswer());
    }

    public void drawConnector(DotConnector connector) {
        dragConnector = connector;
        invalidate();
    }

    public void endDrag() {
        dragConnector = null;
        invalidate();
    }

    public void checkAnswers() {
        markChecked();
        saveChecked(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A path of n dots gives n − 1 segments; a path of one dot or none draws nothing.
        for (int i = 1; i < path.size(); i++) {
            DotConnector link = new DotConnector(path.get(i - 1).getCenter(), path.get(i).getCenter(),
                    DotConnector.STYLE_LINK);
            canvas.drawLine(link.getStart().x, link.getStart().y, link.getEnd().x, link.getEnd().y,
                    ViewerStyleConfig.getConnectedLineStyle());
        }
        if (dragConnector != null) {
            canvas.drawLine(dragConnector.getStart().x, dragConnector.getStart().y,
                    dragConnector.getEnd().x, dragConnector.getEnd().y,
                    ViewerStyleConfig.getConnectingLineStyle());
        }
    }

    @Override
    public boolean hasTypedInput() {
        return !path.isEmpty();
    }

    @Override
    public boolean isAllCorrect() {
        List<Integer> order = new ArrayList<>();
        for (Dot dot : path) {
            order.add(dot.getIndex());
        }
        // Order and length must both match: a path of 3,1,4 against 3,1,4 is correct, while 1,3,4
        // or 3,1 are not.
        return !correctOrder.isEmpty() && order.equals(correctOrder);
    }

    @Override
    public String getAnswer() {
        return QuizAnswers.encodeIndexes(path);
    }

    @Override
    public String getQuizType() {
        return DOT_TYPE.toUpperCase(Locale.ENGLISH);
    }

    private void clearPath() {
        // Only dots in the path carry linked or activated state, so only they are reset before the
        // path is emptied.
        for (Dot dot : path) {
            dot.setLinked(false);
            dot.setActivated(false);
        }
        path.clear();
    }

    @Override
    public void setStoredAnswer(String storedAnswer) {
        clearPath();
        // A null or empty answer leaves the path empty.
        if (storedAnswer != null && !storedAnswer.isEmpty()) {
            for (String each : QuizAnswers.splitCsv(storedAnswer)) {
                try {
                    // A token that is not a number is skipped and the rest are still restored. An
                    // index with no matching dot adds nothing, and a repeated index is added once,
                    // so the stored order is rebuilt.
                    int index = Integer.parseInt(each.trim());
                    for (Dot dot : dots) {
                        if (dot.getIndex() == index && !path.contains(dot)) {
                            path.add(dot);
                            dot.setLinked(true);
                            dot.setActivated(true);
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        invalidate();
    }

    @Override
    public void reset() {
        super.reset();
        clearPath();
        invalidate();
    }
}
