// Stand-in for com.android.vending.billing.lib.IabHelper, Google's in-app billing v3 sample helper
// (not served by any registry); written from its callers in com.taldaro.container. There is no
// store behind it: setup succeeds, every product is unpaid, and a purchase flow ends with
// BILLING_RESPONSE_RESULT_USER_CANCELED. Only a test's own call to setPaidSkusForTest marks
// products as paid.
package com.android.vending.billing.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    public static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;
    private static final String TAG = "IabHelper";

    private static final Set<String> paidSkus = Collections.synchronizedSet(new HashSet<>());

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    private final Context context;
    private boolean debugLogging;
    private boolean setupDone;
    private boolean disposed;
    private int pendingRequestCode = -1;
    private String pendingSku;
    private String pendingPayload;
    private OnIabPurchaseFinishedListener pendingListener;

    public IabHelper(Context context, String base64PublicKey) {
        this.context = context.getApplicationContext();
    }

    /** For tests only: the SKUs (lower case) that count as bought from now on. */
    public static void setPaidSkusForTest(Set<String> skus) {
        paidSkus.clear();
        for (String sku : skus) {
            paidSkus.add(sku.toLowerCase(Locale.US));
        }
    }

    public void enableDebugLogging(boolean enable) {
        debugLogging = enable;
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        checkNotDisposed();
        setupDone = true;
        log("setup finished");
        if (listener != null) {
            listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
        }
    }

    /**
     * Starts a purchase. With no store screen to open, the answer is handed at once to
     * handleActivityResult with requestCode: a paid SKU answers ITEM_ALREADY_OWNED, any other one
     * USER_CANCELED.
     */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
            OnIabPurchaseFinishedListener listener, String extraData) {
        checkNotDisposed();
        if (!setupDone) {
            listener.onIabPurchaseFinished(new IabResult(-1008, "Billing not set up."), null);
            return;
        }
        pendingRequestCode = requestCode;
        pendingSku = sku;
        pendingPayload = extraData;
        pendingListener = listener;
        log("purchase flow for " + sku);
        handleActivityResult(requestCode, paidSkus.contains(sku) ? Activity.RESULT_OK : Activity.RESULT_CANCELED, new Intent());
    }

    /** Returns false when requestCode is not the one of the purchase in flight. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != pendingRequestCode || pendingListener == null) {
            return false;
        }
        OnIabPurchaseFinishedListener listener = pendingListener;
        String sku = pendingSku;
        pendingListener = null;
        pendingRequestCode = -1;
        if (resultCode == Activity.RESULT_OK && paidSkus.contains(sku)) {
            listener.onIabPurchaseFinished(
                    new IabResult(BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED, "Item already owned."),
                    new Purchase(sku, "", pendingPayload));
        } else {
            listener.onIabPurchaseFinished(
                    new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "User canceled."), null);
        }
        return true;
    }

    /** Lists which of skus are owned: only those a test marked paid. */
    public void queryInventoryAsync(boolean querySkuDetails, List<String> skus,
            QueryInventoryFinishedListener listener) {
        checkNotDisposed();
        Inventory inventory = new Inventory();
        if (skus != null) {
            for (String sku : skus) {
                String key = sku.toLowerCase(Locale.US);
                if (paidSkus.contains(key)) {
                    inventory.addPurchase(new Purchase(key, "", ""));
                }
            }
        }
        listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refreshed."), inventory);
    }

    public void dispose() {
        setupDone = false;
        disposed = true;
        pendingListener = null;
    }

    private void checkNotDisposed() {
        if (disposed) {
            throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
        }
    }

    private void log(String message) {
        if (debugLogging) {
            Log.d(TAG, message);
        }
    }
}
