/*
 * Models one page as a square grid of points for OpenGL ES 1.x drawing and bends it around a
 * cylinder to show a page curl. The constructor fills the triangle indices and texture coordinates
 * once, since neither changes with the curl. setRect, curl and reset store the page area or curl
 * line and then call update, which rewrites every vertex position and grey shade. draw runs on the
 * GL thread: it creates the texture on first use, uploads a new bitmap when one is waiting, and
 * draws the grid as indexed triangles. All public methods are synchronized, so update never
 * rewrites the buffers while draw is reading them.
 */
package com.taldaro.viewer.main.curl;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * One page drawn as a grid of quads. Grid points past the curl line are wrapped around a cylinder
 * lying on that line, so the page appears to curl; points wrapped more than half way round lie on
 * the back of the page and are drawn dimmed.
 */
public class CurlMesh {

    /**
     * Grid cells along each side, at least one; each side has cells + 1 points.
     */
    private final int cells;
    private final RectF rect = new RectF();
    private final FloatBuffer vertices;
    private final FloatBuffer texCoords;
    private final FloatBuffer colors;
    private final ShortBuffer indices;
    private final int indexCount;

    private Bitmap bitmap;
    private boolean textureDirty;
    private int[] textureId;

    /**
     * The curl line: curlPos is a point on it, and curlDir is a unit vector normal to it that
     * points toward the part that is wrapped. curl() keeps curlDir at length 1, so the dot product
     * in update is a true distance.
     */
    private final PointF curlPos = new PointF();
    private final PointF curlDir = new PointF(-1, 0);
    private float radius;
    private boolean curled;

    /**
     * With cells = 20 there are 21 * 21 = 441 points and 20 * 20 * 6 = 2400 indices.
     */
    public CurlMesh(int cells) {
        this.cells = Math.max(1, cells);
        int points = (this.cells + 1) * (this.cells + 1);
        vertices = allocate(points * 3).asFloatBuffer();
        texCoords = allocate(points * 2).asFloatBuffer();
        colors = allocate(points * 4).asFloatBuffer();
        indexCount = this.cells * this.cells * 6;
        indices = allocate(indexCount * 2).asShortBuffer();
        for (int y = 0; y < this.cells; y++) {
            for (int x = 0; x < this.cells; x++) {
                // Points are numbered row by row. Indexes are drawn as GL_UNSIGNED_SHORT, so
                // (cells + 1)^2 must not exceed 65536, which allows up to 255 cells.
                short a = (short) (y * (this.cells + 1) + x);
                short b = (short) (a + 1);
                short c = (short) (a + this.cells + 1);
                short d = (short) (c + 1);
                // Each cell becomes two triangles, a-c-b and b-c-d, both wound in the same
                // direction.
                indices.put(a).put(c).put(b).put(b).put(c).put(d);
            }
        }
        // Rewound so that glDrawElements reads from the first index.
        indices.position(0);
        for (int y = 0; y <= this.cells; y++) {
            for (int x = 0; x <= this.cells; x++) {
                // The whole bitmap spans the grid, from 0 to 1 on both axes. Row y = 0 is the top
                // edge of the rect (see update), so it takes t = 0.
                texCoords.put((float) x / this.cells).put((float) y / this.cells);
            }
        }
        texCoords.position(0);
    }

    /**
     * count is the number of 4-byte elements. GL reads from a direct buffer in native byte order.
     */
    private static ByteBuffer allocate(int count) {
        return ByteBuffer.allocateDirect(count * 4).order(ByteOrder.nativeOrder());
    }

    /** Area of the page in renderer units (top is the larger y). */
    public synchronized void setRect(RectF r) {
        // The vertices are recomputed at once, so a new rect also keeps the current curl.
        rect.set(r);
        update();
    }

    public synchronized void setBitmap(Bitmap b) {
        bitmap = b;
        // The upload happens later in draw, because only the GL thread may call texImage2D.
        textureDirty = true;
    }

    /** Curls the page around a cylinder of the given radius lying on the line through pos, normal to dir. */
    public synchronized void curl(PointF pos, PointF dir, float r) {
        // A zero direction gives no curl line, so the page is laid flat instead.
        float len = (float) Math.hypot(dir.x, dir.y);
        if (len == 0) {
            reset();
            return;
        }
        curlPos.set(pos);
        curlDir.set(dir.x / len, dir.y / len);
        // The floor on the radius keeps d / radius in update finite.
        radius = Math.max(0.0001f, r);
        curled = true;
        update();
    }

    /** Lays the page flat again. */
    public synchronized void reset() {
        curled = false;
        update();
    }

    private void update() {
        vertices.position(0);
        colors.position(0);
        for (int y = 0; y <= cells; y++) {
            for (int x = 0; x <= cells; x++) {
                // x runs from left to right. y runs from rect.top down to rect.bottom, because top
                // holds the larger y.
                float px = rect.left + rect.width() * x / cells;
                float py = rect.top - (rect.top - rect.bottom) * y / cells;
                float pz = 0f;
                float shade = 1f;
                if (curled) {
                    // Distance of the point past the curl line, along the curl direction.
                    float d = (px - curlPos.x) * curlDir.x + (py - curlPos.y) * curlDir.y;
                    if (d > 0) {
                        // The angle is the arc length d over the radius. With radius 1 and d =
                        // π/2, along = 1 and pz = 1: the point sits on top of the cylinder.
                        float angle = d / radius;
                        float along;
                        if (angle < Math.PI) {
                            along = (float) (radius * Math.sin(angle));
                            pz = (float) (radius * (1 - Math.cos(angle)));
                        } else {
                            // Past half a turn the page lies flat again, upside down, over the front.
                            along = (float) (-(d - Math.PI * radius));
                            pz = 2 * radius;
                        }
                        // The point moves back along curlDir by (d - along). For d = π/2 with
                        // radius 1, that is about 0.57.
                        px += (along - d) * curlDir.x;
                        py += (along - d) * curlDir.y;
                        // Up to a quarter turn the shade is full. From π/2 to 3π/2 the cosine is
                        // not positive, so the shade is 0.6. Beyond that it rises again, reaching
                        // 1 at 2π.
                        shade = angle < Math.PI / 2 ? 1f : 0.6f + 0.4f * (float) Math.max(0, Math.cos(angle));
                    }
                }
                vertices.put(px).put(py).put(pz);
                colors.put(shade).put(shade).put(shade).put(1f);
            }
        }
        // Rewound so that the gl*Pointer calls in draw start at the first point.
        vertices.position(0);
        colors.position(0);
    }

    public synchronized void draw(GL10 gl) {
        // The texture name is created on the first draw, because a GL context only exists on the
        // GL thread.
        if (textureId == null) {
            textureId = new int[1];
            gl.glGenTextures(1, textureId, 0);
            gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId[0]);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
        }
        if (textureDirty) {
            gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId[0]);
            // A null or recycled bitmap uploads nothing, but the flag is still cleared, so the old
            // texture contents stay.
            if (bitmap != null && !bitmap.isRecycled()) {
                GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
            }
            textureDirty = false;
        }

        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertices);
        gl.glColorPointer(4, GL10.GL_FLOAT, 0, colors);
        // The shade colours modulate the texture under the default texture environment. Without a
        // bitmap the grid is drawn in the shade colours alone.
        boolean textured = bitmap != null;
        if (textured) {
            gl.glEnable(GL10.GL_TEXTURE_2D);
            gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId[0]);
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
        }
        // All cells are drawn as plain triangles, using the index list built in the constructor.
        gl.glDrawElements(GL10.GL_TRIANGLES, indexCount, GL10.GL_UNSIGNED_SHORT, indices);
        if (textured) {
            gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            gl.glDisable(GL10.GL_TEXTURE_2D);
        }
        // The client states enabled above are switched off again, so the next mesh drawn starts
        // from the same GL state.
        gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
    }
}
