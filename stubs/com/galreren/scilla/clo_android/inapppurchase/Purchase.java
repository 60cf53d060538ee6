/*
 * Stand-in for the billing helper's purchase record (see IabHelper): the product id bought.
 */
package com.galreren.scilla.clo_android.inapppurchase;

public class Purchase {

    private final String sku;

    public Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
