package quran.taj.tajquran15line;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;

import quran.taj.tajquran15line.DataBase.SharedPrefManager;

/**
 * Creating it starts the purchase of the remove-ads product, yearly or lifetime. Only a paid
 * answer sets the remove-ads flag to "1"; any other answer tells the user and changes nothing.
 */
public class AdsManagerZub implements BillingClient.PurchasesUpdatedListener {
    static final String PRODUCT_YEARLY = "remove_ads_yearly";
    static final String PRODUCT_LIFETIME = "remove_ads_lifetime";
    private final Context context;

    public AdsManagerZub(Context context, Activity activity, boolean lifetime) {
        this.context = context;
        new BillingClient(this).launchBillingFlow(activity, lifetime ? PRODUCT_LIFETIME : PRODUCT_YEARLY);
    }

    @Override
    public void onPurchasesUpdated(int responseCode, String productId) {
        if (responseCode == BillingClient.OK) {
            SharedPrefManager.getmInstance(context).setKeyRemoveAds("1");
        } else {
            Toast.makeText(context, R.string.purchase_not_paid, Toast.LENGTH_LONG).show();
        }
    }
}
