/*
 * Renders a list of curl page meshes with OpenGL ES 1.0 as a GLSurfaceView renderer and reports
 * surface and frame events to a listener. onSurfaceChanged builds pageRect as an orthographic
 * space two units high and twice the aspect ratio wide. updatePageRects then splits pageRect into
 * left and right page rectangles by page mode and reports the right page's viewport size in
 * pixels. addPage, removePage and onDrawFrame synchronize on the renderer, so these methods never
 * change the page list while a frame is being drawn.
 */
package com.taldaro.viewer.main.curl;

import android.graphics.PointF;
import android.graphics.RectF;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;

import java.util.Vector;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class CurlRenderer implements GLSurfaceView.Renderer {

	public final static int MODE_SINGLE = 1;
	public final static int MODE_DOUBLE = 2;
	private final static boolean DEBUG_ENABLED = false;
	public final static int PAGE_LEFT = 1;
	public final static int PAGE_RIGHT = 2;

	private RendererListener listener;
	/**
	 * Meshes are drawn in list order, and depth testing is off, so later entries paint over
	 * earlier ones.
	 */
	private Vector<CurlMesh> pages;

	private int viewWidth;

	private int viewHeight;

	private int currentIndex = -1;
	private int pageMode = MODE_SINGLE;
	private RectF pageRect = new RectF();
	private RectF leftPageRect;
	private RectF rightPageRect;

	public CurlRenderer(RendererListener observer) {
		listener = observer;
		pages = new Vector<CurlMesh>();
		leftPageRect = new RectF();
		rightPageRect = new RectF();
	}

	/**
	 * Removing the mesh first keeps each mesh in the list at most once. A mesh that is added again
	 * moves to the end, so it is drawn last.
	 */
	public synchronized void addPage(CurlMesh page) {
		removePage(page);
		pages.add(page);
	}

	/**
	 * Returns the live rectangles that updatePageRects changes in place; any other value gives
	 * null.
	 */
	public RectF getPageRect(int which) {
		if (which == PAGE_LEFT) {
			return leftPageRect;
		} else if (which == PAGE_RIGHT) {
			return rightPageRect;
		}
		return null;
	}

	public synchronized void removePage(CurlMesh page) {
		while (pages.remove(page)) {
			;
		}
	}

	public void setCurrentIndex(int index) {
		currentIndex = index;
	}

	/**
	 * Values other than MODE_SINGLE and MODE_DOUBLE are ignored and leave the rectangles
	 * unchanged.
	 */
	public synchronized void setPageMode(int mode) {
		if (mode == MODE_SINGLE) {
			pageMode = mode;
			updatePageRects();
		} else if (mode == MODE_DOUBLE) {
			pageMode = mode;
			updatePageRects();
		}
	}

	// Maps view pixel coordinates onto the page rectangle.
	public void screenToPage(PointF pt) {
		// Example: a 1000×500 view gives pageRect from -2 to 2 across and from 1 to -1 down, and
		// RectF.height() is bottom - top = -2. Pixel (250, 125) maps to x = -2 + 4·250/1000 = -1
		// and y = 1 - 2·125/500 = 0.5.
		pt.x = pageRect.left + (pageRect.width() * pt.x / viewWidth);
		pt.y = pageRect.top - ((-pageRect.height()) * pt.y / viewHeight);
	}

	@Override
	public synchronized void onDrawFrame(GL10 gl) {
		// The listener is told before the buffer is cleared and the pages are drawn.
		listener.onFrameDrawn();

		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		for (int i = 0; i < pages.size(); i++) {
			CurlMesh page = pages.get(i);
			page.draw(gl);
		}
	}

	@Override
	public synchronized void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);

		viewWidth = width;
		viewHeight = height;

		// Example: a 1080×1920 portrait surface gives ratio 0.5625, so pageRect spans -0.5625 to
		// 0.5625 horizontally.
		float ratio = (float) width / height;

		pageRect.top = 1;
		pageRect.bottom = -1;
		pageRect.left = -ratio;
		pageRect.right = ratio;

		updatePageRects();

		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();

		// The projection matches pageRect, so mesh coordinates and screenToPage results share one
		// space.
		GLU.gluOrtho2D(gl, pageRect.left, pageRect.right, pageRect.bottom, pageRect.top);

		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		gl.glShadeModel(GL10.GL_SMOOTH);
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
		gl.glHint(GL10.GL_LINE_SMOOTH_HINT, GL10.GL_NICEST);
		gl.glHint(GL10.GL_POLYGON_SMOOTH_HINT, GL10.GL_NICEST);

		gl.glEnable(GL10.GL_LINE_SMOOTH);
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glDisable(GL10.GL_CULL_FACE);

		listener.onSurfaceReady();
	}

	private void updatePageRects() {
		// Before the first onSurfaceChanged, pageRect is empty, so the rectangles stay unset and
		// the listener is not called.
		if (pageRect.width() == 0 || pageRect.height() == 0) {
			return;
		}

		leftPageRect.set(pageRect);
		rightPageRect.set(pageRect);

		// In single mode the right rectangle covers the whole view and the left one is moved one
		// full width off to the left. In double mode the two halves meet at the center.
		if (pageMode == MODE_SINGLE) {
			// Single page mode
			leftPageRect.offset(-rightPageRect.width(), 0);
		} else {
			// Double page mode
			leftPageRect.right = (leftPageRect.right + leftPageRect.left) / 2;
			rightPageRect.left = leftPageRect.right;
		}

		// Example: a 1000×500 view gives 500×500 in double mode and 1000×500 in single mode. The
		// height ratio is always 1, since neither branch changes a rectangle's height.
		int viewport_width = (int) (viewWidth * rightPageRect.width() / pageRect.width());
		int viewport_height = (int) (viewHeight * rightPageRect.height() / pageRect.height());

		listener.onViewportChanged(viewport_width, viewport_height);
	}

	public interface RendererListener {

		public void onSurfaceReady();

		public void onViewportChanged(int width, int height);

		public void onFrameDrawn();
	}
}
