/*
 * Draws the wheel as stroked arcs over a grey rim, from fields that the setters clamp to 0..360
 * and then invalidate. While spinning, onDraw draws only the moving arc and schedules the next
 * frame itself, so the wheel redraws every frame until stopSpinning.
 */
package com.fenvalio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A round progress indicator. Progress is an angle from 0 to 360, drawn clockwise from the top;
 * the secondary progress is drawn under it in a lighter colour. While spinning, a short arc turns
 * round instead (for work of unknown length, such as unzipping).
 */
public class ProgressWheel extends View {

  private static final int SPIN_ARC = 60;
  private static final int SPIN_STEP = 8;

  private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF bounds = new RectF();

  private int progress = 0;
  private int secondaryProgress = 0;
  private boolean spinning = false;
  private int spinStart = 0;

  public ProgressWheel(@NonNull Context context) {
    this(context, null);
  }

  public ProgressWheel(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    // 3 dp in pixels; at density 2 the stroke is 6 px, and all three paints share it.
    float stroke = 3 * context.getResources().getDisplayMetrics().density;
    setup(rimPaint, Color.parseColor("#DDDDDD"), stroke);
    setup(secondaryPaint, Color.parseColor("#9ECBF5"), stroke);
    setup(barPaint, Color.parseColor("#1E88E5"), stroke);
  }

  private static void setup(Paint paint, int color, float stroke) {
    paint.setColor(color);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(stroke);
  }

  /** Sets the progress angle, kept within 0..360. */
  public void setProgress(int angle) {
    progress = clamp(angle);
    invalidate();
  }

  public int getProgress() {
    return progress;
  }

  /** Sets the angle drawn under the progress, kept within 0..360. */
  public void setSecondaryProgress(int angle) {
    secondaryProgress = clamp(angle);
    invalidate();
  }

  public void startSpinning() {
    spinning = true;
    invalidate();
  }

  public void stopSpinning() {
    spinning = false;
    // Reset so the next spin starts again from the top.
    spinStart = 0;
    invalidate();
  }

  public boolean isSpinning() {
    return spinning;
  }

  private static int clamp(int angle) {
    return Math.max(0, Math.min(360, angle));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // The stroke is centred on the oval's edge, so insetting by half of it keeps the whole stroke
    // inside the padding; a 6 px stroke is inset 3 px.
    float half = barPaint.getStrokeWidth() / 2f;
    bounds.set(getPaddingLeft() + half, getPaddingTop() + half,
        getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
    canvas.drawArc(bounds, 0, 360, false, rimPaint);
    if (spinning) {
      // For drawArc, angle 0 points right, so -90 moves the start to the top; at spinStart 0 the
      // arc covers the first 60 degrees clockwise.
      canvas.drawArc(bounds, spinStart - 90, SPIN_ARC, false, barPaint);
      // Eight degrees per frame, wrapping at 360 (352 becomes 0), so a full turn takes 45 frames.
      spinStart = (spinStart + SPIN_STEP) % 360;
      postInvalidateOnAnimation();
      return;
    }
    // Drawn before the progress, which covers it where both overlap.
    if (secondaryProgress > 0) {
      canvas.drawArc(bounds, -90, secondaryProgress, false, secondaryPaint);
    }
    if (progress > 0) {
      canvas.drawArc(bounds, -90, progress, false, barPaint);
    }
  }
}
