/*
 * Builds a connect-the-dots question view from the quiz's "enddot" and "startdot" children, and
 * keeps the links drawn between them. bind creates every end dot first and hands that list to each
 * start dot, then spreads the start dots and attaches the drag handler. The drag code reports back
 * through link, unlink, drawConnector, endDrag and recordAnswer. onDraw paints the fixed links
 * and, during a drag, the moving line on top. Answers are read from and restored into the start
 * dots, each one keyed by its own index.
 */
package com.taldaro.viewer.quiz;

import android.content.Context;
import android.graphics.Canvas;
import android.util.SparseBooleanArray;

import com.taldaro.orc.R;
import com.taldaro.viewer.layer.RectArea;
import com.taldaro.viewer.quiz.util.QuizAnswers;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.quiz.dots.DotConnector;
import app.quiz.dots.DotSpreader;
import app.quiz.dots.EndDot;
import app.quiz.dots.StartDot;
import lib.xmlparser.LObject;
import quiz.dragdrop.StartDotDragHandler;
import spindle.viewer.style.ViewerStyleConfig;

/**
 * Connect-the-dots question (cdq): each "startdot" child is dragged to the "enddot" children it
 * belongs to; a start dot's "Answer" lists the indexes of its end dots. The links are drawn as
 * lines, and the answer is stored per start dot ("1:0,1|2:0").
 */
public class DragDropView extends BasicQuizView {
    /**
     * Lower-case key; getQuizType returns its upper-case form.
     */
    public static final String DRAG_DROP_TYPE = "cdq";

    private final List<StartDot> startDots = new ArrayList<>();
    private final List<EndDot> endDots = new ArrayList<>();
    /**
     * A set, so adding the same connector twice keeps one line; insertion order sets the drawing
     * order.
     */
    private final Set<DotConnector> links = new LinkedHashSet<>();
    /**
     * Non-null only between drawConnector and endDrag.
     */
    private DotConnector dragConnector;

    public DragDropView(Context context, int pageNumber) {
        super(context, pageNumber);
        // A ViewGroup skips onDraw by default, so without this no line would be painted.
        setWillNotDraw(false);
        // Lets the dot children draw outside their own bounds instead of being cut off.
        setClipChildren(false);
    }

    /** Dots are placed in page coordinates, so the transform is moved to this view's corner. */
    static RectArea.Transform toLocal(LObject quiz, RectArea.Transform transform) {
        RectArea area = new RectArea(quiz, transform);
        // Worked: scale 2, offsetX 10 and area.left 50 give a new offsetX of 10 + 50 × 2 = 110;
        // the scale itself is unchanged.
        return new RectArea.Transform(transform.scale,
                transform.offsetX + area.left * transform.scale,
                transform.offsetY + area.top * transform.scale);
    }

    @Override
    public void bind(LObject quiz, RectArea.Transform transform) {
        super.bind(quiz, transform);
        RectArea.Transform local = toLocal(quiz, transform);
        List<LObject> ends = quiz.getChildArray("enddot");
        // A quiz without "enddot" children simply has no end dots; "startdot" below is handled the
        // same way.
        if (ends != null) {
            for (LObject each : ends) {
                EndDot endDot = new EndDot(getContext(), each, local);
                endDots.add(endDot);
                addView(endDot);
            }
        }
        // All end dots exist before any start dot is made, because each start dot receives the
        // endDots list when it is built.
        List<LObject> starts = quiz.getChildArray("startdot");
        if (starts != null) {
            for (LObject each : starts) {
                StartDot startDot = new StartDot(getContext(), each, local, this, endDots);
                startDot.loadCorrectAnswers();
                startDots.add(startDot);
                addView(startDot);
            }
        }
        // getDimension gives pixels as a float; the cast drops the fraction, so 18.75 becomes 18.
        int tolerance = (int) getResources().getDimension(R.dimen.connect_dot_tolerance);
        DotSpreader.spreadDots(tolerance, startDots);
        // Created last, once both lists are complete.
        new StartDotDragHandler(this, startDots, endDots);
    }

    public void link(DotConnector connector) {
        // A null connector is ignored here and in unlink.
        if (connector != null) links.add(connector);
    }

    public void unlink(DotConnector connector) {
        if (connector != null) links.remove(connector);
    }

    /** True when any start dot is linked to the end dot with this index. */
    public boolean isAnswered(int endIndex) {
        for (StartDot startDot : startDots) {
            if (startDot.isAnswered(endIndex)) return true;
        }
        return false;
    }

    public void recordAnswer(String answer) {
        submitAnswer(answer);
    }

    /** Shows the line followed while a dot is dragged. */
    public void drawConnector(DotConnector connector) {
        // Replaces any earlier drag line; invalidate schedules onDraw to paint it.
        dragConnector = connector;
        invalidate();
    }

    public void endDrag() {
        dragConnector = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (DotConnector link : links) {
            canvas.drawLine(link.getStart().x, link.getStart().y, link.getEnd().x, link.getEnd().y,
                    ViewerStyleConfig.getConnectedLineStyle());
        }
        // Drawn after the fixed links so the line being dragged stays on top, in its own style.
        if (dragConnector != null) {
            canvas.drawLine(dragConnector.getStart().x, dragConnector.getStart().y,
                    dragConnector.getEnd().x, dragConnector.getEnd().y,
                    ViewerStyleConfig.getConnectingLineStyle());
        }
    }

    @Override
    public boolean hasTypedInput() {
        for (StartDot startDot : startDots) {
            if (startDot.hasAnswers()) return true;
        }
        return false;
    }

    @Override
    public boolean isAllCorrect() {
        // A question without start dots never counts as correct.
        if (startDots.isEmpty()) return false;
        for (StartDot startDot : startDots) {
            if (!startDot.isCorrect()) return false;
        }
        return true;
    }

    @Override
    public String getAnswer() {
        return QuizAnswers.joinAnswers(startDots);
    }

    @Override
    public String getQuizType() {
        // Locale.ENGLISH keeps the result "CDQ" whatever the device language.
        return DRAG_DROP_TYPE.toUpperCase(Locale.ENGLISH);
    }

    private void clearLinks() {
        // Empties the drawn lines and the state of every dot, so nothing from an earlier answer
        // stays.
        links.clear();
        for (StartDot startDot : startDots) {
            startDot.clearAnswers();
            startDot.setActive(false);
        }
        for (EndDot endDot : endDots) {
            endDot.markAnswered(false);
        }
    }

    @Override
    public void setStoredAnswer(String storedAnswer) {
        // Cleared first, so restoring replaces the current links rather than adding to them; a
        // null answer leaves everything empty.
        clearLinks();
        if (storedAnswer != null) {
            Map<Integer, SparseBooleanArray> answers = QuizAnswers.parseSparseAnswers(storedAnswer);
            for (StartDot startDot : startDots) {
                // The lookup uses the start dot's own index, not its list position: in "1:0,1|2:0"
                // the entry for key 1 goes to the dot whose getIndex is 1. A dot with no entry
                // keeps no answer.
                SparseBooleanArray chosen = answers.get(startDot.getIndex());
                if (chosen != null) startDot.setStoredAnswer(chosen);
            }
        }
        invalidate();
    }

    @Override
    public void reset() {
        super.reset();
        // After super.reset, the links and dot states are cleared and the view is redrawn.
        clearLinks();
        invalidate();
    }
}
