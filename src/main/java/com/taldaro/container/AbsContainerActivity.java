/*
 * Base for content activities that open a downloaded book. It checks that the launching intent
 * carries a book id and an XML URL for a book that the download store lists for the current user.
 * Each live instance stays in ActivityStack from onCreate to onDestroy. A single static flag,
 * shared by every subclass, records whether the last destroyed instance was finishing.
 */
package com.taldaro.container;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.taldaro.activity.ActivityStack;
import com.taldaro.database.DownloadStore;

import session.UserSession;

public abstract class AbsContainerActivity extends AbsPurchaseActivity {
    // True when the last instance was destroyed without finishing (e.g. recreated).
    private static boolean keepAlive;

    /**
     * Fails when either extra is missing or empty, and then fails again when the book is not
     * listed as downloaded for the current user id.
     */
    protected boolean hasRequiredExtras(final Intent intent) {
        String xmlUrl = intent.getStringExtra("xmlUrl");
        String bid = intent.getStringExtra("bid");
        if (!bothNonEmpty(bid, xmlUrl)) {
            return false;
        }

        if (!isPurchased(bid)) {
            return false;
        }

        return true;
    }

    protected boolean isPurchased(final String bid) {
        return DownloadStore.getInstance(this).isDownloaded(UserSession.getUserId(this), bid);
    }

    protected boolean hasScheme(final Intent intent, final String scheme) {
        if (intent == null) {
            return false;
        }

        final Uri data = intent.getData();
        if (data == null) {
            return false;
        }

        return scheme.equals(data.getScheme());
    }

    protected boolean isKeepAlive() {
        return keepAlive;
    }

    protected boolean bothNonEmpty(final String p1, final String p2) {
        return p1 != null && p1.length() > 0 && p2 != null && p2.length() > 0;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.add(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AbsContainerActivity.keepAlive = !isFinishing();
        // A destroyed instance leaves the stack also when it is recreated (a configuration
        // change); the new instance adds itself in onCreate.
        ActivityStack.remove(this);
    }
}
