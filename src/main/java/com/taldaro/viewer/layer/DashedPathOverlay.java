/*
 * Draws one dashed straight line per touch pointer over a host view, keyed by pointer id. A caller
 * starts a segment at the pointer's down position, moves its end as the pointer moves, and removes
 * it when the pointer lifts; the lines are painted when the host's draw pass calls draw. Adding
 * the first segment turns the host's will-not-draw flag off, and removing the last turns it back
 * on, so the host draws only while a line exists.
 */
package com.taldaro.viewer.layer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.View;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class DashedPathOverlay {
	private Map<Integer, PathSegment> pathMap;
	private Paint paint;
	private View view;

	public DashedPathOverlay(View view) {
		this.view = view;
		pathMap = new HashMap<>();

		// Set up a default paint with preferred values
		paint = new Paint();
		paint.setColor(Color.argb(255, 32, 32, 32)); // Default
		paint.setStrokeWidth(3.5f);   // Default
		paint.setAntiAlias(true);       // Smoother edges
		paint.setDither(true);          // Smoother edges
		paint.setStyle(Paint.Style.STROKE);
		// Dashes are 5 px drawn, then a 5 px gap, starting at phase 0.
		paint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));
	}

	public void startPath(int pointerId, float x, float y) {
		if (isEmpty()) {
			view.setWillNotDraw(false);
		}
		// A pointer id that is already present gets a fresh segment that replaces its old line.
		// Nothing is invalidated here, so the line first shows after updatePath.
		pathMap.put(pointerId, new PathSegment(x, y));
	}

	public void draw(Canvas canvas) {
		Set<Integer> pathSet = pathMap.keySet();
		if (pathSet == null || pathSet.size() <= 0) return;

		Iterator<Integer> iter = pathSet.iterator();
		while (iter != null && iter.hasNext()) {
			int pointerId = iter.next();
			PathSegment path = pathMap.get(pointerId);
			// A segment has no end until updatePath has run, and toPath needs both points, so such
			// segments are skipped.
			if (path == null || path.start == null || path.end == null) continue;

			// Draw the whole segment at once
			canvas.drawPath(path.toPath(), paint);
		}
	}

	public boolean isEmpty() {
		return (pathMap.size() == 0);
	}

	public void updatePath(int pointerId, float x, float y) {
		PathSegment path = pathMap.get(pointerId);
		if (path != null) {
			path.setEnd(x, y);
			view.invalidate();
		}
	}

	public void removePath(int pointerId) {
		pathMap.remove(pointerId);
		view.invalidate();
		if (isEmpty()) {
			view.setWillNotDraw(true);
		}
	}


	// A straight line from a start point to an end point
	public static class PathSegment {
		public PointF start;
		public PointF end;

		public PathSegment(float startX, float startY) {
			start = new PointF(startX, startY);
		}

		public Path toPath() {
			Path path = new Path();
			path.moveTo(start.x, start.y);
			path.lineTo(end.x, end.y);
			return path;
		}

		public void setEnd(float endX, float endY) {
			end = new PointF(endX, endY);
		}
	}
}
