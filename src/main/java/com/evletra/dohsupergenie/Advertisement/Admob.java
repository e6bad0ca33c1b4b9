/*
 * Shows an interstitial ad at most once every five calls to Show, and only when
 * GeneralVariable.admobID is something other than "X". init builds the ad and starts loading it,
 * and its listener reloads after each close or failed load. The static adLoaded flag and threshold
 * counter are shared state: the listener sets the flag, and Show reads and resets both.
 */
package com.evletra.dohsupergenie.Advertisement;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.evletra.dohsupergenie.Device.GeneralVariable;

public class Admob
{

    public static InterstitialAd mInterstitialAd;
    /**
     * Set only by the listener and cleared by Show after an ad is shown, so each loaded ad is
     * shown once.
     */
    public static boolean adLoaded=false;
    public static void init(Context context)
    {
        if(!GeneralVariable.admobID.equals("X"))
        {
            threshold=0;
            mInterstitialAd=new InterstitialAd(context);
            mInterstitialAd.setAdUnitId(GeneralVariable.admobID);
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            mInterstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdLoaded() {
                    adLoaded=true;
                }
                @Override
                public void onAdClosed()
                {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
                @Override
                public void onAdFailedToLoad(int errorCode)
                {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
        }
    }

    public static int threshold=0;
    public static void Show()
    {
        if(!GeneralVariable.admobID.equals("X"))
        {
            // Trace from zero: calls one to four raise the counter to 4 and show nothing, and the
            // fifth shows an ad if one is loaded. If none is loaded, the counter stays at 4 and
            // every later call checks again.
            if(threshold>=4)
            {
                if(adLoaded)
                {
                    mInterstitialAd.show();
                    threshold = 0;
                    adLoaded=false;
                }
            }
            else
            {
                threshold+=1;
            }
        }
    }
}
