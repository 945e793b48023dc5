package com.ralvanix.ffg;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.ralvanix.ffg.add_details_here.AddDetailsHere;
import com.ralvanix.ffg.util.IabHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * Launcher: builds the species catalogue with the stored seen and purchase state, then opens
 * HomeActivity.
 */
public class SplashActivity extends Activity {

    /** Product id of the full guide, which frees every purchasable species. */
    public static final String SKU_PURCHASED = "full_guide";
    private static final String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    public static IabHelper mHelper;
    /** The main expansion file, which holds the species' sound and video clips. */
    public static File obbFile;
    private String tag = "SplashActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHelper = new IabHelper(this, base64EncodedPublicKey);
        // The store's expansion path under Android/obb/<package>/, e.g. main.3.<package>.obb for
        // version code 3.
        obbFile = new File(Environment.getExternalStorageDirectory(), "Android/obb/" + getPackageName()
                + "/main." + getVersionCode() + "." + getPackageName() + ".obb");

        new AddDetailsHere(this);
        // HomeActivityFragment.updatePurchase stores false under the product id once the guide is bought.
        if (AddDetailsHere.purchasePreference.getBoolean(SKU_PURCHASED, true)) {
            AddDetailsHere.initializePurchasableList();
        } else {
            // An empty purchasable list leaves every species free.
            AddDetailsHere.PURCHASABLE_SPECIES = new ArrayList<String>();
        }
        // Runs after the purchasable list is set: the test finds six detail species while locked
        // and 46 once bought.
        AddDetailsHere.addDetails();

        startActivity(new Intent(this, HomeActivity.class));
        // Finished so that Back from HomeActivity leaves the app instead of returning here.
        finish();
    }

    private int getVersionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(tag, e.toString());
            // Without package info, the expansion name uses version 0.
            return 0;
        }
    }
}
