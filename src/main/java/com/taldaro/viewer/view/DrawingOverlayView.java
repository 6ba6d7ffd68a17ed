/*
 * Keeps one pen canvas per page on screen and sends each drawing command (pen type, color,
 * thickness, undo, redo, trash, load) to those canvases. Canvases join through addCanvasGroup and
 * leave through releaseCanvases, which clears the canvas list and the container list together.
 * Tool choices are stored in a private preferences file and read back through the getLast and
 * getSaved methods. Saving pairs canvases by position with the current page indexes from the page
 * renderer. It runs either directly through updatePageIndexes or through PageSaveTask, which shows
 * a loading dialog and disables the aligner view while it runs.
 */
package com.taldaro.viewer.view;

import app.coreutils.FileOps;
import app.event.DrawerEvents;
import events.DrawingEvents;
import app.event.PageEvents;
import res.R;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.fenvezo.wrapper.EventBusHolder;
import com.fenvalio.view.LoadingDialog;
import com.taldaro.viewer.ViewerConfig;
import com.taldaro.viewer.pen.CanvasInterface;
import com.taldaro.viewer.pen.PenCanvasView;
import com.taldaro.viewer.util.PageFiles;
import com.taldaro.viewer.util.PageRenderer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class DrawingOverlayView extends OrientedRelativeLayout implements CanvasInterface.CanvasListener {
    private static final String PREFS_NAME = "DRAWER";
    private static final String KEY_PEN_TYPE = "pen_type";
    private static final String KEY_HLT_TYPE = "hlt_type";
    private static final String KEY_THICKNESS = "thickness";
    private final SharedPreferences prefs;
    private View alignerView;
    private final PageRenderer pageController;
    private final List<ViewGroup> containerGroups = new ArrayList<>();
    private final List<PenCanvasView> penCanvases = new ArrayList<>();
    /**
     * When false, updatePageIndexes returns at once and nothing is saved.
     */
    private boolean saveDrawing = true;

    public DrawingOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        pageController = PageRenderer.getInstance(context);
        // Both folders are created when the view is built, so later saves and loads find them.
        FileOps.createNoMediaFolder(ViewerConfig.getDrawingDir());
        FileOps.createNoMediaFolder(ViewerConfig.getDataDir());
    }

    public abstract void setupCanvasGroup(ViewGroup group);

    public abstract void bindPageView(View view, int spreadIndex);

    public abstract void onDrawingsTrashed();

    public void onPageSaveFinished() {
    }

    /**
     * Loads only when that page's PNG file exists, so a missing file leaves the canvases as they
     * are and posts no loaded event.
     */
    private void loadSavedDrawing(final int pageIndex) {
        String fullPath = PageFiles.getPagePngPath(getContext(), pageIndex);
        if (new File(fullPath).exists()) {
            loadDrawing(fullPath);
        }
    }

    /**
     * A spread count of 2 gives two indexes, spread start and then next spread end, in the same
     * order as the canvases. Any other count gives only the current page.
     */
    private List<Integer> getCurrentPageIndexes() {
        List<Integer> pageIndexes = new ArrayList<>();
        if (pageController.getSpreadCount() != 2) {
            pageIndexes.add(pageController.getCurrentPage());
        } else {
            pageIndexes.add(pageController.getCurrentSpreadStart());
            pageIndexes.add(pageController.getNextSpreadEnd());
        }
        return pageIndexes;
    }

    /**
     * Yes, no and cancel each post TrashRequested when the hide_align flag is set, but only yes
     * clears the canvases.
     */
    private void showTrashConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(getContext().getString(R.string.msg_pen_all_trash_confirm))
                .setCancelable(true);
        builder
                .setPositiveButton(
                        getContext().getString(R.string.yes),
                        (dialog, which) -> {
                            trashAllCanvases();
                            if (getContext().getResources().getBoolean(R.bool.hide_align)) {
                                EventBusHolder.post(new DrawerEvents.TrashRequested());
                            }
                            dialog.dismiss();
                        });
        builder
                .setNegativeButton(
                        getContext().getString(R.string.no),
                        (dialog, which) -> {
                            if (getContext().getResources().getBoolean(R.bool.hide_align)) {
                                EventBusHolder.post(new DrawerEvents.TrashRequested());
                            }
                            dialog.dismiss();
                        });
        builder
                .setOnCancelListener(
                        dialog -> {
                            if (getContext().getResources().getBoolean(R.bool.hide_align)) {
                                EventBusHolder.post(new DrawerEvents.TrashRequested());
                            }
                        });
        builder.show();
    }

    /**
     * Every canvas gets the same path, so two canvases both load one file. The loaded event is
     * posted once, after the loop.
     */
    public void loadDrawing(String fullPath) {
        for (PenCanvasView penCanvas : penCanvases) {
            penCanvas.loadDrawing(fullPath);
        }
        EventBusHolder.post(new DrawingEvents.DrawingLoadedEvent());
    }

    protected void trashAllCanvases() {
        for (PenCanvasView penCanvas : penCanvases) {
            penCanvas.trash();
        }
        onDrawingsTrashed();
    }

    /**
     * Among canvases that can redo, picks the one with the largest redo time, so each call redoes
     * on one canvas only. The comparison is strict, so on a tie the earlier canvas in the list
     * wins.
     */
    protected void redo() {
        PenCanvasView latestCanvas = null;
        for (PenCanvasView penCanvas : penCanvases) {
            if (penCanvas.canRedo()) {
                if (latestCanvas == null
                        || latestCanvas.getRedoTime() < penCanvas.getRedoTime()) {
                    latestCanvas = penCanvas;
                }
            }
        }
        if (latestCanvas != null) {
            latestCanvas.reDo();
        }
    }

    // Cycles the stroke width 5 -> 13 -> 25 -> 5.
    protected float nextThickness(float currentThickness) {
        if (currentThickness == 5.0F) {
            return 13.0F;
        }
        if (currentThickness == 13.0F) {
            return 25.0F;
        }
        // Any other value falls back to 5, including 25 and values outside the cycle such as 7.
        return 5.0F;
    }

    protected void setPenColor(final CanvasInterface.PenColor color, final int currentThickness) {
        for (PenCanvasView penCanvas : penCanvases) {
            penCanvas.setPenColor(color, currentThickness);
        }
    }

    /**
     * Canvas i saves or deletes state for the i-th current page index. In a two-page spread,
     * canvas 0 takes the spread start and canvas 1 takes the next spread end. This needs at least
     * as many canvases as page indexes.
     */
    public void updatePageIndexes() {
        if (penCanvases == null || penCanvases.size() == 0 || !saveDrawing) {
            return;
        }
        // Runs the save pass one caller at a time on this view, since it is reached from
        // PageSaveTask's background thread and from onDetachedFromWindow.
        synchronized (this) {
            List<Integer> currentPageIndexes = getCurrentPageIndexes();

            int index = 0;
            for (Integer pageIndex : currentPageIndexes) {
                penCanvases.get(index++).saveOrDeleteState(pageIndex);
            }
        }
    }

    /**
     * Shows the confirmation only when some canvas has something to undo; otherwise nothing
     * happens.
     */
    protected void requestTrash() {
        if (hasUndoableCanvas()) {
            showTrashConfirmDialog();
        }
    }

    /**
     * Chooses a canvas the same way redo does, but uses undo times: the latest undoable canvas
     * wins, and the earlier canvas wins a tie.
     */
    protected void undo() {
        PenCanvasView latestCanvas = null;
        for (PenCanvasView penCanvas : penCanvases) {
            if (penCanvas.canUndo()) {
                if (latestCanvas == null
                        || latestCanvas.getUndoTime() < penCanvas.getUndoTime()) {
                    latestCanvas = penCanvas;
                }
            }
        }
        if (latestCanvas != null) {
            latestCanvas.unDo();
        }
    }

    protected int getLastHighlight() {
        return getSavedHighlight(1358732750);
    }

    protected int getLastPen() {
        return getSavedPen(Color.BLACK);
    }

    protected float getLastThickness() {
        // The default of 13 is also the middle step of the nextThickness cycle.
        return prefs != null ? prefs.getFloat(KEY_THICKNESS, 13.0F) :
                13.0F;
    }

    protected int getPageIndex() {
        return pageController.getCurrentPage();
    }

    /**
     * Reads from the first canvas only and returns 0 when there are none. The setters give every
     * canvas the same value, so one canvas stands for all.
     */
    protected int getPen() {
        return penCanvases.size() > 0
                ? penCanvases.get(0).getPenType()
                : 0;
    }

    protected float getThickness() {
        return penCanvases.size() > 0 ? penCanvases.get(0).getThickness() : 0;
    }

    /**
     * A canvas is taken only when the group's first child implements CanvasInterface; that child
     * is then cast to PenCanvasView. The group is recorded in either case. With canvas recycling
     * on, saved drawings for the current pages are loaded into all canvases after each addition.
     * The method always returns true.
     */
    public boolean addCanvasGroup(ViewGroup group, CanvasInterface.CanvasListener listener) {
        if (group.getChildAt(0) instanceof CanvasInterface) {
            final PenCanvasView someCanvasView = (PenCanvasView) group.getChildAt(0);
            someCanvasView.setViewEnabled(true);
            someCanvasView.setCanvasListener(listener);
            penCanvases.add(someCanvasView);
        }
        containerGroups.add(group);

        if (ViewerConfig.isCanvasRecycling()) {
            loadCurrentPages();
        }

        EventBusHolder.post(new PageEvents.CanvasAdded());

        return true;
    }

    protected boolean canRedo() {
        for (PenCanvasView penCanvas : penCanvases) {
            if (penCanvas.canRedo()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Saves only while initialized, and calls onPreDetached on each canvas before the save.
        if (isInitialized()) {
            for (PenCanvasView penCanvas : penCanvases) {
                penCanvas.onPreDetached();
            }
            updatePageIndexes();
        }
    }

    protected boolean canUndo() {
        for (PenCanvasView penCanvas : penCanvases) {
            if (penCanvas.canUndo()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Disabling canvases and removing views each depend on their own config flag. Both lists are
     * cleared in every case, so later commands reach no canvas until addCanvasGroup runs again.
     */
    public void releaseCanvases() {
        if (ViewerConfig.isCanvasDisabledOnRelease()) {
            for (PenCanvasView penCanvas : penCanvases) {
                penCanvas.setViewEnabled(false);
            }
        }

        if (ViewerConfig.isCanvasRecycling()) {
            for (PenCanvasView penCanvas : penCanvases) {
                penCanvas.onDetached();
            }

            for (ViewGroup containerGroup : containerGroups) {
                containerGroup.removeAllViews();
            }
        }
        penCanvases.clear();
        containerGroups.clear();
    }

    public void loadCurrentPages() {
        for (Integer pageIndex : getCurrentPageIndexes()) {
            loadSavedDrawing(pageIndex);
        }
    }

    protected int getSavedHighlight(final int defaultValue) {
        return prefs != null ? prefs.getInt(KEY_HLT_TYPE, defaultValue) : defaultValue;
    }

    public void setAligner(View aligner) {
        this.alignerView = aligner;
    }

    /**
     * Stores under the highlight key, but passes the type to the canvases through the same
     * setPenType call that setPen uses.
     */
    protected void setHighlight(final int type) {
        if (prefs != null) {
            prefs.edit().putInt(KEY_HLT_TYPE, type).apply();
        }
        for (PenCanvasView penCanvas : penCanvases) {
            penCanvas.setPenType(type);
        }
    }

    protected void setPen(final int type) {
        if (prefs != null) {
            prefs.edit().putInt(KEY_PEN_TYPE, type).apply();
        }
        for (PenCanvasView penCanvas : penCanvases) {
            penCanvas.setPenType(type);
        }
    }

    public void setSaveDrawing(boolean saveDrawing) {
        this.saveDrawing = saveDrawing;
    }

    protected void setThickness(float thickness) {
        if (prefs != null) {
            prefs.edit().putFloat(KEY_THICKNESS, thickness).apply();
        }

        for (PenCanvasView penCanvas : penCanvases) {
            penCanvas.setThickness(thickness);
        }
    }

    protected int getSavedPen(final int defaultValue) {
        return prefs != null ? prefs.getInt(KEY_PEN_TYPE, defaultValue) : defaultValue;
    }

    protected boolean hasUndoableCanvas() {
        return canUndo();
    }

    /**
     * onPreExecute runs on the UI thread: it shows the dialog, prepares the canvases and disables
     * the aligner. doInBackground then saves. onPostExecute dismisses the dialog, re-enables the
     * aligner after 700 ms, clears the initialized flag and calls the onPageSaveFinished hook.
     */
    @SuppressLint("StaticFieldLeak")
    public class PageSaveTask extends AsyncTask<Void, Void, Void> {
        private LoadingDialog progressDialog;

        @Override
        protected Void doInBackground(final Void... voids) {
            updatePageIndexes();
            return null;
        }

        @Override
        protected void onPostExecute(final Void result) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            if (alignerView != null) {
                alignerView.postDelayed(this::enableAligner, 700L);
            }

            // Clearing the flag makes a later onDetachedFromWindow skip a second save.
            if (isInitialized()) {
                clearInitialized();
            }

            onPageSaveFinished();
        }

        private void enableAligner() {
            alignerView.setEnabled(true);
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new LoadingDialog(getContext(), getContext().getResources().getBoolean(R.bool.hide_align));
            progressDialog.show();

            for (PenCanvasView penCanvas : penCanvases) {
                penCanvas.onPreDetached();
            }

            if (alignerView != null) {
                alignerView.setEnabled(false);
            }
        }
    }
}
