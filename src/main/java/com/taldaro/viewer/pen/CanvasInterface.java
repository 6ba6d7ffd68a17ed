package com.taldaro.viewer.pen;

/**
 * A page's pen canvas as the pen tool drives it (PenCanvasView implements it; DrawingOverlayView
 * and DrawingView use its nested types). Written from its callers.
 */
public interface CanvasInterface {

    /** The pen colours and highlighters whose colour value can be set. */
    enum PenColor {
        RED, ORANGE, BLUE, BLACK, GREEN_HLT, YELLOW_HLT, PINK_HLT
    }

    /** A page's drawing compared with its saved file: nothing, strokes to save, or a file to delete. */
    enum CanvasState {
        BLANK, DRAWED, ERASED
    }

    /** Told when undo or redo becomes possible or impossible. */
    interface CanvasListener {
        void onUndoRedoStateChanged(boolean isUndoable, boolean isRedoable);
    }

    void unDo();

    void reDo();

    void trash();

    void setPenColor(PenColor penColor, int color);

    boolean canUndo();

    boolean canRedo();

    void onPreDetached();

    void onDetached();

    boolean isDrawn();

    CanvasState getCanvasState(String pagePath);

    void setMode(int mode);

    int getPenType();

    void setPenType(int color);
}
