/*
 * STAND-IN for the in-app billing helper: the store's billing service is not rebuilt here.
 * It answers unpaid: every purchase fails with "billing unavailable" and no Purchase. Only a test's
 * own call to setStorePaid(true) makes it answer that a purchase went through; once a product is
 * owned, buying it again answers response 7 (already owned).
 */
package com.ralvanix.ffg.util;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    public static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;

    // The store's state, which outlives the app's helper objects.
    private static boolean storePaid;
    private static final Set<String> ownedSkus = new HashSet<String>();

    public IabHelper(Context context, String base64PublicKey) {
    }

    /** For tests only: whether the store lets purchases go through; either way it forgets what was owned. */
    public static void setStorePaid(boolean paid) {
        storePaid = paid;
        ownedSkus.clear();
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
            OnIabPurchaseFinishedListener listener, String extraData) {
        if (!storePaid) {
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                    "Billing unavailable"), null);
        } else if (!ownedSkus.add(sku)) {
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED,
                    "Item already owned"), null);
        } else {
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"),
                    new Purchase(sku, extraData));
        }
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }
}
