/*
 * Stand-in for the billing helper's inventory (see IabHelper): the purchases the store reports.
 */
package com.galreren.scilla.clo_android.inapppurchase;

import java.util.List;

public class Inventory {

    private final List<Purchase> purchases;

    public Inventory(List<Purchase> purchases) {
        this.purchases = purchases;
    }

    public List<Purchase> getAllPurchases() {
        return purchases;
    }
}
