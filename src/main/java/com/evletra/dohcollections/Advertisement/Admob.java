/*
 * Shows an interstitial ad at most once every five Show calls, and only after one has finished
 * loading. init creates the ad with the ID from GeneralVariable, starts a load, and installs a
 * listener that sets adLoaded on success and requests a new ad after each close or failed load.
 * Show reads and resets the shared static threshold and adLoaded. While GeneralVariable.admobID is
 * "X" both methods do nothing, and once it is set, init has to run before Show.
 */
package com.evletra.dohcollections.Advertisement;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.evletra.dohcollections.Device.GeneralVariable;

public class Admob {

    public static InterstitialAd mInterstitialAd;

    // true once an interstitial has been loaded and not yet shown
    public static boolean adLoaded = false;
    public static int threshold = 0;

    public static void init(Context context) {
        if (!GeneralVariable.admobID.equals("X")) {
            threshold = 0;
            mInterstitialAd = new InterstitialAd(context);
            mInterstitialAd.setAdUnitId(GeneralVariable.admobID);

            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);

            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adLoaded = true;
                }

                @Override
                public void onAdClosed() {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
        }
    }

    public static void Show() {
        if (!GeneralVariable.admobID.equals("X")) {
            // Example: from threshold 0, four calls raise it to 4. A fifth call shows the ad if
            // one is loaded; otherwise threshold stays at 4 and each later call tries again.
            if (threshold >= 4) {
                if (adLoaded) {
                    mInterstitialAd.show();
                    threshold = 0;
                    adLoaded = false;
                }
            } else {
                threshold = threshold + 1;
            }
        }
    }
}
