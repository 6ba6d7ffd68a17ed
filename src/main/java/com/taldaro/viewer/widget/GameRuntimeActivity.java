/*
 * Opens one game content item, chosen by the intent's content_id extra, as a local index.html in a
 * WebView. After each page finishes loading, it injects a script tag for the bundled engine
 * loader, whose onload hands the loader the engine directory as its base URL. The close button
 * finishes the activity, and onDestroy detaches and destroys the WebView.
 */
package com.taldaro.viewer.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.taldaro.orc.R;
import com.taldaro.viewer.game.GameUtils;

public class GameRuntimeActivity extends Activity {
    private static final String FILE_SCHEME = "file://";
    private static final String DEFAULT_ENTRY_PAGE = "index.html";

    private String mContentId;

    private WebView mWebView;
    private String mContentBaseUrl;
    private String mEngineBaseUrl;

    private void injectEngineLoader() {
        if (mWebView != null) {
            mWebView.loadUrl("javascript: (function() {var script = document.createElement('script');"
                            + "script.setAttribute('type', 'text/javascript');"
                            + "script.setAttribute('src', '"
                            + FILE_SCHEME + "/android_asset/engine_loader/engine_loader.js"
                            + "');"
                            + "script.onload = function() { "
                            + " engineLoader.setBaseURL('"
                            + mEngineBaseUrl
                            + "'); "
                            + "};"
                            + "document.getElementsByTagName('head')[0].appendChild(script);})();"
            );
        }
    }

    @Override
    @SuppressLint("SdCardPath")
    public void onCreate(Bundle savedBundle) {
        super.onCreate(savedBundle);
        setContentView(R.layout.activity_widget);
        mContentId = getIntent().getStringExtra("content_id");
        mContentBaseUrl = FILE_SCHEME + GameUtils
                .getGameDirectory("content");
        mEngineBaseUrl = FILE_SCHEME + GameUtils
                .getGameDirectory("engine") + "/";

        findViewById(R.id.widget_close).setOnClickListener(v -> finish());
        mWebView = findViewById(R.id.widget_webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings()
                .setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setAllowContentAccess(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(true);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        WebView.setWebContentsDebuggingEnabled(true);

        mWebView.clearCache(true);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setSaveFormData(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabasePath(
                "/data/data/" + getPackageName() + "/databases/");
        mWebView.setWebChromeClient(new WebChromeClient());
        // onPageFinished runs for every completed page load, so the loader is injected again after
        // each navigation.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                injectEngineLoader();
            }
        });

        String entry = mContentBaseUrl + "/" + mContentId + "/" + DEFAULT_ENTRY_PAGE;
        mWebView.loadUrl(entry);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // The WebView is taken out of its parent before destroy so the layout no longer holds
            // it.
            ViewGroup rawViewGroup = (ViewGroup) mWebView.getParent();
            if (rawViewGroup != null) {
                rawViewGroup.removeView(mWebView);
            }
            mWebView.destroy();
        }
    }
}
