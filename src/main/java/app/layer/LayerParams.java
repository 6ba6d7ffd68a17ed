/*
 * Mutable holder of a layer's position, size, scale, pivot and type that can be turned into a
 * RectArea.Transform.
 */
package app.layer;

import com.taldaro.viewer.layer.RectArea;

/**
 * Abstraction of layer's bounds
 */

public class LayerParams {
    /**
     * Starts at -1; neither constructor sets it.
     */
    public int id = -1;

    public int x;
    public int y;
    public int width;
    public int height;

    public float scale;

    public int pivotX;
    public int pivotY;

    public int type;

    public LayerParams(int type) {
        this.type = type;
    }

    /**
     * This constructor leaves type at 0, and the type constructor leaves scale at 0.
     */
    public LayerParams(float scale) {
        this.x = 0;
        this.y = 0;
        this.scale = scale;
    }

    public RectArea.Transform toTransform() {
        return new RectArea.Transform(this);
    }
}
