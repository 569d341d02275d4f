/*
 * Stand-in for Google Play's billing service, which is not served here. It is not the real
 * library and keeps only the calls AdsManagerZub makes: it takes no payment and answers every
 * purchase USER_CANCELED, so nothing is ever paid through it.
 */
package com.android.billingclient.api;

import android.app.Activity;

public class BillingClient {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;

    public interface PurchasesUpdatedListener {
        void onPurchasesUpdated(int responseCode, String productId);
    }

    private final PurchasesUpdatedListener listener;

    public BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public void launchBillingFlow(Activity activity, String productId) {
        listener.onPurchasesUpdated(USER_CANCELED, productId);
    }
}
