// Stand-in for com.android.vending.billing.lib.Inventory, the owned-items list of Google's in-app
// billing v3 sample helper (not served by any registry); written from its callers in
// com.taldaro.container.
package com.android.vending.billing.lib;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
    private final Map<String, Purchase> purchases = new HashMap<>();

    void addPurchase(Purchase purchase) {
        purchases.put(purchase.getSku(), purchase);
    }

    public boolean hasPurchase(String sku) {
        return purchases.containsKey(sku);
    }

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
