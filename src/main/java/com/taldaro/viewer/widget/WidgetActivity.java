/*
 * Displays an HTML widget from the directory in the intent's path extra. It starts at the page
 * named by the index extra, or at index.html when that extra is missing or empty. After each page
 * load it injects the bundled memento.js and calls memento.bootStrap once the script loads. A
 * close button finishes the activity when the layout has one, and onDestroy detaches and destroys
 * the WebView.
 */
package com.taldaro.viewer.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.taldaro.orc.R;
import device.DeviceUtils;
import com.taldaro.viewer.ViewerConfig;

public class WidgetActivity extends Activity implements View.OnClickListener {
    private static final String FILE_SCHEME = "file://";
    private static final String DEFAULT_PAGE = "index.html";

    private String mContentPath;
    private String mEntryPage;

    private WebView mWebView;

    private void injectMementoLoader() {
        if (mWebView != null) {
            mWebView.loadUrl("javascript: (function() { " +
                    "var script = document.createElement('script');" +
                    "script.setAttribute('type', 'text/javascript');" +
                    "script.setAttribute('src', "
                    + "'" + FILE_SCHEME + "/android_asset/js/memento.js"
                    + "');"
                    + "script.onload = function() { memento.bootStrap(); };"
                    +
                    "document.getElementsByTagName('head')[0].appendChild(script);" +
                    "})()");
        }
    }

    @Override
    public void onClick(View view) {
        // Only the close button id finishes the activity; other clicks are ignored.
        if (R.id.widget_close == view.getId()) {
            finish();
        }
    }

    @Override
    @SuppressLint("SdCardPath")
    public void onCreate(Bundle savedBundle) {
        DeviceUtils.setupActivity(this, ViewerConfig.activityMode);
        super.onCreate(savedBundle);
        super.setContentView(R.layout.activity_widget);
        mContentPath = getIntent().getStringExtra("path");
        mEntryPage = getIntent().getStringExtra("index");
        if (TextUtils.isEmpty(mEntryPage)) {
            mEntryPage = DEFAULT_PAGE;
        }

        mWebView = findViewById(R.id.widget_webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setAllowContentAccess(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        mWebView.getSettings()
                .setAllowUniversalAccessFromFileURLs(false);
        mWebView.clearCache(true);
        WebView.setWebContentsDebuggingEnabled(true);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setSaveFormData(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabasePath(
                "/data/data/" + getPackageName() + "/databases/");
        mWebView.setWebChromeClient(new WebChromeClient());
        // onPageFinished fires on every completed load, so the loader is injected again after each
        // navigation inside the widget.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                injectMementoLoader();
            }
        });

        mWebView.loadUrl(FILE_SCHEME + mContentPath + mEntryPage);

        // getIdentifier returns 0 when the package has no id named widget_close, and findViewById
        // returns null when the layout lacks the view. In either case no listener is set.
        if (getResources().getIdentifier("widget_close",
                "id", getPackageName()) != 0) {
            if (findViewById(R.id.widget_close) != null) {
                findViewById(R.id.widget_close).setOnClickListener(this);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            ViewGroup rawViewGroup = (ViewGroup) mWebView.getParent();
            if (rawViewGroup != null) {
                rawViewGroup.removeView(mWebView);
            }
            mWebView.destroy();
        }
    }
}
