/*
 * Hosts the sheet, image and video panels in one bottom area whose height and open set are driven
 * by event-bus messages. A bit set in openFlags records which panels are open. Each open handler
 * adds its bit and expands the area only when no bit was set before. Each close handler clears its
 * bit and collapses the whole area only when no bit remains; otherwise it just removes that panel.
 * Open panels are saved as child ids in SupplementState and reopened after restore by posting the
 * same open events.
 */
package com.taldaro.viewer.supplement;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.fenvezo.widget.SizeAnimUtils;
import com.fenvezo.wrapper.EventBusHolder;
import com.squareup.otto.Subscribe;

import device.DeviceUtils;

import app.event.DrawerEvents;
import app.event.LayerEvents;
import app.event.QuizModels;

import com.taldaro.orc.R;

public class SupplementLayout extends RelativeLayout {

    /**
     * Shared by every instance and zero until onLayoutInitialized runs; the expand animation and
     * the drag resizing in SupplementPanel read these values.
     */
    public static int minHeight;
    public static int maxHeight;

    private SupplementPanel sheetView;
    private VideoPlayerView videoPlayer;

    private int sheetIndex = -1;
    private String[] imagePaths;
    private String videoPath;

    /**
     * Bit set of open panels, built from the IMAGE_FLAG, SHEET_FLAG and VIDEO_FLAG bits in
     * SupplementUtil.
     */
    private int openFlags = SupplementUtil.NO_FLAGS;

    public SupplementLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // View state is saved only for views that have an id and saving enabled, so both are set
        // here for onSaveInstanceState to be called.
        super.setSaveEnabled(true);
        super.setId(R.id.supplement_layout);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is tied to the window, so events posted while the view is detached are not
        // handled here.
        EventBusHolder.register(this);
    }

    @Subscribe
    public void onCloseImage(LayerEvents.ImageCloseRequest request) {
        imagePaths = null;
        // Example: with image and sheet open, 0x11 & CLEAR_IMAGE_MASK gives 0x10, which is not
        // NO_FLAGS, so only the image panel is removed and the area keeps its height.
        openFlags &= SupplementUtil.CLEAR_IMAGE_MASK;
        if (openFlags == SupplementUtil.NO_FLAGS) {
            SupplementUtil.collapseAndRemove(this, true, R.id.supplement_image_panel);
        } else {
            SupplementUtil.removeChildById(this, R.id.supplement_image_panel);
        }
    }

    @Subscribe
    public void onCloseSheet(QuizModels.SheetCloseRequest request) {
        sheetIndex = -1;
        openFlags &= SupplementUtil.CLEAR_SHEET_MASK;
        if (openFlags == SupplementUtil.NO_FLAGS) {
            SupplementUtil.collapseAndRemove(this, true, R.id.supplement_sheet_panel);
        } else {
            SupplementUtil.removeChildById(this, R.id.supplement_sheet_panel);
        }
    }

    @Subscribe
    public void onCloseVideo(LayerEvents.VideoCloseRequest request) {
        videoPath = null;
        openFlags &= SupplementUtil.CLEAR_VIDEO_MASK;
        if (openFlags == SupplementUtil.NO_FLAGS) {
            SupplementUtil.collapseAndRemove(this, true, R.id.supplement_video_panel);
            // Set only when closing the video leaves nothing open; onRestoreInstanceState then
            // skips reposting panels until the next save that returns a SupplementState.
            SupplementUtil.restoreSuppressed = true;
        } else {
            SupplementUtil.removeChildById(this, R.id.supplement_video_panel);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusHolder.unregister(this);
    }

    @Subscribe
    public void onLayoutInitialized(DrawerEvents.LayoutInitialized event) {
        SupplementLayout.minHeight = SupplementUtil.getMinHeight(getContext());
        SupplementLayout.maxHeight = SupplementUtil.getMaxHeight(getContext());
    }

    @Subscribe
    public void onOpenImage(LayerEvents.MediaListTask request) {
        // A repeat request whose first path matches the list already shown is ignored; only the
        // first path is compared.
        if (imagePaths != null && imagePaths.length > 0 && imagePaths[0].equals(request.paths[0]))
            return;

        // The flags are copied before the new bit is set so the check below can tell whether the
        // area was empty.
        int flags = openFlags;
        imagePaths = request.paths;
        openFlags |= SupplementUtil.IMAGE_FLAG;

        sheetView = new SupplementPanel(getContext(), this, R.id.supplement_image_panel);
        // The panel constructor has already replaced any older image panel that had the same id.
        sheetView.setFilePaths(102, request.paths);

        if (flags == SupplementUtil.NO_FLAGS) {
            SupplementUtil.expand(this, request.animate);
        }
    }

    @Subscribe
    public void onOpenSheet(QuizModels.SheetOpenRequest request) {
        if (sheetIndex == request.sheetIndex)
            return;

        int flags = openFlags;
        sheetIndex = request.sheetIndex;
        openFlags |= SupplementUtil.SHEET_FLAG;

        sheetView = new SupplementPanel(getContext(), this, R.id.supplement_sheet_panel);
        sheetView.loadAnswers(100, request.sheetIndex);

        if (flags == SupplementUtil.NO_FLAGS) {
            SupplementUtil.expand(this, request.animate);
        }
    }

    @Subscribe
    public void onOpenVideo(LayerEvents.VideoTask request) {
        if (videoPath != null && videoPath.equals(request.path))
            return;

        int flags = openFlags;
        videoPath = request.path;
        openFlags |= SupplementUtil.VIDEO_FLAG;
        // The old player's position is saved before a new player replaces it.
        if (videoPlayer != null) {
            videoPlayer.savePosition();
        }
        videoPlayer = new VideoPlayerView(getContext(), this);
        videoPlayer.load(request.type, request.path);
        videoPlayer.setSubtitles(request.subtitles);
        videoPlayer.setMustWatch(request.autoStart);

        // A positive duration marks a request that carries saved playback, such as one built from
        // SupplementState; the player is then moved back to that position and play state.
        if (request.duration > 0)
            videoPlayer.restore(request.position, request.duration, request.isPlaying);

        if (flags == SupplementUtil.NO_FLAGS) {
            // Video always expands without animation, whatever the request asks.
            SupplementUtil.expand(this, false);
        }
    }

    /*
        Panels are reopened later through posted events.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof SupplementState) {
            SupplementState supp = (SupplementState) state;
            // The saved panels are reopened only while restoreSuppressed is false; the super state
            // is unwrapped either way so the parent receives the state it wrote.
            if (!SupplementUtil.restoreSuppressed) {
                SupplementUtil.restoreStateLater(this, supp);
            }

            state = ((SupplementState) state).getSuperState();
        }

        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable state = super.onSaveInstanceState();

        // With no panel open nothing extra is saved, so a later restore finds a plain state and
        // reopens nothing.
        if (openFlags == SupplementUtil.NO_FLAGS || getChildCount() <= 0)
            return state;

        SupplementUtil.restoreSuppressed = false;
        return new SupplementState(state, this, sheetIndex, imagePaths, videoPlayer);
    }

    @Subscribe
    public void onVideoScriptChanged(LayerEvents.ScriptToggled request) {
        int scriptHeight = (int) getResources().getDimension(R.dimen.video_script_height);
        if (request.enabled) {
            // Example: minHeight 800 and a script height of 200 on a 1920 screen give 1000; the
            // screen height caps the result.
            int newHeight = Math.min(DeviceUtils.getScreenHeight(getContext()), minHeight + scriptHeight);
            SizeAnimUtils.setHeight(this, newHeight);
        } else {
            SizeAnimUtils.setHeight(this, minHeight);
        }
    }
}
