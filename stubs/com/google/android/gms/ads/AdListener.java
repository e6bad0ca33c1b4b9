// Stand-in for the ad service's interstitial listener (not served by any registry here):
// the callbacks the apps' Admob classes override, each doing nothing by default.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
