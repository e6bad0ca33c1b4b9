/*
 * Loads an interstitial ad and shows it on every fifth call to Show, once an ad is ready. init
 * must run before Show. Both methods do nothing while GeneralVariable.admobID is still "X". The
 * listener asks for a new ad after each close or failed load, so an ad is kept loading in the
 * background. The counter and ready flag are static, so all callers share them.
 */
package com.evletra.geniecollections.Advertisement;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.evletra.geniecollections.Device.GeneralVariable;

public class Admob {
    public static InterstitialAd mInterstitialAd;
    // true once an interstitial has finished loading and has not been shown yet
    public static boolean adLoaded = false;
    /**
     * Counts Show calls since the last displayed ad. It is reset to 0 by init and after each ad is
     * shown.
     */
    public static int threshold = 0;
    public static void init(Context context) {

        if (!GeneralVariable.admobID.equals("X")) {
            threshold = 0;
            mInterstitialAd  = new InterstitialAd(context);
            mInterstitialAd.setAdUnitId(GeneralVariable.admobID);
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adLoaded = true;
                }

                @Override
                public void onAdClosed() {
                    // A shown interstitial cannot be reused, so a fresh request is made for the
                    // next display.
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // A failed load retries at once with a new request. adLoaded stays false until
                    // a load succeeds.
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
        }
    }

    public static void Show(){
        if (!GeneralVariable.admobID.equals("X")) {
            // From 0, calls one to four raise threshold to 4 and the fifth call shows the ad. If
            // no ad is ready yet, threshold stays at 4, so the next call tries again.
            if (threshold>=4){
                if (adLoaded) {
                    mInterstitialAd.show();
                    threshold = 0;
                    adLoaded = false;
                }
            }else {
                threshold++;
            }
        }
    }
}
