package com.galreren.scilla.clo_android;

import android.app.Activity;

import com.galreren.scilla.clo_android.inapppurchase.IabHelper;
import com.galreren.scilla.clo_android.inapppurchase.IabResult;
import com.galreren.scilla.clo_android.inapppurchase.Inventory;
import com.galreren.scilla.clo_android.inapppurchase.Purchase;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Test code only: makes the billing stand-in a store where the products in OWNED are owned and a
 * purchase answers with PURCHASE_RESPONSE (0 buys the product, 7 says it is owned already). A test
 * turns it on with @Config(shadows = PaidStore.class, instrumentedPackages = PaidStore.PACKAGE).
 */
@Implements(IabHelper.class)
public class PaidStore {

    public static final String PACKAGE = "com.galreren.scilla.clo_android.inapppurchase";
    public static final List<String> OWNED = new ArrayList<>();
    public static int purchaseResponse;

    @Implementation
    protected void queryInventoryAsync(boolean querySkuDetails, IabHelper.QueryInventoryFinishedListener listener) {
        List<Purchase> purchases = new ArrayList<>();
        for (String sku : OWNED) {
            purchases.add(new Purchase(sku));
        }
        listener.onQueryInventoryFinished(new IabResult(0, "owned: " + OWNED), new Inventory(purchases));
    }

    @Implementation
    protected void launchPurchaseFlow(Activity activity, String sku, int requestCode,
                                      IabHelper.OnIabPurchaseFinishedListener listener, String extraData) {
        if (purchaseResponse == 0) {
            OWNED.add(sku);
            listener.onIabPurchaseFinished(new IabResult(0, "bought " + sku), new Purchase(sku));
        } else {
            listener.onIabPurchaseFinished(new IabResult(purchaseResponse, "not bought " + sku), null);
        }
    }
}
