/*
 * Shows a bundled rta-viewer page in a WebView, passing the intent's path extra as its filename
 * query parameter. It exposes to the page's JavaScript an object named rtaContentProvider that
 * returns text files read from under ContentPaths.resourcePath. When the page closes its window,
 * the activity finishes.
 */
package com.taldaro.viewer.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.io.File;
import java.io.IOException;

import app.coreutils.FileHelper;
import com.taldaro.orc.R;
import device.DeviceUtils;
import com.taldaro.viewer.ViewerConfig;
import com.taldaro.viewer.util.ContentPaths;

public class RtaActivity extends Activity {
    private WebView mWebView;

    @Override
    @SuppressLint({"SdCardPath", "SetJavaScriptEnabled"})
    public void onCreate(Bundle savedBundle) {
        DeviceUtils.setupActivity(this, ViewerConfig.activityMode);
        super.onCreate(savedBundle);
        setContentView(R.layout.activity_rta);
        String path = getIntent().getStringExtra("path");

        mWebView = findViewById(R.id.rta_webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setAllowContentAccess(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        mWebView.clearCache(true);
        WebView.setWebContentsDebuggingEnabled(true);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setSaveFormData(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onCloseWindow(WebView window) {
                super.onCloseWindow(window);
                finish();
            }
        });

        mWebView.addJavascriptInterface(new JsContentProvider(),
                "rtaContentProvider");

        mWebView.loadUrl("file:///android_asset/rta-viewer/index.html?filename=" + path);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // Detached from its parent before destroy so the layout no longer references it.
            ViewGroup rawViewGroup = (ViewGroup) mWebView.getParent();
            if (rawViewGroup != null) {
                rawViewGroup.removeView(mWebView);
            }
            mWebView.destroy();
        }
    }

    static final class JsContentProvider {
        public JsContentProvider() {}

        @JavascriptInterface
        public String getContent(String path) {
           String target = ContentPaths.resourcePath
                   + path.replace(".xml", ".ipf");
           if (!isWithinResourcePath(target)) {
               return null;
           }
           return FileHelper.readTextFile(target);
        }

        /**
         * Compares canonical paths, so .. segments and symbolic links are resolved before the
         * prefix test. Canonical paths drop a trailing separator, so when the configured root ends
         * with one it is put back; this way /res/ does not match a sibling such as /resources/x.
         * Any IOException counts as outside.
         */
        private static boolean isWithinResourcePath(String target) {
            try {
                String root = ContentPaths.resourcePath;
                String base = new File(root).getCanonicalPath();
                if (root.isEmpty() || root.endsWith("/") || root.endsWith(File.separator)) {
                    if (!base.endsWith(File.separator)) {
                        base += File.separator;
                    }
                }
                return new File(target).getCanonicalPath().startsWith(base);
            } catch (IOException e) {
                return false;
            }
        }
    }
}
