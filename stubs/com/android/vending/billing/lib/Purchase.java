// Stand-in for com.android.vending.billing.lib.Purchase, the purchase record of Google's in-app
// billing v3 sample helper (not served by any registry); written from its callers in
// com.taldaro.container: the product id (SKU) and the order it was bought in.
package com.android.vending.billing.lib;

public class Purchase {
    private final String sku;
    private final String orderId;
    private final String developerPayload;

    public Purchase(String sku, String orderId, String developerPayload) {
        this.sku = sku;
        this.orderId = orderId;
        this.developerPayload = developerPayload;
    }

    public String getSku() {
        return sku;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }
}
