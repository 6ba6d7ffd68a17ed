/*
 * Static, non-instantiable wrappers that forward layer-saving calls straight to Canvas, plus a
 * callback type for drawing onto a given canvas.
 */
package app.canvas;

import android.graphics.Canvas;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CanvasCompat {
    private CanvasCompat() {
    }

    /**
     * Returns the save count from Canvas.saveLayerAlpha; pass it to restoreToCount to pop this
     * layer.
     */
    public static int saveLayerAlpha(@NonNull Canvas canvas, float left, float top, float right, float bottom, int alpha) {
        return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
    }

    /**
     * A null bounds makes the layer cover the whole canvas clip.
     */
    public static int saveLayerAlpha(@NonNull Canvas canvas, @Nullable RectF bounds, int alpha) {
        return canvas.saveLayerAlpha(bounds, alpha);
    }

    public interface DrawCallback {
        void draw(@NonNull Canvas canvas);
    }
}
