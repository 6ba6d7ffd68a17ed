/*
 * Drives a pen tool made of a pen button, a colour-and-thickness panel and an eraser button,
 * moving them between three modes (1, 5 and 6) with timed animations. onFinishInflate finds the
 * child views and routes their clicks to onClick. attachTo then restores the saved colour and
 * thickness, and layoutTools turns the parent bounds into the shown and hidden coordinates the
 * animations use. set(int) picks the transition from the new mode while the helpers read the old
 * one. DrawingStarted and DrawingCompleted events go through the event bus, which this view joins
 * while attached to a window.
 */
package com.taldaro.viewer.pen;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.fenvezo.wrapper.EventBusHolder;
import events.DrawingEvents;
import device.DeviceUtils;
import com.taldaro.util.io.FileUtils;
import com.taldaro.util.render.RenderUtils;
import com.taldaro.viewer.R;
import com.taldaro.viewer.ViewerConstants;
import com.taldaro.viewer.view.ToolView;
import com.squareup.otto.Subscribe;

import dialog.AlertDialogBuilder;

public class PenTool extends ToolView implements View.OnClickListener {
    public static final int ANIM_FAST_MS = 220;
    public static final int ANIM_SLOW_MS = 320;
    /**
     * Holds 1, 5 or 6. It starts at 1, and set writes it only after the transition has begun, so
     * the helpers see the mode being left.
     */
    private int mode = 1;
    private ImageButton penButton;
    private ImageButton eraseButton;
    private View panelView;
    private View selectedColorView;
    private View selectedThicknessView;
    private boolean drawing = false;
    /**
     * Read during construction, so the resources must already be available when the view is
     * inflated.
     */
    private float margin = getResources().getDimension(R.dimen.pen_tool_margin);
    private float buttonSpacing = getResources().getDimension(R.dimen.pen_tool_spacing);
    private float panelHiddenY;
    private float penButtonHiddenY;
    private float bottomY;
    private float eraseButtonX;
    private float eraseButtonShownX;
    /**
     * Set to this in onFinishInflate and sent as the source of DrawingCompleted.
     */
    private View owner;

    public PenTool(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Reverses whichever mode is being left. In mode 5 it drops the pen button and panel, and in
     * mode 6 it slides the eraser back. Any other mode only starts the update task and schedules
     * the hide.
     */
    private void collapse() {
        switch (mode) {
            case 5: {
                penButton.animate().y(penButtonHiddenY).rotation(0).setDuration(ANIM_SLOW_MS);
                panelView.animate().y(panelHiddenY).setDuration(ANIM_SLOW_MS);
                break;
            }
            case 6: {
                eraseButton.animate().x(eraseButtonX).rotation(0).setDuration(ANIM_SLOW_MS);
                break;
            }
        }
        new UpdateTask().execute();
        // The delay equals the slide duration, so the views become GONE only after they have
        // finished moving off screen.
        postDelayed(
                this::hideTools,
                ANIM_SLOW_MS
        );
    }

    private void confirmReset(DialogInterface dialog, int which) {
        closeOverlay();
        dialog.dismiss();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Sends the pen button and panel to their hidden positions and marks drawing as active.
     */
    private void expandPanel() {
        drawing = true;
        penButton.animate().y(penButtonHiddenY).rotation(0).setDuration(ANIM_FAST_MS);
        panelView.animate().y(panelHiddenY).setDuration(ANIM_FAST_MS);
        // The eraser appears only after the fast slide has finished.
        postDelayed(
                this::showEraser,
                ANIM_FAST_MS
        );
    }

    private boolean isPanelMode() {
        return mode == 5;
    }

    private boolean isEraserMode() {
        return mode == 6;
    }

    private void hideEraser() {
        eraseButton.setVisibility(GONE);
    }

    private void hideTools() {
        penButton.setVisibility(GONE);
        panelView.setVisibility(GONE);
        eraseButton.setVisibility(GONE);
        // This view subscribes to DrawingCompleted too, so while it is registered its own handler
        // clears drawing.
        EventBusHolder.post(new DrawingEvents.DrawingCompleted(owner));
    }

    private void showEraser() {
        eraseButton.setVisibility(VISIBLE);
        eraseButton.animate().x(eraseButtonShownX).rotation(360).setDuration(ANIM_FAST_MS);
    }

    private void showClearDialog() {
        // With no content there is nothing to clear, so no dialog is shown.
        if (hasContent()) {
            AlertDialogBuilder dialog = new AlertDialogBuilder(getContext(), R.string.pen_clear_message);
            dialog.setPositiveButton(R.string.dialog_confirm, this::confirmReset);
            dialog.setNegativeButton(R.string.dialog_cancel, PenTool::dismissDialog);
            dialog.show();
        }
    }

    private void showTools() {
        penButton.setVisibility(VISIBLE);
        // Raises the button above the panel. For example, penButtonHiddenY 928, buttonSpacing 8
        // and panel height 200 give 928 + 8 - 200 = 736. The animation uses the fast duration when
        // leaving eraser mode and the slow one otherwise.
        penButton
                .animate()
                .y(penButtonHiddenY + buttonSpacing - panelView.getHeight())
                .rotation(360)
                .setDuration(isEraserMode() ? ANIM_FAST_MS : ANIM_SLOW_MS);
        panelView.setVisibility(VISIBLE);
        panelView
                .animate()
                .y(bottomY - buttonSpacing - panelView.getHeight())
                .setDuration(isEraserMode() ? ANIM_FAST_MS : ANIM_SLOW_MS);

        // mode still holds the previous value here. Leaving eraser mode slides the eraser back and
        // hides it, while any other previous mode announces that drawing has started.
        if (mode == 6) {
            eraseButton.animate().x(eraseButtonX).rotation(0).setDuration(ANIM_FAST_MS);
            eraseButton.postDelayed(
                    this::hideEraser,
                    ANIM_FAST_MS
            );
        } else {
            EventBusHolder.post(new DrawingEvents.DrawingStarted(this));
        }
    }

    private void selectColor(View view, int color) {
        // selectedColorView is null on the first call from attachTo, so nothing is deselected
        // then.
        if (selectedColorView != null) selectedColorView.setSelected(false);
        selectedColorView = view;
        selectedColorView.setSelected(true);
        // The button icon, the active pen and the saved preference are all updated together, so
        // they stay in step.
        penButton.setImageResource(PenUtils.getColorResource(color));
        setPen(color);
        PenUtils.saveColor(getContext(), color);
    }

    private void selectThickness(View view, float thickness) {
        // Works like selectColor: it deselects the previous view, applies the thickness and saves
        // it.
        if (selectedThicknessView != null) selectedThicknessView.setSelected(false);
        selectedThicknessView = view;
        selectedThicknessView.setSelected(true);
        setThickness(thickness);
        PenUtils.saveThickness(getContext(), thickness);
    }

    @Override
    public void onStart() {
        drawing = true;
    }

    @Override
    public void onStateChanged(boolean collapsed, boolean minimized) {
    }

    // Computes the shown and hidden positions of the buttons and panel from the given bounds.
    public void layoutTools(int left, int top, int right, int bottom) {
        // Worked example with bottom 1000, margin 16, pen button height 56, panel height 200, left
        // 0 and eraser width 48: penButtonHiddenY is 928 and panelHiddenY is 1000 + 240 = 1240.
        // eraseButtonX is 16 and eraseButtonShownX is 16 + 57.6 = 73.6.
        bottomY = bottom;
        penButtonHiddenY = bottom - margin - penButton.getHeight();
        panelHiddenY = bottom + 1.2f * panelView.getHeight();
        eraseButtonX = left + margin;
        eraseButtonShownX = eraseButtonX + 1.2f * eraseButton.getWidth();
        // Places the views at once, without animation, where the current mode expects them, so a
        // relayout keeps the visible state.
        penButton.setY(
                isPanelMode()
                        ? penButtonHiddenY + buttonSpacing - panelView.getHeight()
                        : penButtonHiddenY
        );
        panelView.setY(isPanelMode() ? bottom - buttonSpacing - panelView.getHeight() : panelHiddenY);
        eraseButton.setX(isEraserMode() ? eraseButtonShownX : eraseButtonX);
        if (!ViewerConstants.DISABLE_OVERLAY) {
            // Passes -1 when the device reports a navigation bar. Otherwise it passes the
            // nav_bar_height dimension plus the reported bar height.
            RenderUtils.setBottomOffset(
                    panelView,
                    DeviceUtils.hasNavigationBar(getContext())
                            ?
                            -1
                            : getResources().getDimensionPixelSize(R.dimen.nav_bar_height) + DeviceUtils.getNavigationBarHeight(getContext())
            );
        }
    }

    @Override
    public void attachTo(ViewGroup parent) {
        // The restore runs after onFinishInflate has set penButton, because selectColor changes
        // its image.
        attachView(parent, this);
        int color = PenUtils.getSavedColor(getContext());
        float thickness = PenUtils.getSavedThickness(getContext());
        // The saved values are looked up in this view's own swatches so that the matching one
        // shows as selected.
        selectColor(PenUtils.findColorView(this, color), color);
        selectThickness(PenUtils.findThicknessView(this, thickness), thickness);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration lasts only while the view is attached. It pairs with the unregister in
        // onDetachedFromWindow, so the events are handled only during that time.
        EventBusHolder.register(this);
    }

    @Override
    public void onClick(View view) {
        // Each colour and thickness view passes a fixed value to the matching select method. An id
        // not listed here is ignored.
        int viewId = view.getId();
        if (viewId == R.id.pen_color_red) {
            selectColor(view, -1220288);
        } else if (viewId == R.id.pen_color_orange) {
            selectColor(view, -19884);
        } else if (viewId == R.id.pen_color_yellow) {
            selectColor(view, -2972);
        } else if (viewId == R.id.pen_color_green) {
            selectColor(view, -5767319);
        } else if (viewId == R.id.pen_color_blue) {
            selectColor(view, -9852929);
        } else if (viewId == R.id.pen_color_indigo) {
            selectColor(view, -10721639);
        } else if (viewId == R.id.pen_color_purple) {
            selectColor(view, -6926391);
        } else if (viewId == R.id.pen_color_white) {
            selectColor(view, 16777215);
        } else if (viewId == R.id.pen_thickness_thick) {
            selectThickness(view, 25.0f);
        } else if (viewId == R.id.pen_thickness_medium) {
            selectThickness(view, 13.0f);
        } else if (viewId == R.id.pen_thickness_thin) {
            selectThickness(view, 5.0f);
        } else if (viewId == R.id.pen_clear) {
            showClearDialog();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusHolder.unregister(this);
    }

    @Override
    public void onItemSelected(View view, int position) {
    }

    @Subscribe
    public void onDrawingCompleted(DrawingEvents.DrawingCompleted event) {
        // Resets the drawing flag before PenUtils is told that drawing has ended.
        drawing = false;
        PenUtils.onDrawingCompleted(getContext());
    }

    @Subscribe
    public void onDrawingStarted(DrawingEvents.DrawingStarted event) {
        PenUtils.onDrawingStarted(getContext());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Stores this view so that the delayed hideTools can post it as the event source.
        owner = this;
        penButton = findViewById(R.id.pen_button);
        eraseButton = findViewById(R.id.eraser_button);
        panelView = findViewById(R.id.pen_panel);
        // Every swatch, thickness option and the clear action share this view as their one click
        // listener.
        findViewById(R.id.pen_color_white).setOnClickListener(this);
        findViewById(R.id.pen_color_red).setOnClickListener(this);
        findViewById(R.id.pen_color_orange).setOnClickListener(this);
        findViewById(R.id.pen_color_yellow).setOnClickListener(this);
        findViewById(R.id.pen_clear).setOnClickListener(this);
        findViewById(R.id.pen_color_green).setOnClickListener(this);
        findViewById(R.id.pen_color_blue).setOnClickListener(this);
        findViewById(R.id.pen_color_indigo).setOnClickListener(this);
        findViewById(R.id.pen_color_purple).setOnClickListener(this);
        findViewById(R.id.pen_thickness_thick).setOnClickListener(this);
        findViewById(R.id.pen_thickness_medium).setOnClickListener(this);
        findViewById(R.id.pen_thickness_thin).setOnClickListener(this);
        // Creates the storage and cache directories on inflate, before any drawing takes place.
        FileUtils.ensureDir(ViewerConstants.getStorageDir());
        FileUtils.ensureDir(ViewerConstants.getCacheDir());
    }

    // Animates from the current mode to the given one (1, 5 or 6).
    public void set(int mode) {
        // The value passed in picks the transition. Other values animate nothing but are still
        // stored in mode.
        switch (mode) {
            case 1: {
                collapse();
                break;
            }
            case 5: {
                showTools();
                break;
            }
            case 6: {
                expandPanel();
                break;
            }
        }
        // Assigned last on purpose: collapse and showTools branch on the previous mode.
        this.mode = mode;
    }
}
