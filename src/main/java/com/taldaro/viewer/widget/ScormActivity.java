/*
 * Opens a content package whose imsmanifest.xml lies in the intent's path directory and loads the
 * first resource with an href as the start page. Every WebView request is recorded with its time.
 * Requests not starting with the package path or http are answered by reading the file straight
 * from disk. Downloads go to DownloadManager for http URLs and to FileOpener for file URLs. Any
 * other scheme reopens the last intercepted URL if it came within 2 seconds.
 */
package com.taldaro.viewer.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.fenvezo.media.MimeTypes;
import com.taldaro.viewer.ViewerConfig;

import app.coreutils2.FileOpener;
import app.xml.XmlDocumentLoader;
import device.DeviceUtils;
import com.taldaro.orc.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import lib.xmlparser.LObject;

public class ScormActivity extends Activity {
    private static final String MANIFEST_FILE = "imsmanifest.xml";
    private static final String ENCODING_UTF8 = "utf-8";
    private static final String FILE_SCHEME = "file://";

    private long mLastRequestTime = System.currentTimeMillis();
    private String mCurrentUrl;
    private WebView mWebView;

    /**
     * The saved file name is guessed from the URL, content disposition and MIME type. The file
     * goes to the public Downloads directory with a notification that stays after completion.
     */
    private void downloadFile(String reqUrl, String contentDisposition, String mimeType) {
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(reqUrl));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(reqUrl, contentDisposition, mimeType));
        downloadManager.enqueue(request);
    }

    /**
     * The path is joined to the manifest name and to hrefs with no separator, so it must end with
     * one: /pkg/ with href index.html gives /pkg/index.html. Only the first resource that has an
     * href counts. With no resources element or no href, the result is null.
     */
    private String parseIndexPage(String path) {
        String manifestPath = path + MANIFEST_FILE;
        XmlDocumentLoader loader = new XmlDocumentLoader();
        LObject xml = loader.parseFile(manifestPath)
                .getChildObject("manifest");
        String indexPage = null;
        if (xml.getChildObject("resources") != null) {
            for (LObject resource : xml.getChildObject("resources")
                    .getChildArray("resource")) {
                String resourceHref = resource.getValue("href");
                if (resourceHref != null) {
                    indexPage = path + resourceHref;
                    break;
                }
            }
        }
        return indexPage;
    }

    private String toLocalPath(String orig) {
        return orig.replaceFirst(FILE_SCHEME, "");
    }

    private WebResourceResponse buildLocalResponse(
            String fileUrl) {
        // The MIME type is chosen from the URL. A missing file gives null, which leaves the
        // request to the WebView's normal loading.
        String mime = MimeTypes.getMimeType(fileUrl);
        File fileForLocal = new File(getFilePath(fileUrl));
        try {
            return new WebResourceResponse(mime, ENCODING_UTF8,
                    new FileInputStream(fileForLocal));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    @SuppressLint({"SdCardPath", "SetJavaScriptEnabled"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        DeviceUtils.setupActivity(this, ViewerConfig.activityMode);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scorm);
        String path = getIntent().getStringExtra("path");
        mWebView = findViewById(R.id.scorm_webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setAllowContentAccess(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings()
                .setAllowUniversalAccessFromFileURLs(false);
        mWebView.clearCache(true);
        WebView.setWebContentsDebuggingEnabled(true);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setSaveFormData(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebChromeClient(new FullscreenChromeClient(this));
        mWebView.setWebViewClient(new WebViewClient() {
            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(
                    WebView view, String url) {
                // Recorded before the branch so the download listener can fall back to the most
                // recent request of any kind.
                mLastRequestTime = System.currentTimeMillis();
                mCurrentUrl = url;
                if (isExternalUrl(url)) {
                    return super.shouldInterceptRequest(view, url);
                }
                return buildLocalResponse(url);
            }

            private boolean isExternalUrl(String url) {
                // A URL starting with the package path or with http is left to the WebView's own
                // loading; only other URLs go through buildLocalResponse.
                return url.startsWith(path) || url.startsWith("http");
            }
        });
        mWebView.setDownloadListener((reqUrl, userAgent, contentDisposition, mimeType, contentLength) -> {
            // Lower-casing is only for the scheme test; the original URL is what gets downloaded
            // or opened.
            if (reqUrl.toLowerCase().startsWith("http")) {
                downloadFile(reqUrl, contentDisposition, mimeType);
            } else if (reqUrl.toLowerCase().startsWith("file")) {
                FileOpener.openFile(ScormActivity.this,
                        toLocalPath(reqUrl), mimeType);
            } else if (isRecentRequest()) {
                FileOpener.openFile(ScormActivity.this,
                        toLocalPath(mCurrentUrl), mimeType);
            }
        });

        String indexFile = parseIndexPage(path);
        mWebView.loadUrl(FILE_SCHEME + indexFile);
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

    private boolean isRecentRequest() {
        // Requires a recorded URL and a last request under 2000 ms ago. A request at 10000 ms and
        // a download at 11500 ms give 1500, so true; at 12500 ms it is false.
        return mCurrentUrl != null
                && 2000L > (System.currentTimeMillis() - mLastRequestTime);
    }

    private static String getFilePath(String filename) {
        return filename.replaceFirst(FILE_SCHEME, "");
    }
}
