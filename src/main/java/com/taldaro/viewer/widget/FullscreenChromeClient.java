/*
 * Shows a web page's custom view, such as fullscreen video, by wrapping it in a black container
 * laid over the activity's decor view and setting the window's fullscreen flag. Hiding it removes
 * the container, clears the flag and restores the orientation saved at show time. Only one custom
 * view is shown at a time, and onHideCustomView does nothing unless one is showing.
 */
package com.taldaro.viewer.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class FullscreenChromeClient extends WebChromeClient {
    /**
     * Shared match-parent params, used both for the view inside the container and for the
     * container inside the decor view.
     */
    private static final FrameLayout.LayoutParams FULLSCREEN_PARAMS = new FrameLayout.LayoutParams
            (
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

    private final Activity mActivity;
    private final ViewGroup mDecorView;

    private View mCustomView;
    private ViewGroup mCustomViewContainer;
    private CustomViewCallback mCustomViewCallback;
    private int mOriginalOrientation;

    public FullscreenChromeClient(Activity activity) {
        mActivity = activity;
        mDecorView = (ViewGroup) activity.getWindow()
                .getDecorView();
    }

    /**
     * Clearing the flag also resets the custom view's system UI visibility to 0. For that reason
     * onHideCustomView calls this before nulling mCustomView.
     */
    private void setFullscreenFlag(boolean isFull) {
        Window window = mActivity.getWindow();

        WindowManager.LayoutParams layoutParams = window
                .getAttributes();

        if (isFull) {
            layoutParams.flags |= WindowManager.LayoutParams
                    .FLAG_FULLSCREEN;

        } else {
            layoutParams.flags &= ~WindowManager.LayoutParams
                    .FLAG_FULLSCREEN;
            if (mCustomView != null) {
                mCustomView.setSystemUiVisibility(0);
            }
        }
        window.setAttributes(layoutParams);
    }

    @Override
    public void onHideCustomView() {
        if (mCustomView == null) {
            return;
        }
        setFullscreenFlag(false);

        mDecorView.removeView(mCustomViewContainer);
        mCustomViewContainer = null;
        mCustomView = null;
        // The page's callback is told only after the container has left the decor view.
        mCustomViewCallback.onCustomViewHidden();

        mActivity.setRequestedOrientation(mOriginalOrientation);

        super.onHideCustomView();
    }

    @Override
    public boolean onJsAlert(WebView view, String url,
                             String message,
                             JsResult result) {
        // alerts mentioning LMS are confirmed without being shown
        if (message.contains("LMS")) {
            result.confirm();
            return true;
        }
        // Returning false leaves every other alert to the WebView's default handling.
        return false;
    }

    @Override
    public void onShowCustomView(View view,
                                 CustomViewCallback callback) {
        // A second request while one view is showing is refused at once through its own callback,
        // leaving the first view in place.
        if (mCustomView != null) {
            callback.onCustomViewHidden();
            return;
        }

        mCustomView = view;
        mCustomViewCallback = callback;
        // Saved before anything changes so onHideCustomView can restore it.
        mOriginalOrientation = mActivity.getRequestedOrientation();

        mCustomViewContainer = new FullscreenContainer(mActivity);
        mCustomViewContainer.addView(view, FULLSCREEN_PARAMS);
        mDecorView.addView(mCustomViewContainer, FULLSCREEN_PARAMS);

        setFullscreenFlag(true);

        super.onShowCustomView(view, callback);
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation,
                                 CustomViewCallback callback) {
        // The requested orientation is ignored; this behaves like the two-argument form.
        onShowCustomView(view, callback);
    }

    /**
     * Black backdrop whose onTouchEvent always returns true, so touches its children leave
     * unhandled stop here instead of reaching views underneath.
     */
    private static class FullscreenContainer extends FrameLayout {
        public FullscreenContainer(Context context) {
            super(context);
            setBackgroundResource(android.R.color.black);
        }

        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }
}
