/*
 * Converts a hotspot item's rectangle string into view coordinates and applies it to a view. The
 * rectangle is read from Rect, or from CheckRect when Rect is empty, as comma-separated x, y,
 * width and height, then shifted by a Transform offset and divided by its scale. Fields start at
 * -1 so isValid rejects any rect that was missing, short or failed to parse.
 */
package com.taldaro.viewer.layer;

import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import app.layer.LayerParams;

import lib.xmlparser.LObject;

public class RectArea {

    private static final String SEPARATOR = ",";
    private static final String KEY_RECT = "Rect";
    private static final String KEY_CHECK_RECT = "CheckRect";
    private static final int INDEX_X = 0;
    private static final int INDEX_Y = 1;
    private static final int INDEX_WIDTH = 2;
    private static final int INDEX_HEIGHT = 3;

    public static String[] splitRect(String rect) {
        return rect != null ? rect.split(SEPARATOR) : null;
    }

    public static String selectRectKey(LObject item) {
        // An empty Rect falls back to CheckRect even if that is empty too, in which case
        // getRectValue yields null.
        return TextUtils.isEmpty(item.getValue(KEY_RECT)) ? KEY_CHECK_RECT : KEY_RECT;
    }

    public static String getRectValue(String rectKey, LObject item) {
        // Empty and missing values both come back as null, which splitRect passes through as null.
        if (TextUtils.isEmpty(item.getValue(rectKey))) {
            return null;
        } else {
            return item.getValue(rectKey);
        }
    }

    public float left = -1;
    public float top = -1;
    public int width = -1;
    public int height = -1;

    /**
     * Create a RectArea with transform.
     */
    public RectArea(LObject item, Transform transform) {
        // When neither key has a value, or the rect has fewer than four parts, the values stay
        // unparsed so isValid rejects this rect.
        String[] params = splitRect(getRectValue(selectRectKey(item), item));
        if (params == null || params.length <= INDEX_HEIGHT) {
            return;
        }
        try {
            // The offset is subtracted before scaling: Rect 300,200,100,50 with offset 100,40 and
            // scale 2 gives left 100, top 80, width 50 and height 25.
            left = (Float.parseFloat(params[INDEX_X]) - transform.offsetX) / transform.scale;
            top = (Float.parseFloat(params[INDEX_Y]) - transform.offsetY) / transform.scale;
            width = (int) (Float.parseFloat(params[INDEX_WIDTH]) / transform.scale);
            height = (int) (Float.parseFloat(params[INDEX_HEIGHT]) / transform.scale);
        } catch (NumberFormatException e) {
            // Height is parsed last, so any parse failure leaves it at -1 and isValid rejects the
            // rect even if earlier fields were set.
            e.printStackTrace();
        }
    }

    /**
     * Create a RectArea with scale.
     */
    public RectArea(LObject item, float scale) {
        // Divides by scale with no offset.
        String[] params = splitRect(getRectValue(selectRectKey(item), item));
        try {
            left = Float.parseFloat(params[INDEX_X]) / scale;
            top = Float.parseFloat(params[INDEX_Y]) / scale;
            width = (int) (Float.parseFloat(params[INDEX_WIDTH]) / scale);
            height = (int) (Float.parseFloat(params[INDEX_HEIGHT]) / scale);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public RectArea(LObject item, Transform transform, int offsetX, int offsetY) {
        this(item, transform);
        // Offsets are added after scaling, so they are already in view units; an unparsed rect
        // still fails isValid because width stays -1.
        left += offsetX;
        top += offsetY;
    }

    public RectF toRectF() {
        RectF rect = new RectF();
        rect.left = left;
        // For example, left 100 with width 50 gives right 150.
        rect.right = left + width;
        rect.top = top;
        rect.bottom = top + height;

        return rect;
    }

    public boolean isValid() {
        // A zero width or height counts as invalid, as does a negative position.
        return left >= 0 && top >= 0 && width > 0 && height > 0;
    }

    public void applyTo(View view) {
        view.setX(left);
        view.setY(top);
        // Position comes from the view's translation and size from new FrameLayout params, which
        // replace any earlier layout params.
        view.setLayoutParams(new FrameLayout.LayoutParams(width, height));
    }

    /**
     * Defaults to no offset and scale 1, which leaves coordinates unchanged.
     */
    public static class Transform {

        public float offsetX = 0;
        public float offsetY = 0;
        public float scale = 1;

        public Transform(float scale) {
            this.scale = scale;
        }

        public Transform(float scale, float offsetX, float offsetY) {
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            this.scale = scale;
        }

        public Transform(LayerParams pf) {
            this.offsetX = pf.x;
            this.offsetY = pf.y;
            this.scale = pf.scale;
        }
    }
}
