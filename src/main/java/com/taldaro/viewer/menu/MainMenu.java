/*
 * Drives a bottom menu view through a numbered state machine held in menuState, handing each
 * visual change to a MenuController. Clicks, a drawing-start event, a layout-initialized event and
 * taps in read mode move the state. They also start or stop an auto-hide timer in AutoHideHandler.
 * When that timer fires, the menu fades to a dimmed alpha, and any click restores full alpha.
 * Entering and leaving read mode post events that QuizTool listens to. onFinishInflate must run
 * before clicks or layout, because both use the controller and handler it creates.
 */
package com.taldaro.viewer.menu;

import android.Manifest;
import android.animation.Animator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.fenvalio.utils.DebouncedClickListener;
import com.taldaro.event.AudioEvents;
import com.fenvezo.wrapper.EventBusHolder;
import app.coreutils2.PermissionUtils;
import com.taldaro.util.hardware.HardwareUtils;
import com.taldaro.viewer.R;
import com.taldaro.viewer.ViewerConstants;
import com.taldaro.viewer.read.ReadModeChecker;
import com.taldaro.viewer.util.QuizPageHelper;
import com.squareup.otto.Subscribe;

import app.event.DrawerEvents;
import events.MenuEvents;
import app.event.PageEvents;
import events.DrawingEvents;

import launcher.IntentLauncher;

import java.lang.ref.WeakReference;

import ui.dialog.MessageDialog;
import ui.dialog.ToastHelper;

import events.ViewerEvents;

public class MainMenu extends FrameLayout implements View.OnClickListener {

    /**
     * Alpha applied by the auto-hide fade; FULL_ALPHA doubles as scale 1 when the menu is
     * restored.
     */
    private static final float DIMMED_ALPHA = 0.25f;
    private static final float FULL_ALPHA = 1;
    /**
     * The menu dims 4.5 seconds after the timer was last reset.
     */
    private static final int HIDE_DELAY_MS = 4500;
    private static final int ANIM_DURATION_MS = 480;

    private MenuController menuController;
    private AutoHideHandler hideHandler;

    // 1 compact, 2 advanced, 3 read mode, 4 read mode minimized, 5 settings, 6 settings while drawing
    private int menuState = 1;
    /**
     * Height of the menu minus the read bar height, computed in onLayout; in read mode, taps above
     * it minimize the bar.
     */
    private int touchLimitY;
    /**
     * Derived from this view's own bounds on every layout and checked before settings open.
     */
    private int orientation;
    /**
     * False until the first onLayout; page changes are ignored until then.
     */
    private boolean layoutDone = false;

    public MainMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The page range comes from QuizPageHelper; when read mode is allowed, the auto-hide timer is
     * stopped so the bar stays undimmed, and ReadMinimizeShownEvent makes QuizTool use its docked
     * position.
     */
    private void startReadMode() {
        int first = QuizPageHelper.getInstance(getContext()).getStartPage();
        int second = QuizPageHelper.getInstance(getContext()).getEndPage();
        if (ReadModeChecker.canEnterReadMode(getContext(), first, second)) {
            menuState = 3;
            menuController.showReadMode();
            hideHandler.removeMessages(0);
            EventBusHolder.post(new MenuEvents.ReadMinimizeShownEvent());
        } else {
            Toast.makeText(getContext(),
                    getContext().getString(R.string.read_mode_unavailable), Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * True for advanced (2), read mode (3) and both settings states (5, 6); compact (1) and
     * minimized read mode (4) count as collapsed.
     */
    public boolean isMenuExpanded() {
        return menuState == 2 ||
                menuState == 5 ||
                menuState == 6 ||
                menuState == 3;
    }

    /**
     * Collapses one level: advanced and settings return to 1, read mode becomes minimized rather
     * than exiting, and states 1 and 4 stay as they are; the auto-hide timer is not touched.
     */
    public void collapseMenu() {
        switch (menuState) {
            case 2:
                menuState = 1;
                menuController.hideAdvanced();
                break;
            case 5:
            case 6:
                menuState = 1;
                menuController.hideSettings();
                break;
            case 3:
                menuState = 4;
                menuController.minimizeReadMode();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusHolder.register(this);
    }

    @Override
    public void onClick(View view) {
        // Each branch sets menuState before calling the controller; opening a panel removes
        // message 0 so the menu stays undimmed, and closing one restarts the 4.5 second timer.
        final int viewId = view.getId();

        if (viewId == R.id.menu_more) {
            if (menuState == 2) {
                menuState = 1;
                menuController.hideAdvanced();
                hideHandler.resetHideTimer();
            } else {
                menuState = 2;
                menuController.showAdvanced();
                hideHandler.removeMessages(0);
            }

        } else if (viewId == R.id.menu_home) {
            IntentLauncher.launchHome(getContext());

        } else if (viewId == R.id.menu_camera) {
            if (HardwareUtils.hasCamera(getContext())) {
                IntentLauncher.openCamera(getContext(), null);
            } else {
                ToastHelper.ToastMessages.show(getContext(), R.string.camera_not_available);
            }

        } else if (viewId == R.id.menu_settings) {
            // orientation comes from the last onLayout, so settings open only when the menu is
            // taller than wide.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                menuState = 5;
                menuController.showSettings();
                hideHandler.removeMessages(0);
            } else {
                MessageDialog dialog = new MessageDialog(getContext(), R.string.settings_portrait_only);
                // ColorDrawable(0) is fully transparent, so only the dialog content shows, and the
                // dialog closes itself after 2700 ms.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.show();
                dialog.dismissAfter(2700);
            }
        } else if (viewId == R.id.menu_record) {
            // Before Android M, permissions are granted at install time, so recording starts
            // without a runtime check.
            if (PermissionUtils.isPermissionGranted(getContext(), Manifest.permission.RECORD_AUDIO)
                    || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                EventBusHolder.post(new AudioEvents.RecordAudioEvent());
            } else {
                EventBusHolder.post(new MenuEvents.PermissionRequestEvent(
                        Manifest.permission.RECORD_AUDIO, 5000));
            }

        } else if (viewId == R.id.menu_settings_close) {
            menuState = 1;
            menuController.hideSettings();
            hideHandler.resetHideTimer();

        } else if (viewId == R.id.menu_settings_reopen) {
            menuState = 5;
            menuController.showSettings();
            hideHandler.removeMessages(0);

        } else if (viewId == R.id.menu_read_mode) {
            startReadMode();

        } else if (viewId == R.id.menu_read_mode_exit) {
            menuState = 1;
            menuController.exitReadMode();
            hideHandler.resetHideTimer();
            EventBusHolder.post(new MenuEvents.ReadMinimizeHiddenEvent());

        } else if (viewId == R.id.menu_read_mode_minimize) {
            menuState = 4;
            menuController.minimizeReadMode();
            hideHandler.resetHideTimer();

        } else if (viewId == R.id.menu_read_mode_restore) {
            menuState = 3;
            menuController.showReadMode();
            hideHandler.removeMessages(0);

        } else if (viewId == R.id.menu_action) {
            EventBusHolder.post(new MenuEvents.MenuActionEvent());
        }

        // Whatever was clicked, a running dim animation is cancelled and the menu returns to scale
        // 1 and full alpha over 480 ms.
        if (hideHandler != null && hideHandler.getAnimator() != null) {
            hideHandler.getAnimator().cancel();
        }
        setScaleX(FULL_ALPHA);
        setScaleY(FULL_ALPHA);
        animate().alpha(FULL_ALPHA).setInterpolator(new AccelerateInterpolator())
                .setDuration(ANIM_DURATION_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusHolder.unregister(this);
    }

    @Subscribe
    public void onDrawingStart(DrawingEvents.DrawingStarted event) {
        // Drawing while settings are open shrinks them into state 6; in every other state the
        // event has no effect.
        if (menuState == 5) {
            menuState = 6;
            menuController.shrinkSettings();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Created here, before any click or layout can use them.
        menuController = new MenuController(this);
        hideHandler = new AutoHideHandler(this);

        findViewById(R.id.menu_more).setOnClickListener(this);
        findViewById(R.id.menu_home).setOnClickListener(this);
        findViewById(R.id.menu_camera).setOnClickListener(this);
        findViewById(R.id.menu_record).setOnClickListener(this);
        findViewById(R.id.menu_settings).setOnClickListener(this);
        findViewById(R.id.menu_settings_close).setOnClickListener(this);
        findViewById(R.id.menu_settings_reopen).setOnClickListener(this);
        findViewById(R.id.menu_read_mode).setOnClickListener(this);
        findViewById(R.id.menu_read_mode_exit).setOnClickListener(this);
        findViewById(R.id.menu_read_mode_minimize).setOnClickListener(this);
        findViewById(R.id.menu_read_mode_restore).setOnClickListener(this);
        findViewById(R.id.menu_action).setOnClickListener(this);

        // In read-mode-only builds the timer is not started; onLayoutInitialized switches straight
        // to read mode instead.
        if (!ViewerConstants.READ_MODE_ONLY) {
            hideHandler.resetHideTimer();
        }
        Button minimizedButton = findViewById(R.id.menu_minimized);
        // This button bypasses onClick, so it only posts its event, and the debounced listener
        // filters repeated taps.
        minimizedButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                if (view.getId() == R.id.menu_minimized) {
                    EventBusHolder.post(new ViewerEvents.ButtonActionEvent());
                }
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // On the first layout and whenever the bounds change, the controller gets the new bounds
        // and touchLimitY is recomputed; for example, height 1200 and a 96 px read bar give 1104,
        // and the pivot goes to x 0 and the bottom coordinate.
        if (changed || !layoutDone) {
            menuController.onMenuLayout(left, top, right, bottom);
            touchLimitY = (int) ((bottom - top)
                    - getResources().getDimension(R.dimen.menu_read_bar_height));
            layoutDone = true;
            setPivotX(0.0f);
            setPivotY(bottom);
        }
        // Wider than tall counts as landscape, so a square menu counts as portrait; for example,
        // 1280 by 800 is landscape.
        orientation = (right - left) > (bottom - top)
                ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
    }

    @Subscribe
    public void onLayoutInitialized(DrawerEvents.LayoutInitialized event) {
        // Read-mode-only builds enter read mode once the layout is initialized, unless already in
        // state 3 or 4; unlike startReadMode, no ReadMinimizeShownEvent is posted here.
        if (ViewerConstants.READ_MODE_ONLY) {
            if (3 != menuState
                    && 4 != menuState) {

                menuState = 3;
                menuController.showReadMode();
            }
        }
    }

    @Subscribe
    public void onPageChanged(PageEvents.SpreadChanged event) {
        if (layoutDone) {
            menuController.updatePage(event.page);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap above the read bar while in read mode minimizes the view and restarts the timer;
        // menuState becomes 4, and the event still goes to super.
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && menuState == 3
                && event.getY() < touchLimitY) {

            menuState = 4;
            menuController.minimizeReadMode();
            hideHandler.resetHideTimer();
        }
        return super.onTouchEvent(event);
    }

    /**
     * Static with a weak reference, so a queued delayed message does not hold the menu; it is
     * built in onFinishInflate, so Handler() uses that thread's looper, and only message 0 is
     * used.
     */
    private static class AutoHideHandler extends Handler {

        private WeakReference<MainMenu> menuRef;
        private ViewPropertyAnimator animator;

        public AutoHideHandler(MainMenu menu) {
            menuRef = new WeakReference<>(menu);
        }

        public ViewPropertyAnimator getAnimator() {
            return animator;
        }

        /**
         * Replaces any pending message, so the 4.5 second delay counts from this call.
         */
        public void resetHideTimer() {
            removeMessages(0);
            sendEmptyMessageDelayed(0, HIDE_DELAY_MS);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the menu has been collected, the message is dropped.
            if (menuRef == null || menuRef.get() == null) {
                return;
            }
            // Kept so onClick can cancel the fade; the end listener clears it.
            animator = menuRef.get().animate();
            animator.setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    AutoHideHandler.this.animator = null;
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }

                @Override
                public void onAnimationStart(Animator animator) {
                }
            });
            // Fades to 0.25 alpha while holding scale at 1, over 480 ms.
            animator.alpha(DIMMED_ALPHA)
                    .scaleX(FULL_ALPHA).scaleY(FULL_ALPHA)
                    .setInterpolator(new AccelerateInterpolator())
                    .setDuration(ANIM_DURATION_MS);
        }

    }

}
