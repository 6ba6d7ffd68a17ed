package com.taldaro.container;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.android.vending.billing.lib.IabHelper;
import com.android.vending.billing.lib.Inventory;
import com.taldaro.container.model.Product;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The purchase activity's billing helper: the in-app billing helper plus the setup state, the
 * product whose purchase is in flight and the last owned-items query.
 */
public class PurchaseHelper extends IabHelper {
    private static final String BILLING_BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    private static final String STORE_PACKAGE = "com.android.vending";

    private boolean setup;
    private Product pendingProduct;
    private Inventory inventory;

    public PurchaseHelper(Context context, String base64PublicKey) {
        super(context, base64PublicKey);
    }

    /** True when the store's billing service is installed on the device. */
    public static boolean isAvailable(Context context) {
        Intent intent = new Intent(BILLING_BIND_ACTION);
        intent.setPackage(STORE_PACKAGE);
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        return services != null && !services.isEmpty();
    }

    public void onSetupSucceeded() {
        setup = true;
    }

    public boolean isSetup() {
        return setup;
    }

    public void setPendingProduct(Product product) {
        pendingProduct = product;
    }

    public Product getPendingProduct() {
        return pendingProduct;
    }

    /** Whether sku is the one of the product in flight; SKUs are compared in lower case. */
    public boolean isPendingSku(String sku) {
        return pendingProduct != null && pendingProduct.sku != null && sku != null
                && pendingProduct.sku.toLowerCase(Locale.US).equals(sku.toLowerCase(Locale.US));
    }

    /** Asks which of the SKUs are owned; the answer is kept for getInventory. */
    public void queryProducts(Activity activity, ArrayList<String> skuList) {
        if (!setup) {
            return;
        }
        queryInventoryAsync(true, skuList, (result, owned) -> {
            if (result.isSuccess()) {
                inventory = owned;
            }
        });
    }

    /** The owned items of the last successful query, or null before one. */
    public Inventory getInventory() {
        return inventory;
    }

    @Override
    public void dispose() {
        super.dispose();
        setup = false;
        pendingProduct = null;
    }
}
