/*
 * Base activity that runs in-app purchases through a PurchaseHelper kept for the activity's
 * lifetime. onCreate builds and starts the helper only when billing is available. startPurchase
 * records the product as pending and launches the flow with request code 10001. The result comes
 * back through onActivityResult to the helper, which reports to onIabPurchaseFinished; that method
 * passes the pending product to onPurchaseSucceeded or calls onPurchaseFailed. onDestroy disposes
 * a helper that finished setup and then drops it.
 */
package com.taldaro.container;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.vending.billing.lib.IabHelper;
import com.android.vending.billing.lib.IabResult;
import com.android.vending.billing.lib.Purchase;
import com.taldaro.AppEnvironment;
import com.taldaro.container.model.Product;
import com.taldaro.orc.R;

import java.util.ArrayList;
import java.util.Locale;

public abstract class AbsPurchaseActivity extends AppCompatActivity
        implements IabHelper.OnIabPurchaseFinishedListener {
    private PurchaseHelper billingHelper;

    /**
     * Setup success is forwarded only if the helper still exists. A failed or null result leaves
     * the helper not set up, so startPurchase keeps showing the unavailable toast.
     */
    private void handleSetupResult(final IabResult result) {
        if (result == null || !result.isSuccess()) {
            return;
        }

        if (billingHelper != null) {
            billingHelper.onSetupSucceeded();
        }
    }

    public abstract void onPurchaseSucceeded(final Product product);

    public abstract void onPurchaseFailed();

    public void startPurchase(final Product product) {
        if (billingHelper == null || !billingHelper.isSetup()) {
            Toast.makeText(
                    this,
                    getString(R.string.billing_unavailable),
                    Toast.LENGTH_LONG)
                    .show();
            return;
        }
        billingHelper.setPendingProduct(product);
        // The SKU is lowercased with a fixed locale, so the id does not change with the device
        // language.
        billingHelper.launchPurchaseFlow(this, product.sku.toLowerCase(Locale.US), 10001, this, "");
    }

    public void queryPurchases(final ArrayList<String> skuList) {
        if (billingHelper != null) {
            billingHelper.queryProducts(this, skuList);
        }
    }

    @Override
    public void onActivityResult(
            final int requestCode,
            final int resultCode,
            final Intent data) {
        // Only the request code used by startPurchase is routed here. super receives that result
        // only when the helper does not consume it.
        if (requestCode == 10001) {
            if (billingHelper != null) {
                if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
                    super.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (PurchaseHelper.isAvailable(this)) {
            billingHelper = new PurchaseHelper(this, getString(R.string.billing_key));
            billingHelper.enableDebugLogging(AppEnvironment.getMode(this) == 100);
            billingHelper.startSetup(
                    result -> handleSetupResult(result)
            );
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (billingHelper != null && billingHelper.isSetup()) {
            billingHelper.dispose();
        }
        billingHelper = null;
    }

    @Override
    public void onIabPurchaseFinished(final IabResult result, final Purchase purchase) {
        final int response = result.getResponse();

        // Billing response 0 is OK, 7 is item already owned.
        final boolean isPurchased = ((response == 0) || (response == 7))
                && purchase != null
                && billingHelper != null
                && billingHelper.isPendingSku(purchase.getSku());

        // Success also needs the returned SKU to match the pending product, so a purchase for any
        // other SKU counts as a failure.
        if (isPurchased) {
            onPurchaseSucceeded(billingHelper.getPendingProduct());
        } else {
            onPurchaseFailed();
        }
    }
}
