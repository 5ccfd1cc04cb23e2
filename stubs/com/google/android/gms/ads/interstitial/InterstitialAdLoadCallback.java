// Stand-in for Google's interstitial load callback.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public abstract void onAdFailedToLoad(LoadAdError error);

    /** Receives the loaded ad. */
    public abstract void onAdLoaded(InterstitialAd ad);
}
