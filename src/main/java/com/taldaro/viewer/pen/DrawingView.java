/*
 * Turns touch input into freehand strokes, each kept as a LineInfo that holds both a Path for
 * drawing and a list of PathPoints that can rebuild that path. A stroke runs through startStroke
 * on touch down, addStrokePoint on moves and finishStroke on lift, and all three write into the
 * newest entry of undoLines and into currentPath, which that entry shares. onDraw repaints every
 * line in undoLines with its own color, width, blur and eraser flags, then restores the paint the
 * user has chosen. Undo and redo move lines between the two lists and stamp them in lineTimes, and
 * onSizeChanged rescales stored points once updateSourceSize has set a ratio.
 */
package com.taldaro.viewer.pen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import com.fenvezo.wrapper.EventBusHolder;

import app.event.DrawingEvent;
import res.R;

import java.util.ArrayList;
import java.util.List;

/*
  View for Pen.
 */
public class DrawingView extends View {

    public static final int TOOL_PEN = 0;
    public static final int TOOL_ERASER = 1;

    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;

    // key is hash code of line item, value is time item was added
    private final SparseArray<Long> lineTimes = new SparseArray<>();
    /**
     * undoLines holds the visible strokes in drawing order, and its last entry is the stroke in
     * progress; redoLines is a stack of undone strokes that is emptied whenever a new stroke
     * starts.
     */
    private final ArrayList<CanvasStorage.LineInfo> undoLines = new ArrayList<>(), redoLines = new ArrayList<>();
    private final boolean previewEnabled;

    /**
     * Width ratio between the new and previous source size, set by updateSourceSize; -1 means no
     * rescale is pending, and onSizeChanged uses it once and then resets it.
     */
    private float scaleRatio = -1f;
    /**
     * offsetY and offsetX are the centring margins from the last onSizeChanged, half of any space
     * beyond the source size, and are never negative.
     */
    private int prevWidth = -1, prevHeight = -1, offsetY, offsetX;
    private boolean viewEnabled = true;
    private Path currentPath = new Path();
    private final MaskFilter blurFilter = new BlurMaskFilter(8f, BlurMaskFilter.Blur.NORMAL);
    private final PorterDuffXfermode eraseXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    private CanvasInterface.CanvasListener listener;
    private long lastPointTime;
    /**
     * Counts points added since the stroke started; both the tap nudge and the move throttling in
     * onTouchEvent read it.
     */
    private int pointCount;
    private final PointF lastPoint = new PointF();

    private final Paint paint;

    public DrawingView(Context a_context) {
        super(a_context);

        // The paint carries the user's current tool settings, a black 20 px round stroke by
        // default, which getEmptyLine copies into each new line.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(20);

        previewEnabled = getResources().getBoolean(R.bool.preview_enabled);
    }

    /**
     * Scales path to canvas size. Used each time the view size changes.
     */
    private void scaleLines(List<CanvasStorage.LineInfo> a_lines, float a_scaleRatio, int offY, int offX) {
        if (a_lines == null || a_lines.size() == 0) {
            return;
        }

        for (CanvasStorage.LineInfo line : a_lines) {
            if (line == null || line.path == null || line.pathpoints == null) {
                continue;
            }

            // The path is rebuilt from scratch because the points it was built from are changed in
            // place below.
            line.path = new Path();

            float mx = -1, my = -1;
            for (CanvasStorage.PathPoint p : line.pathpoints) {
                // Points are overwritten, so each call scales the already scaled values; with
                // ratio 2 and offset 10, x=50 becomes 90.
                p.x = (p.x * a_scaleRatio) - offX;
                p.y = (p.y * a_scaleRatio) - offY;

                // Type 0 starts the path, type 1 adds a curve ending at the midpoint of the
                // previous and current point, and type 2 adds a straight line to the previous
                // point, so its own coordinates are not used.
                switch (p.type) {
                    case 0:
                        line.path.reset();
                        line.path.moveTo(p.x, p.y);
                        break;
                    case 1:
                        // With previous point (10,10) and current (20,30), the control point is
                        // (10,10) and the curve ends at (15,20).
                        line.path.quadTo(mx, my, (p.x + mx) / 2, (p.y + my) / 2);
                        break;
                    case 2:
                        line.path.lineTo(mx, my);
                        break;
                }

                mx = p.x;
                my = p.y;
            }
        }
    }

    private CanvasStorage.LineInfo getEmptyLine() {
        CanvasStorage.LineInfo line = new CanvasStorage.LineInfo();
        // The line shares currentPath, so segments added during the stroke appear in the line that
        // onDraw paints; finishStroke later swaps in a fresh Path.
        line.path = currentPath;
        line.color = paint.getColor();
        line.width = paint.getStrokeWidth();
        line.blur = getBlur();
        // Blur and eraser are stored as 1 or 0 flags, which onDraw maps back to the shared
        // blurFilter and eraseXfermode.
        line.xfermode = getXfermode();
        line.pathpoints = new ArrayList<>();

        return line;
    }

    private void finishStroke(float a_x, float a_y) {
        // The closing point is stored as 0,0 with type 2 because replay only draws a straight
        // segment to the previous point; the live path gets the same segment to lastPoint.
        addPathPoint(new CanvasStorage.PathPoint(0, 0, 2));
        currentPath.lineTo(lastPoint.x, lastPoint.y);
        pointCount = 0;

        // A fresh Path detaches the finished line, so the next stroke cannot change it.
        currentPath = new Path();

        if (listener != null) {
            listener.onUndoRedoStateChanged(canUndo(), canRedo());
        }

        EventBusHolder.post(new DrawingEvent.DrawingFinished());
    }

    private void addStrokePoint(float a_x, float a_y) {
        // move coordinate by one pixel when the touch has not moved, so that a tap still draws a point
        if (pointCount < 2 && lastPoint.x == a_x && lastPoint.y == a_y) {
            a_x += 1;
            a_y += 1;
        }

        addPathPoint(new CanvasStorage.PathPoint(a_x, a_y, 1));
        // Uses the previous touch as the control point and the midpoint as the end, the same shape
        // scaleLines builds for type 1, so a rescaled line matches what was drawn.
        currentPath.quadTo(lastPoint.x, lastPoint.y, (a_x + lastPoint.x) / 2, (a_y + lastPoint.y) / 2);

        lastPoint.set(a_x, a_y);
        pointCount++;
        lastPointTime = System.currentTimeMillis();
    }

    private void startStroke(float a_x, float a_y) {
        CanvasStorage.LineInfo lineInfo = getEmptyLine();
        // Starting a stroke drops the redo history, so strokes undone earlier can no longer be
        // redone.
        redoLines.clear();
        // The line must be added before addPathPoint, which always writes into the last entry of
        // undoLines.
        undoLines.add(lineInfo);

        addPathPoint(new CanvasStorage.PathPoint(a_x, a_y, 0));

        currentPath.reset();
        currentPath.moveTo(a_x, a_y);
        lastPoint.set(a_x, a_y);
        pointCount = 0;

        lastPointTime = System.currentTimeMillis();
        lineTimes.append(lineInfo.hashCode(), lastPointTime);

        EventBusHolder.post(new DrawingEvent.DrawingStarted());
    }

    /**
     * Requires at least one line in undoLines, because it reads the last index.
     */
    protected void addPathPoint(CanvasStorage.PathPoint p) {
        CanvasStorage.LineInfo lastLine = undoLines.get(undoLines.size() - 1);

        if (lastLine != null && lastLine.pathpoints != null) {
            lastLine.pathpoints.add(p);
        }
    }

    public void clear() {
        currentPath.reset();
        undoLines.clear();
        redoLines.clear();
        lineTimes.clear();

        invalidate();
        EventBusHolder.post(new DrawingEvent.DrawingCleared());
    }

    public boolean canRedo() {
        return redoLines.size() > 0;
    }

    public boolean canUndo() {
        return undoLines.size() > 0;
    }

    /**
     * Takes the locks in the same order as undo, undoLines first and then redoLines, and restamps
     * the moved line with the current time.
     */
    public void redo() {
        synchronized (undoLines) {
            synchronized (redoLines) {
                if (redoLines.size() > 0) {
                    CanvasStorage.LineInfo line = redoLines.remove(redoLines.size() - 1);
                    undoLines.add(line);
                    lineTimes.put(line.hashCode(), System.currentTimeMillis());
                    invalidate();
                }
            }
        }
    }

    /**
     * Callers must check canRedo first, since the last entry is read directly; if no time is
     * stored for the line, the current time is returned.
     */
    public long getRedoTime() {
        CanvasStorage.LineInfo line = redoLines.get(redoLines.size() - 1);
        return lineTimes.get(line.hashCode(), System.currentTimeMillis());
    }

    /**
     * Takes the drawing cache when present; otherwise it lays out and draws the view into a new
     * ARGB_4444 bitmap of the current size.
     */
    public Bitmap getBitmap() {
        Bitmap bmp = getDrawingCache();
        if (bmp == null || bmp.isRecycled()) {
            bmp = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_4444);

            Canvas canvas = new Canvas(bmp);
            this.layout(0, 0, getWidth(), getHeight());
            this.draw(canvas);
        }

        return bmp;
    }

    public int getBlur() {
        return (paint.getMaskFilter() != null) ? 1 : 0;
    }

    public int getColor() {
        return paint.getColor();
    }

    /**
     * Returns the live list rather than a copy, so changes made by callers affect what is drawn.
     */
    protected List<CanvasStorage.LineInfo> getObjectInfos() {
        return undoLines;
    }

    public float getThickness() {
        return (paint != null) ? paint.getStrokeWidth() : 0;
    }

    public int getXfermode() {
        return (paint.getXfermode() != null) ? 1 : 0;
    }

    /**
     * Eraser lines are flagged through getXfermode, and onDraw paints them with CLEAR, wiping
     * pixels of the lines drawn before them.
     */
    public void setEraser() {
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setMaskFilter(null);
    }

    /**
     * The first call only records the size; each later call sets scaleRatio from the width alone,
     * so 800 to 1200 gives 1.5, while the height only feeds the centring margins.
     */
    public void updateSourceSize(int width, int height) {
        if (prevWidth > 0 && prevHeight > 0) {
            scaleRatio = width / (float) prevWidth;
        }

        prevWidth = width;
        prevHeight = height;
    }

    public void loadDrawing(String filename) {
        List<CanvasStorage.LineInfo> list = CanvasStorage.loadDrawing(filename, true);

        if (list != null && list.size() > 0) {
            // Loaded lines are appended after existing ones, so they are drawn on top.
            undoLines.addAll(list);
        }

        invalidate();

        if (listener != null) {
            listener.onUndoRedoStateChanged(canUndo(), canRedo());
        }
    }

    public void undo() {
        synchronized (undoLines) {
            synchronized (redoLines) {
                if (undoLines.size() > 0) {
                    CanvasStorage.LineInfo line = undoLines.remove(undoLines.size() - 1);
                    redoLines.add(line);
                    lineTimes.put(line.hashCode(), System.currentTimeMillis());
                    invalidate();
                }
            }
        }
    }

    /**
     * Callers must check canUndo first; a line with no stored time yields the current time.
     */
    public long getUndoTime() {
        CanvasStorage.LineInfo line = undoLines.get(undoLines.size() - 1);
        return lineTimes.get(line.hashCode(), System.currentTimeMillis());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The paint holds the user's tool settings, and the loop overwrites them for each line, so
        // they are saved here and restored afterwards.
        int savedColor = paint.getColor();
        float savedWidth = paint.getStrokeWidth();
        Xfermode savedXfermode = paint.getXfermode();
        MaskFilter savedMaskFilter = paint.getMaskFilter();

        canvas.drawColor(0xFFFFFF);

        // Order matters: later lines draw over earlier ones, and eraser lines clear only what was
        // drawn before them.
        for (CanvasStorage.LineInfo line : undoLines) {
            paint.setColor(line.color);
            paint.setStrokeWidth(line.width);
            paint.setXfermode(line.xfermode == 1 ? eraseXfermode : null);
            paint.setMaskFilter(line.blur == 1 ? blurFilter : null);
            canvas.drawPath(line.path, paint);
        }

        paint.setColor(savedColor);
        paint.setStrokeWidth(savedWidth);
        paint.setXfermode(savedXfermode);
        paint.setMaskFilter(savedMaskFilter);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // A pending ratio rescales all visible lines once; with ratio 1.5, old offsetX 20 and a
        // new margin of 0, offX is 30, so x=100 becomes 150-30=120.
        if (scaleRatio > 0) {
            int offY = (int) (offsetY * scaleRatio);
            int offX = (int) (offsetX * scaleRatio);
            int _h = Math.max((h - prevHeight) / 2, 0);
            int _w = Math.max((w - prevWidth) / 2, 0);

            scaleLines(undoLines, scaleRatio, offY - _h, offX - _w);
            invalidate();
            scaleRatio = -1f;
        }

        // These margins are kept for the next resize.
        offsetY = Math.max((h - prevHeight) / 2, 0);
        offsetX = Math.max((w - prevWidth) / 2, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!viewEnabled) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startStroke(event.getX(), event.getY());
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // Once more than two points exist, moves that arrive within 32 ms of the last
                // accepted point are dropped; the first points always pass.
                if (pointCount > 2 && System.currentTimeMillis() - lastPointTime <= 32) {
                    break;
                }

                addStrokePoint(event.getX(), event.getY());
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel ends the stroke just as a lift does.
                finishStroke(event.getX(), event.getY());
                invalidate();
                break;
        }

        // Returning true keeps the move and up events of the gesture coming to this view.
        return true;
    }

    public void saveDrawing(String filename) {
        // The live undoLines list is passed through scalePath, saved, then passed through
        // unscalePath, so these three calls must stay in this order.
        CanvasStorage.scalePath(undoLines);
        CanvasStorage.saveDrawing(filename, undoLines);
        CanvasStorage.unscalePath(undoLines);
    }

    public void savePreview(String filename) {
        if (previewEnabled) {
            // Enables the cache so getBitmap can take the cached bitmap, then turns it off again.
            setDrawingCacheEnabled(true);
            CanvasStorage.savePreview(filename, getBitmap());
            setDrawingCacheEnabled(false);
        }
    }

    public void setCanvasListener(CanvasInterface.CanvasListener a_listener) {
        listener = a_listener;
    }

    public void setColor(int color) {
        // Picking a color drops eraser mode and blur.
        paint.setXfermode(null);
        paint.setMaskFilter(null);
        paint.setColor(color);
    }

    public void setColorBlur(int color) {
        paint.setXfermode(null);
        paint.setMaskFilter(null);
        paint.setColor(color);
    }

    public void setThickness(float size) {
        paint.setStrokeWidth(size);
    }

    public void setViewEnabled(boolean enable) {
        // When false, onTouchEvent returns false and touches are ignored without changing any
        // lines.
        viewEnabled = enable;
    }
}
