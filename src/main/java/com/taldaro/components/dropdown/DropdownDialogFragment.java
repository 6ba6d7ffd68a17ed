/*
 * Shows a content provider's view as a popup placed just below an anchor view, using a dialog
 * fragment whose window is undimmed, laid out in screen coordinates and given a drawable
 * background. The caller sets the provider, then calls showAsDropdown or showAtOffset. These
 * compute popupX, popupY and popupWidth from the anchor and then show the fragment under the
 * provider's tag. onResume later writes those values into the window attributes, works out the
 * height left below popupY and installs a layout listener that caps the window at that height. The
 * view, its binding and the alignment all come from the provider, so it must be set before
 * showing.
 */
package com.taldaro.components.dropdown;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.components.R;

import uiutil.ViewUtilsKt;

import app.resources3.ResourceAccessor;

import device.DeviceUtils;

public class DropdownDialogFragment extends DialogFragment {

    public @interface Alignment {
    }

    /**
     * Marks popupWidth as unset until computePosition fills it from the dropdown_width dimension.
     */
    private static final int NOT_SET = -1;
    public static final int ALIGN_START = 0;
    public static final int ALIGN_END = 1;
    public static final int ALIGN_CENTER = 2;

    private com.taldaro.components.dropdown.DropdownContent contentProvider;
    private DialogInterface.OnDismissListener dismissListener;
    @DrawableRes
    private int backgroundResId;
    private int popupWidth;
    private int popupX;
    private int popupY;
    /**
     * Screen height minus popupY, set in onResume and read by the layout listener.
     */
    private int availableHeight;
    private int popupHeight;
    private View.OnLayoutChangeListener layoutListener;

    public DropdownDialogFragment() {
        backgroundResId = R.drawable.dropdown_background;
        popupWidth = NOT_SET;
        popupHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Returns null while there is no dialog or the dialog has no window, so callers can run before
     * creation or after teardown.
     */
    private Window getDialogWindow() {
        if (getDialog() == null) {
            return null;
        }
        if (getDialog().getWindow() == null) {
            return null;
        }
        return getDialog().getWindow();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (contentProvider == null) {
            // Recreated by the system (rotation, process restore) without its content: it closes.
            dismissAllowingStateLoss();
            return null;
        }
        return contentProvider.createContentView(inflater, container, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // FLAG_LAYOUT_IN_SCREEN lets the window's x and y line up with the anchor's on-screen
        // location used in computePosition. backgroundResId is read here, so setBackgroundResource
        // only takes effect if it is called before the dialog is created.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setBackgroundDrawableResource(backgroundResId);
        }
        setCancelable(true);
        return dialog;
    }

    public void setContentProvider(com.taldaro.components.dropdown.DropdownContent contentProvider) {
        this.contentProvider = contentProvider;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only reached when onCreateView returned a view, which needs a provider, so
        // contentProvider is non-null here.
        contentProvider.bindContentView(view);
    }

    public void setBackgroundResource(int drawableRes) {
        backgroundResId = drawableRes;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    public void setPopupHeight(int height) {
        popupHeight = height;
    }

    public void setPopupWidth(int width) {
        popupWidth = width;
    }

    /**
     * Unknown alignment values fall into the centered case. With the anchor at x 100, anchor width
     * 200, popup width 300 and no offset: start gives 100, center gives 100 + 100 - 150 = 50, and
     * end gives 100 + 200 - 300 = 0.
     */
    private int computeX(Point location, int xOffset, int anchorWidth, int popupWidth) {
        switch (contentProvider.getAlignment()) {
            case ALIGN_START:
                return location.x + xOffset;

            default:
            case ALIGN_CENTER:
                return location.x + xOffset + anchorWidth / 2 - popupWidth / 2;

            case ALIGN_END:
                return location.x + xOffset + anchorWidth - popupWidth;
        }
    }

    /**
     * The width default is filled only once, so a width from setPopupWidth or from an earlier call
     * is kept. popupY is the anchor's bottom plus the offsets; e.g. top 400, height 48, yOffset 0
     * and dropdown_offset 8 give 456. The anchor must already be measured, or its sizes read as
     * zero.
     */
    private void computePosition(View anchorView, int xOffset, int yOffset) {
        if (popupWidth == NOT_SET) {
            popupWidth = (int) ResourceAccessor.getDimension(anchorView.getContext(), R.dimen.dropdown_width);
        }
        Point location = ViewUtilsKt.locationOnScreen(anchorView);
        int anchorWidth = anchorView.getMeasuredWidth();
        int offset = (int) anchorView.getResources().getDimension(R.dimen.dropdown_offset);
        this.popupX = computeX(location, xOffset, anchorWidth, popupWidth);
        this.popupY = location.y + yOffset + anchorView.getMeasuredHeight() + offset;
    }

    public void showAsDropdown(FragmentManager fm, View anchorView) {
        computePosition(anchorView, 0, 0);
        show(fm, contentProvider.getTag());
    }

    public void showAtOffset(FragmentManager fm, View anchorView, int xOffset, int yOffset) {
        computePosition(anchorView, xOffset, yOffset);
        show(fm, contentProvider.getTag());
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs the caller's listener after the fragment has handled its own dismissal.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // e.g. a screen height of 1920 and a popupY of 456 leave 1464 pixels for the popup.
        availableHeight = DeviceUtils.getScreenHeight(requireContext()) - popupY;
        applyWindowAttributes();
        addLayoutListener();
    }

    /**
     * The previous listener is removed first, so repeated onResume calls leave at most one of
     * these listeners attached.
     */
    public void addLayoutListener() {
        Window window = getDialogWindow();
        if (window != null) {
            window.getDecorView().getRootView().removeOnLayoutChangeListener(layoutListener);
            window.getDecorView().getRootView().addOnLayoutChangeListener(layoutListener = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // once the window grows taller than the space below the anchor, clamp it and stop listening
                    if (availableHeight < window.getDecorView().getRootView().getMeasuredHeight()) {
                        window.setLayout(popupWidth, availableHeight);
                        window.getDecorView().getRootView().removeOnLayoutChangeListener(this);
                    }
                }
            });
        }
    }

    /**
     * Sets the height to the smaller of the space below popupY and the content height, and keeps
     * the current width.
     */
    public void updateHeight() {
        Window window = getDialogWindow();
        if (window != null) {
            int height = computeMaxHeight(window);
            window.setLayout(popupWidth, height);
        }
    }

    /**
     * With WRAP_CONTENT the decor view is measured and its height used; otherwise the fixed
     * popupHeight is used. e.g. 1464 available and content of 600 gives 600, while content of 2000
     * gives 1464.
     */
    private int computeMaxHeight(Window window) {
        int availableHeight = DeviceUtils.getScreenHeight(requireContext()) - popupY;
        int contentHeight = popupHeight == ViewGroup.LayoutParams.WRAP_CONTENT
                ? ViewUtilsKt.measureSize(window.getDecorView()).getSecond().intValue()
                : popupHeight;

        return Math.min(availableHeight, contentHeight);
    }

    private void applyWindowAttributes() {
        Window window = getDialogWindow();
        if (window != null) {
            // TOP | LEFT gravity makes x and y absolute offsets from the screen's top-left corner
            // rather than from its center.
            window.setGravity(Gravity.TOP | Gravity.LEFT);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.x = popupX;
            wlp.y = popupY;
            wlp.width = popupWidth;
            // A WRAP_CONTENT height leaves the window's own height attribute untouched.
            if (popupHeight != ViewGroup.LayoutParams.WRAP_CONTENT) {
                wlp.height = popupHeight;
            }

            window.setAttributes(wlp);
        }
    }
}
