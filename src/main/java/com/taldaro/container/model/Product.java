package com.taldaro.container.model;

import java.io.Serializable;

/**
 * A product offered for purchase in the store: sku is its in-app billing product id.
 */
public class Product implements Serializable {
    public String sku;

    public Product(String sku) {
        this.sku = sku;
    }
}
