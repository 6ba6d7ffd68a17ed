/*
 * Hosts a round tool button, a side button and the ReadPanel, and animates them between hidden,
 * expanded and side-button-only layouts. setState drives each transition, and layoutPositions must
 * have computed the target coordinates before animations are useful. Expanding enables reading
 * and, once the 320 ms animation ends, resumes or loads the current page. Collapsing disables
 * reading, stops narration and hides the views after the animation. Reading test mode keeps the
 * tool button still and shifts the side button's positions.
 */
package com.taldaro.viewer.read;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.fenvalio.view.ProgressWheel;
import device.DeviceUtils;
import com.taldaro.viewer.R;
import com.taldaro.viewer.ViewerConstants;

public class ReadTool extends FrameLayout {

    public static final int ANIMATION_DURATION_MS = 320;
    private static final int DETACHED = 1;
    private static final int FLOATING = 2;
    private static final int EXPANDED = 3;
    private static final int COLLAPSED = 4;
    private static final int LOCKED = 5;
    private View toolButton;
    private View sideButton;
    private ReadPanel panel;
    /**
     * Last state passed to setState, except that LOCKED while not expanded is ignored and FLOATING
     * or DETACHED from LOCKED is stored as COLLAPSED.
     */
    private int state = DETACHED;
    private int pageIndex = 0;
    private float toolStartY;
    private float toolPressedY;
    private float panelShownY;
    private float panelHiddenY;
    private float sideButtonLeftX;
    private float sideButtonRightX;
    /**
     * True between expandPanel and collapse; delayed callbacks check it in case the state changed
     * during an animation.
     */
    private boolean expanded = false;

    public ReadTool(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reading is disabled and narration stopped at once; the views hide after the slide-out.
     */
    private void collapse() {
        expanded = false;
        panel.setReadEnabled(false);
        toolButton.animate().y(toolStartY).rotation(0).setDuration(ANIMATION_DURATION_MS);
        panel.animate().y(panelHiddenY).setDuration(ANIMATION_DURATION_MS);
        panel.stopPlayback();
        postDelayed(this::hideViews, ANIMATION_DURATION_MS);
    }

    /**
     * Phones leave half the button below the bottom edge; others sit a margin above it. On a
     * phone, bottom 1000 and height 120 give 940.
     */
    private float computeToolTop(int bottom) {
        return DeviceUtils.isPhone(getContext())
                ? bottom - toolButton.getHeight() / 2f
                : (bottom - getResources().getDimension(R.dimen.read_tool_margin)) - toolButton.getHeight();
    }

    /**
     * The pressed button rises by the panel height; on non-phones it sits 12 px lower than on
     * phones.
     */
    private float computeToolCenter(int panelHeight) {
        return DeviceUtils.isPhone(getContext())
                ? toolStartY - panelHeight
                : (toolStartY - panelHeight) + 12;
    }

    /**
     * Phones put the panel flush with the bottom; others leave a margin.
     */
    private float computePanelY(int bottom, int panelHeight) {
        return DeviceUtils.isPhone(getContext())
                ? bottom - panelHeight
                : (bottom - getResources().getDimension(R.dimen.read_panel_margin)) - panelHeight;
    }

    private boolean isSidebarState() {
        return state == COLLAPSED;
    }

    private boolean isExpandedState() {
        return state == EXPANDED;
    }

    /**
     * Runs after the collapse animation; an expand in between sets expanded and skips it.
     */
    private void hideViews() {
        if (!expanded) {
            toolButton.setVisibility(GONE);
            panel.setVisibility(GONE);
        }
    }

    /**
     * Runs after the hide animation; in test mode the side button then slides to sideButtonRightX.
     */
    private void showSidebar() {
        toolButton.setVisibility(GONE);
        panel.setVisibility(GONE);
        sideButton.setVisibility(VISIBLE);
        if (ViewerConstants.readingTestMode) {
            sideButton.animate().x(sideButtonRightX).setDuration(ANIMATION_DURATION_MS);
        }
    }

    private void hideSidebar() {
        sideButton.setVisibility(GONE);
    }

    /**
     * Runs after the expand animation and only if still expanded: a paused page resumes, a stopped
     * one loads, and playing audio is left alone.
     */
    private void onPanelExpanded() {
        sideButton.setVisibility(GONE);
        if (expanded) {
            switch (panel.getAudioStatus()) {
                case ReadPanel.STATE_PAUSED:
                    panel.resumeAudio();
                    break;
                case ReadPanel.STATE_STOPPED:
                    panel.loadPage(pageIndex);
                    break;
            }
        }
    }

    /**
     * The panel slides off and the side-button layout appears after the animation; in test mode
     * the tool button stays put.
     */
    private void hidePanel() {
        if (!ViewerConstants.readingTestMode) {
            toolButton.animate().y(toolStartY).rotation(0).setDuration(ANIMATION_DURATION_MS);
        }
        panel.animate().y(panelHiddenY).setDuration(ANIMATION_DURATION_MS);
        postDelayed(this::showSidebar, ANIMATION_DURATION_MS);
    }

    /**
     * Slides the side button to sideButtonLeftX and hides it when the animation ends.
     */
    private void moveSidebarToRight() {
        sideButton.animate().x(sideButtonLeftX).setDuration(ANIMATION_DURATION_MS);
        sideButton.postDelayed(this::hideSidebar, ANIMATION_DURATION_MS);
    }

    private void showSidebarOnly() {
        sideButton.setVisibility(VISIBLE);
        if (ViewerConstants.readingTestMode) {
            sideButton.animate().x(sideButtonRightX).setDuration(ANIMATION_DURATION_MS);
        }
    }

    private void expandPanel() {
        expanded = true;
        panel.setReadEnabled(true);
        if (!ViewerConstants.readingTestMode) {
            sideButton.setVisibility(View.GONE);
            toolButton.setVisibility(VISIBLE);
            toolButton.animate()
                    .y(toolPressedY)
                    .rotation(360)
                    .setDuration(ANIMATION_DURATION_MS);
        }
        panel.setVisibility(VISIBLE);
        panel.animate().y(panelShownY).setDuration(ANIMATION_DURATION_MS);
        // Coming from the side-button state, the side button slides back to its left position.
        if (state == COLLAPSED) {
            sideButton.animate().x(sideButtonLeftX).setDuration(ANIMATION_DURATION_MS);
        }
        postDelayed(this::onPanelExpanded, ANIMATION_DURATION_MS);
    }

    private boolean isLockedState() {
        return state == LOCKED;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        toolButton = findViewById(R.id.read_tool_button);
        sideButton = findViewById(R.id.read_side_button);
        panel = findViewById(R.id.read_panel);
        panel.setMinimizedProgress((ProgressWheel)findViewById(R.id.read_progress_minimized));
    }

    public void layoutPositions(int left, int top, int right, int bottom) {
        // Phones use a fixed panel height and other devices the measured one. The hidden y of
        // bottom plus 1.2 heights keeps the panel fully off-screen.
        int panelHeight = DeviceUtils.isPhone(getContext())
                ? (int)getContext().getResources().getDimension(R.dimen.read_panel_height)
                : panel.getHeight();
        toolStartY = computeToolTop(bottom);
        toolPressedY = computeToolCenter(panelHeight);
        panelShownY = computePanelY(bottom, panelHeight);
        panelHiddenY = bottom + panel.getHeight() * 1.2f;
        sideButtonLeftX = left + getResources().getDimension(R.dimen.read_tool_margin);
        sideButtonRightX = left + toolButton.getWidth();
        // Test mode shifts both side positions left by a button width and the right one back by
        // the margin; with left 0, width 100 and margin 16, left x goes from 16 to -84 and right x
        // from 100 to 16.
        if (ViewerConstants.readingTestMode) {
            sideButtonLeftX -= toolButton.getWidth();
            sideButtonRightX -= (float)toolButton.getWidth();
            sideButtonRightX += getResources().getDimension(R.dimen.read_tool_margin);
            sideButton.setX(isSidebarState() ? sideButtonRightX : sideButtonLeftX);
        }
        // Snaps views to the positions of the current state without animation.
        panel.setY(isExpandedState() ? panelShownY : panelHiddenY);
        toolButton.setY(isExpandedState() ? toolPressedY : toolStartY);
    }

    public void setPageIndex(int pageIndex) {
        // Only a change is forwarded, so the initial index 0 never reaches the panel through here.
        if (this.pageIndex != pageIndex) {
            panel.setCurrentPage(pageIndex);
        }
        this.pageIndex = pageIndex;
    }

    public void setState(int state) {
        switch (state) {
            case COLLAPSED:
                hidePanel();
                break;
            case LOCKED:
                // Locking applies only while expanded; otherwise the call is ignored and state is
                // unchanged.
                if (!expanded) {
                    return;
                }
                moveSidebarToRight();
                break;
            case EXPANDED:
                expandPanel();
                break;
            case FLOATING:
            case DETACHED:
                // Leaving LOCKED only brings back the side button and records COLLAPSED instead of
                // the requested state.
                if (isLockedState()) {
                    showSidebarOnly();
                    state = COLLAPSED;
                    break;
                }
                collapse();
                break;
        }
        this.state = state;
    }
}
